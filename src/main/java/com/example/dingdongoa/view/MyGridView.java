/*
 * A grid view whose wrap_content height grows to fit every row instead of being limited by the
 * parent's height spec.
 */
package com.example.dingdongoa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度为wrap_content时按最大高度测量，显示全部条目
        //获取布局参数
        ViewGroup.LayoutParams params = getLayoutParams();
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, because its top two
        // bits hold the mode; AT_MOST lets the grid measure all of its rows up to that size.
        if(params.height == LayoutParams.WRAP_CONTENT){
            //设置新的heightMeasureSpec
            int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            //super调用时使用新的值
            super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
