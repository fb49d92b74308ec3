/*
 * Shows a non-cancellable consent dialog whose sentence carries two tappable links, each opening
 * AgreementActivity with agreementType 0 or 1. The sentence is built by appending plain pieces and
 * two clickable spannables, and LinkMovementMethod is what lets those spans react to taps. Each of
 * the two buttons closes the dialog and then reports the choice to ClickListenerCallBack as a
 * boolean. show clears the window background so only the layout's own background is visible.
 */
package com.example.dingdongoa.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.personal.setting.AgreementActivity;
import com.example.dingdongoa.utils.RecordClickSpan;

public class SecurityProtocolsDialog extends AlertDialog  {

    private ClickListenerCallBack mCallBack;
    private Context mContext;
    private TextView tv_dsp_value;
    public SecurityProtocolsDialog(Context context, ClickListenerCallBack mCallBack) {
        super(context);
        this.mContext = context;
        this.mCallBack = mCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_security_protocols);
        tv_dsp_value = findViewById(R.id.tv_dsp_value);
        SpannableString mContractSpanableString = new SpannableString("《服务协议》");
        // The span runs from 0 to the string's length, so a tap on any character, brackets
        // included, opens the agreement page.
        mContractSpanableString.setSpan(new RecordClickSpan() {
            @Override
            public void onClick(View widget) {
                Intent to = new Intent(mContext, AgreementActivity.class);
                // The value 0 here and 1 in the second span tell AgreementActivity which document
                // to open.
                to.putExtra("agreementType",0);
                mContext.startActivity(to);
            }
        }, 0, mContractSpanableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString mPrivacySpanableString  = new SpannableString("《隐私政策》");
                mPrivacySpanableString.setSpan(new RecordClickSpan() {
            @Override
            public void onClick(View widget) {
                Intent to = new Intent(mContext, AgreementActivity.class);
                to.putExtra("agreementType",1);
                mContext.startActivity(to);
            }
        }, 0, mPrivacySpanableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        // setText resets the view first, then the appends build the sentence in reading order with
        // the links in place.
        tv_dsp_value.setText("你可以阅读");
        tv_dsp_value.append(mContractSpanableString);
        tv_dsp_value.append("和");
        tv_dsp_value.append(mPrivacySpanableString);
        tv_dsp_value.append("了解详细信息。如你同意，请点击\"同意\"开始接受我们等服务。");
        // Without this movement method the spans would still be drawn but taps on them would be
        // ignored.
        tv_dsp_value.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.tv_dsp_no_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs before the callback, so anything the callback shows or finishes
                // happens after this dialog is already closing.
                SecurityProtocolsDialog.this.dismiss();
                mCallBack.clickListener(false);
            }
        });
        findViewById(R.id.tv_dsp_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SecurityProtocolsDialog.this.dismiss();
                mCallBack.clickListener(true);
            }
        });
        // The back key cannot close the dialog, so the user must press agree or disagree and the
        // callback always gets an answer.
        setCancelable(false);
    }



    @Override
    public void show() {
        super.show();
        Window window= getWindow();
        if (window != null) {
            // This is done after super.show() because the window's background is replaced once the
            // dialog has been created.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public interface ClickListenerCallBack {
        void clickListener(boolean isAgree);
    }
}
