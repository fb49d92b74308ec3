/*
 * Draws a pill-shaped grey track over the full size of the view, then a blue bar from the left
 * edge whose width is progress percent of the view's width; setProgress stores the value and
 * requests a redraw.
 */
package com.example.dingdongoa.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.dingdongoa.R;

/**
 * 下载进度条：灰色底条上按进度(0-100)画蓝色条
 */
public class ProgressBarView extends View {
    private int progress;
    /**
     * Reused across draws, so onDraw allocates nothing.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public ProgressBarView(Context context) {
        super(context);
    }

    public ProgressBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Values outside 0-100 are drawn as 0 or 100.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        paint.setColor(getResources().getColor(R.color._F2F3F7));
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(getResources().getColor(R.color.blue));
        // E.g. width 200 and progress 30 give a bar 60 pixels wide, with the same rounded ends as
        // the track.
        rect.set(0, 0, getWidth() * progress / 100f, getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
