/*
 * A non-cancelable alert with a title, a message and one button, whose texts are applied in
 * onCreate. Tapping the button calls the callback, and the dialog does not dismiss itself.
 */
package com.example.dingdongoa.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.dingdongoa.R;

/**
 * 单按钮提示dialog
 */
public class OneButtonDialog extends AlertDialog  {
    private TextView tv_dob_title;//标题
    private TextView tv_dob_value;//内容
    private TextView tv_dob_on2;//按钮
    private ClickListenerCallBack clickListenerCallBack;//监听
    private String title;//标题文字
    private String value;//内容文字
    private String button;//按钮文字


    public interface ClickListenerCallBack {
        void clickListener();
    }

    /**
     * The texts are only stored here and put into the views in onCreate, so they must be set
     * before the first show.
     */
    public OneButtonDialog(Context context, String title,
                           String value, String button, ClickListenerCallBack clickListenerCallBack) {
        super(context);
        this.title = title;
        this.value = value;
        this.button = button;
        this.clickListenerCallBack = clickListenerCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_button);
        tv_dob_title = findViewById(R.id.tv_dob_title);
        tv_dob_value = findViewById(R.id.tv_dob_value);
        tv_dob_on2 = findViewById(R.id.tv_dob_on2);
        tv_dob_title.setText(title);
        tv_dob_value.setText(value);
        tv_dob_on2.setText(button);
        tv_dob_on2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the callback runs; the dialog stays open unless the callback dismisses it.
                clickListenerCallBack.clickListener();
            }
        });
        // Back and outside taps are ignored, so the button is the only way to act.
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // A transparent window background lets the layout's own shape show without the default
            // dialog frame.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
