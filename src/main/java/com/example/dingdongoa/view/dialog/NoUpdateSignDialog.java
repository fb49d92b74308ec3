/*
 * A full-screen, non-cancelable notice that shows a given sign address and closes only through its
 * close button. onCreate sets the activity status bar to the dialog color and dismiss restores
 * _F2F3F7.
 */
package com.example.dingdongoa.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.dingdongoa.R;
import com.example.dingdongoa.utils.StatusBarUtil;

/**
 * 不能更新打卡提示Dialog，显示打卡地址
 */
public class NoUpdateSignDialog extends AlertDialog implements View.OnClickListener {
    private Activity mActivity;//活动
    private String mAddress;

    public NoUpdateSignDialog(Activity context, String address) {
        super(context);
        this.mActivity = context;
        // The address is shown exactly as passed, with no formatting.
        this.mAddress = address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cant_update_sign);
        StatusBarUtil.setColor(mActivity,mActivity.getResources().getColor(R.color.dialog_title_blake),0);
        StatusBarUtil.setLightStatusBar(mActivity,true);
        ((TextView) findViewById(R.id.tv_dcus_address)).setText(mAddress);
        // The close button is the only way out, because the dialog is made non-cancelable below.
        findViewById(R.id.tv_dcus_close).setOnClickListener(this);
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        getWindow().setGravity(Gravity.CENTER);
        Display d = mActivity.getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().getDecorView().setBackgroundColor(mActivity.getResources().getColor(R.color.dialog_title_blake));
        getWindow().setAttributes(p);     //设置生效
        // Clearing these flags lets the dialog window take focus and the input method.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Undoes the status bar change made in onCreate.
        StatusBarUtil.setColor(mActivity,mActivity.getResources().getColor(R.color._F2F3F7),0);
        StatusBarUtil.setLightStatusBar(mActivity,true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dcus_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
