/*
 * Clickable text span that draws its text in a fixed blue without an underline.
 */
package com.example.dingdongoa.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class RecordClickSpan extends ClickableSpan {


    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#007AFE"));
        //下划线
        ds.setUnderlineText(false);
    }
}
