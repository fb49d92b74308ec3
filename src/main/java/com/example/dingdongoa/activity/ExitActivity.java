/*
 * Offers two ways out of a logged-in session. Both clear the stored user token, close every
 * tracked activity and unbind the push account. The exit choice then just finishes; the other also
 * opens LoginActivity. The back key is blocked, so one of the two buttons must be used.
 */
package com.example.dingdongoa.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.utils.AppActivityTaskManager;
import com.example.dingdongoa.utils.StatusBarUtil;
import com.example.dingdongoa.utils.sp.Manager;

public class ExitActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        // The color string has zero alpha, so the status bar is fully transparent.
        StatusBarUtil.setColor(this, Color.parseColor("#00000000"), 0);
        StatusBarUtil.setLightStatusBar(this, true);
        findViewById(R.id.tv_de_exit).setOnClickListener(this);
        findViewById(R.id.tv_de_logBack).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_de_exit:
                //退出
                Manager.setUserToken(this,null);
                AppActivityTaskManager.getInstance().removeAllActivity();
                MyApplication.getInstance().getPushService().unbindAccount(null);
                finish();
                break;
            // finish() only schedules teardown, so the cleanup and the startActivity call below
            // still run from this activity.
            case R.id.tv_de_logBack:
                //返回
                finish();
                Manager.setUserToken(this,null);
                AppActivityTaskManager.getInstance().removeAllActivity();
                MyApplication.getInstance().getPushService().unbindAccount(null);
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returns without calling super for the back key, so the default back handling is
                // bypassed.
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
