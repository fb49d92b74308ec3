/*
 * Wraps the platform DatePickerDialog. The constructor stores the bounds and the listener.
 * showView then opens the dialog on a given date, clamps the choice to those bounds and reports
 * the day picked.
 */
package com.example.timeselector.timeselector;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.example.timeselector.timeselector.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择器（type 1002：年月日）。可选日期限制在 startDate 与 endDate 之间（为 null 时不限），
 * 确定后把选中的日期交给 OnTimeSelectListener。
 */
public class TimeSelectorView {

    private Context mContext;
    private Date startDate;
    private Date endDate;
    private OnTimeSelectListener mListener;

    /**
     * type 为选择器的样式，应用只用 1002（年月日）
     */
    public TimeSelectorView(Context context, int type, Date startDate, Date endDate, OnTimeSelectListener listener) {
        this.mContext = context;
        this.startDate = startDate;
        this.endDate = endDate;
        this.mListener = listener;
    }

    /**
     * 显示选择器，初始选中 date
     */
    public void showView(Date date) {
        // The same Calendar seeds the dialog and receives the pick, so the reported Date keeps the
        // hour and minute of the starting date.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month is zero-based, as Calendar expects, so it passes through unchanged.
                calendar.set(year, month, dayOfMonth);
                if (mListener != null) {
                    mListener.onTimeSelect(calendar.getTime(), view);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) {
            // The bounds are compared in epoch milliseconds.
            dialog.getDatePicker().setMinDate(startDate.getTime());
        }
        if (endDate != null) {
            dialog.getDatePicker().setMaxDate(endDate.getTime());
        }
        dialog.show();
    }
}
