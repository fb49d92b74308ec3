/*
 * Shows a full-screen dialog that collects an approval or rejection reason and hands the trimmed
 * text to a ConfirmListener. onCreate picks the input hint from isAgree and tints the host
 * activity's status bar. show stretches the window across the display. Confirm demands text only
 * when rejecting, cancel closes without calling the listener, and dismiss sets the status bar to a
 * fixed color on either path.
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
import android.widget.EditText;
import android.widget.Toast;

import com.example.dingdongoa.R;
import com.example.dingdongoa.utils.StatusBarUtil;
import com.example.dingdongoa.utils.StringUtil;

public class ReasonDialog extends AlertDialog implements View.OnClickListener {
    private Activity mActivity;
    private EditText et_dr;
    /**
     * True means approval, where the reason is optional; false means rejection, where confirm
     * refuses an empty reason.
     */
    private boolean isAgree;
    private ConfirmListener mListener;
    public ReasonDialog(Activity context, boolean isAgree, ConfirmListener listener) {
        super(context);
        mActivity = context;
        this.isAgree = isAgree;
        mListener = listener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reason);

        // This recolors the host activity's status bar, not the dialog window; dismiss sets it to
        // _F2F3F7 afterwards.
        StatusBarUtil.setColor(mActivity,mActivity.getResources().getColor(R.color.dialog_title_blake),0);
        StatusBarUtil.setLightStatusBar(mActivity,true);


        et_dr = findViewById(R.id.et_dr);
       if(isAgree){
           et_dr.setHint("请填写您的同意理由(选填)");
       }else{
           et_dr.setHint("请填写您的拒绝理由(必填)");
       }
        findViewById(R.id.tv_dr_cancel).setOnClickListener(this);
        findViewById(R.id.tv_dr_confirm).setOnClickListener(this);

        // The back key and outside touches cannot close the dialog, so the cancel and confirm
        // views are the only ways out.
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();

        // Layout changes come after super.show(), by which point onCreate has run and the window's
        // decor view exists.
        getWindow().setGravity(Gravity.CENTER);

        Display display = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The display width makes the dialog span the full screen width, and the height fills the
        // parent.
        lp.width = display.getWidth();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().getDecorView().setBackgroundColor(mActivity.getResources().getColor(R.color.dialog_title_blake));
        getWindow().setAttributes(lp);
        // lets the soft keyboard open for the input field
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public interface ConfirmListener {
        void confirm(String reason);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        StatusBarUtil.setColor(mActivity,mActivity.getResources().getColor(R.color._F2F3F7),0);
        StatusBarUtil.setLightStatusBar(mActivity,true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_dr_cancel:
                dismiss();
                break;
            case R.id.tv_dr_confirm:
                // Trimming makes whitespace-only input count as empty: typing three spaces with
                // isAgree false shows the toast and keeps the dialog open.
                String reason = et_dr.getText().toString().trim();
                if(StringUtil.isEmpty(reason)&&!isAgree){
                    Toast.makeText(mActivity,"请填写拒绝理由",Toast.LENGTH_LONG).show();
                    return;
                }
                if(mListener!=null){
                    // The listener gets the reason before dismiss runs, while the dialog is still
                    // on screen.
                    mListener.confirm(reason);
                    dismiss();
                }
                break;
        }
    }
}
