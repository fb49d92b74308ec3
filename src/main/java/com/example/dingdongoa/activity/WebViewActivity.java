/*
 * Shows the web page named by the intent extra "WebViewUrl" and closes with an error message when
 * it is missing or empty. JavaScript is on, and links load inside this same view. While a page
 * loads the view is made invisible and a loading indicator runs; when loading finishes the
 * indicator stops and the view becomes visible again. When the extra "webSource" equals "Inform",
 * each finished load sends "InformFragment_Read" through SendBroadcastUtil.
 */
package com.example.dingdongoa.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseMVPActivity;
import com.example.dingdongoa.utils.SendBroadcastUtil;
import com.example.dingdongoa.utils.StringUtil;

public class WebViewActivity extends BaseMVPActivity {

    @BindView(R.id.wv_awv)
    WebView wv_awv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initialize() {
        showReturn();
        setTitle("");
        String url = getIntent().getStringExtra("WebViewUrl");
        if (StringUtil.isEmpty(url)) {
            showError("页面损坏");
            finish();
            // finish does not stop this method, so the return keeps the settings and loadUrl from
            // running.
            return;
        }

        WebSettings settings = wv_awv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setBuiltInZoomControls(false);//是否显示缩放按钮
        settings.setUseWideViewPort(true);//支持viewport
        settings.setLoadWithOverviewMode(true);//缩小内容以适应屏幕宽度

        wv_awv.setWebChromeClient(new WebChromeClient());
        wv_awv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing "tel:" anywhere is neither loaded nor passed on, because true
                // is returned either way. Example: "tel:123" is dropped, while an https link is
                // loaded in this view.
                if (url.indexOf("tel:") < 0) {
                    view.loadUrl(url);
                }
                return true;//返回true时由当前WebView自行处理链接，不交给系统浏览器或第三方浏览器
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {//开始加载网页时要做的工作(waiting)
                startLoading();
                wv_awv.setVisibility(View.INVISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                stopLoading();
                String webSource = getIntent().getStringExtra("webSource");
                // The check runs on every finished load, so redirects or in-page navigation send
                // the broadcast again.
                if(webSource != null && webSource.equals("Inform")) {
                    SendBroadcastUtil.sendInformFragment(mContext, "InformFragment_Read");
                }
                wv_awv.setVisibility(View.VISIBLE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        wv_awv.loadUrl(url);
    }
}
