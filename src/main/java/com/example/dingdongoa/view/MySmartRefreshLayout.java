package com.example.dingdongoa.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 布局中使用的刷新控件，即 MySmartRefreshLayout1（经典的头部和底部）
 */
public class MySmartRefreshLayout extends MySmartRefreshLayout1 {
    public MySmartRefreshLayout(Context context) {
        super(context);
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
