// Stand-in for SmartRefreshLayout 1.0.x's SpinnerStyle: Translate, the header and footer move with the content (the stand-in layout's only way).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
