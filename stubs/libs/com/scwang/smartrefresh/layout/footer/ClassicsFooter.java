// Stand-in for SmartRefreshLayout 1.0.x's ClassicsFooter: a text line shown while loading more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends TextView implements RefreshFooter {
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setText("正在加载...");
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        // Only stored in this stub; the library's layout moves the footer by it.
        spinnerStyle = style;
        return this;
    }
}
