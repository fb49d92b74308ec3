/*
 * A pull-to-refresh layout that gives itself a classic header and footer, whichever constructor
 * builds it. Each constructor calls initHeader and then initFooter after the superclass is set up,
 * so a layout made in code looks the same as one inflated from XML. Both creators build their view
 * only when the library asks for one.
 */
package com.example.dingdongoa.view;

import android.content.Context;
import android.util.AttributeSet;

import com.example.dingdongoa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MySmartRefreshLayout extends SmartRefreshLayout {
    public MySmartRefreshLayout(Context context) {
        super(context);
        initHeader();
        initFooter();
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
        initFooter();
    }

    private void initHeader(){
        setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The colours are set on the layout inside the creator, just before the header is
                // returned; the footer creator repeats this with the same two colour resources, so
                // both match.
                layout.setPrimaryColorsId(R.color._F2F3F7, R.color._333333);//设置主题颜色
                // Translate makes the header move along with the pulled content.
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);//指定为经典Header
            }
        });
    }

    private void initFooter(){
        setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color._F2F3F7, R.color._333333);//设置主题颜色
                // The footer uses the same Translate style as the header.
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }
}
