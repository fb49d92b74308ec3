/*
 * Base for the app's screens. onCreate stores the context, registers the activity with
 * AppActivityTaskManager, sets the layout from getLayoutId and binds views with ButterKnife, then
 * calls create and initialize in that order. onDestroy unregisters the activity. The title bar
 * helpers work on three view fields that this class never assigns, so those fields must be set
 * before the helpers are used.
 */
package com.example.dingdongoa.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.dingdongoa.utils.AppActivityTaskManager;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds the views, runs create() and then initialize().
 * The title bar (iv_bt_return, tv_bt_title, tv_bt_right) is optional.
 */
public abstract class BaseActivity extends AppCompatActivity {

    ImageView iv_bt_return;
    TextView tv_bt_title;
    TextView tv_bt_right;

    /**
     * Set first in onCreate, so subclasses can already use it in create and initialize.
     */
    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppActivityTaskManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        // Binding happens after setContentView, so the views exist, and before initialize, so
        // subclasses can use bound fields there.
        ButterKnife.bind(this);
        create(savedInstanceState);
        initialize();
    }

    /**
     * Runs after the views are bound and before initialize().
     */
    public void create(Bundle savedInstanceState) {
    }

    protected abstract int getLayoutId();

    protected abstract void initialize();

    public void showReturn() {
        iv_bt_return.setVisibility(View.VISIBLE);
        iv_bt_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void setTitle(String title) {
        tv_bt_title.setText(title);
    }

    public void showRightButton(boolean show) {
        tv_bt_right.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the title bar's right button with the text in the given colour value; a tap calls
     * rightClick().
     */
    public void showRightButtion(String text, int color) {
        tv_bt_right.setVisibility(View.VISIBLE);
        tv_bt_right.setText(text);
        tv_bt_right.setTextColor(color);
        // Each call sets a new listener, replacing any earlier one.
        tv_bt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightClick();
            }
        });
    }

    public void rightClick() {
    }

    public void startActivity(Context context, Class<?> cls, boolean finish) {
        startActivity(context, cls, null, finish);
    }

    public void startActivity(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The new screen is started from the given context, and finish then closes this activity,
        // not that context.
        context.startActivity(intent);
        if (finish) {
            finish();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed from the manager after the framework's own destroy work.
        AppActivityTaskManager.getInstance().removeActivity(this);
    }
}
