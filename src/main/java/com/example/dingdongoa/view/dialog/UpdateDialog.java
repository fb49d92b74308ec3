/*
 * Shows an update prompt with a version label, release notes and a download button that turns into
 * a progress bar. Pressing the button asks ClickListenerCallBack to start the download. The caller
 * then drives setProgress and, on failure, downloadFailed; both use views found in onCreate, so
 * they work only after show. An isForce of 1 hides the close icon, and setCancelable(false) blocks
 * the back key, so a forced update offers no way out.
 */
package com.example.dingdongoa.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.dingdongoa.R;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.view.ProgressBarView;

public class UpdateDialog extends AlertDialog {
    /**
     * Only the value 1 hides the close icon; any other value leaves it visible.
     */
    private int isForce;//是否强制 0-否
    private String version;
    private String value;
    private ClickListenerCallBack clickListenerCallBack;
    private ImageView iv_du_cancel;

    private ProgressBarView pbv_du;
    private Button bt_du_on;

    public UpdateDialog(Context context, int isForce, String version, String value, ClickListenerCallBack clickListenerCallBack) {
        super(context);
        this.version = version;
        this.value = value;
        this.isForce = isForce;
        this.clickListenerCallBack = clickListenerCallBack;
    }

    /**
     * pbv_du is assigned in onCreate, so this must be called only after the dialog has been shown.
     */
    public void setProgress(int progress) {
        pbv_du.setProgress(progress);
    }

    /**
     * After a failed download the button comes back, so the user can start it again.
     */
    public void downloadFailed() {
        pbv_du.setVisibility(View.GONE);
        bt_du_on.setVisibility(View.VISIBLE);
        Toast.makeText(getContext(), "下载失败，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        TextView tv_du_version = findViewById(R.id.tv_du_version);
        tv_du_version.setText(version);
        TextView tv_du_value = findViewById(R.id.tv_du_value);

        iv_du_cancel = findViewById(R.id.iv_du_cancel);

        if (1 == isForce) {
            iv_du_cancel.setVisibility(View.GONE);
        }
        if (StringUtil.isEmpty(value)) {
            tv_du_value.setVisibility(View.GONE);
        } else {
            // Each "&"-separated piece becomes its own line, so "fix A&fix B" shows as "fix A" and
            // "fix B" on two lines.
            String[] valueList = value.split("&");
            value = "";
            for (String s : valueList) {
                // A piece is joined with a newline only once value is non-empty, so in "&b" the
                // empty leading piece leaves value empty and "b" starts the text with no blank
                // first line.
                if ("".equals(value)) {
                    value = s;
                } else {
                    value = value + "\n" + s;
                }
            }
            tv_du_value.setText(value);
        }

        pbv_du = findViewById(R.id.pbv_du);
        bt_du_on = findViewById(R.id.bt_du_on);
        bt_du_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bt_du_on.setVisibility(View.GONE);
                pbv_du.setVisibility(View.VISIBLE);
                // The progress resets to 0 so that a retry after downloadFailed starts from an
                // empty bar, not the last reported value.
                pbv_du.setProgress(0);
                clickListenerCallBack.clickListener();
            }
        });

        iv_du_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the only close action, since back is disabled; with a forced update the
                // icon is hidden and the dialog stays until the caller dismisses it.
                UpdateDialog.this.dismiss();
            }
        });


        setCancelable(false);
    }


    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public interface ClickListenerCallBack {
        void clickListener();
    }
}
