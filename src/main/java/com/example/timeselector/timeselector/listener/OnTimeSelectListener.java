/*
 * Callback that receives the chosen date and the view that produced it.
 */
package com.example.timeselector.timeselector.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选择回调
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
