package com.example.dingdongoa.activity.personal.setting;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseActivity;

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.wv_ag)
    WebView wv_ag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initialize() {
        showReturn();
        // A plain WebViewClient makes links load inside this WebView instead of being handed to
        // another app.
        wv_ag.setWebViewClient(new WebViewClient());
        wv_ag.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = wv_ag.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");// 设置默认编码格式
        settings.setSupportZoom(false); // 不支持缩放
        settings.setBuiltInZoomControls(false); // 关闭内置的缩放控件。
        // Wide viewport together with overview mode makes the page fit the screen width.
        settings.setUseWideViewPort(true);// 将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // Text is rendered at 320 percent of its normal size.
        settings.setTextZoom(320);//设置文本字体缩放倍数
        wv_ag.setVerticalScrollBarEnabled(false);//去掉滚动条
        // If the intent carries no agreementType, 0 is used, so the service agreement is shown.
        int agreementType = this.getIntent().getIntExtra("agreementType", 0);
        String url = "file:///android_asset/";
        if (agreementType == 0) {
            setTitle("服务协议");
            url = url + "agreement_service.html";
        } else if (1 == agreementType) {
            setTitle("隐私政策");
            url = url + "agreement_locksmith.html";
        }
        wv_ag.loadUrl(url);
    }
}
