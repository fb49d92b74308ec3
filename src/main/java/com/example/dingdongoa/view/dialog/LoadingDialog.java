/*
 * A full-screen, non-cancelable loading dialog that animates two containers of ball images by
 * turning them 180 degrees in turn. Two ObjectAnimators are chained through their end listeners.
 * The shared count field works as a step number: ball1Animator's listener handles odd steps and
 * ball2Animator's handles even ones, with each swapping images and starting the other animator.
 * show starts the chain and dismiss stops it; both animators are built in onCreate, so nothing
 * animates before the dialog is created.
 */
package com.example.dingdongoa.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.dingdongoa.R;
import com.example.dingdongoa.utils.StatusBarUtil;

/**
 * 加载中提示dialog
 */
public class LoadingDialog extends AlertDialog {
    private Activity mActivity;//活动
    private ImageView iv_ball1, iv_ball2, iv_ball3, iv_ball4;
    private LinearLayout ll_ball1, ll_ball2;
    private ObjectAnimator ball1Animator, ball2Animator;
    /**
     * Step number 1 to 7 driving the listeners; 0 means stopped, so no listener branch matches.
     */
    private int count = 1;
    /**
     * Step saved by stopAnimator so a later startAnimator can resume from it.
     */
    private int previousCount;
    private static final int RED = R.drawable.icon_loading_red;
    private static final int YELLOW = R.drawable.icon_loading_yello;
    private static final int GREEN = R.drawable.icon_loading_blue;
    /**
     * Length of each half-turn in milliseconds.
     */
    public static final int TIME = 800;

    public LoadingDialog(Activity context) {
        super(context);
        this.mActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        StatusBarUtil.setColor(mActivity,mActivity.getResources().getColor(R.color.dialog_title_white20),0);
        StatusBarUtil.setLightStatusBar(mActivity,true);
        ll_ball1 = findViewById(R.id.ll_ball1);
        ll_ball2 = findViewById(R.id.ll_ball2);
        iv_ball1 = findViewById(R.id.iv_ball1);
        iv_ball2 = findViewById(R.id.iv_ball2);
        iv_ball3 = findViewById(R.id.iv_ball3);
        iv_ball4 = findViewById(R.id.iv_ball4);
        // The animators are built only after every ball view is looked up, since their listeners
        // touch those views.
        configAnimator();
        setCancelable(false);
    }

    /**
     * Does nothing before configAnimator has run or while ball1Animator is running. On a first
     * start previousCount is 0, so count stays 1; ball1Animator's end listener then takes step 1
     * and hands over to ball2Animator.
     */
    public void startAnimator() {
        if (ball1Animator != null) {
            if (ball1Animator.isRunning()) {
                return;
            }
            count = previousCount == 0 ? count : previousCount;
            ball1Animator.start();
        }
    }

    public void stopAnimator() {
        // Cancelling fires each animator's end listener while count is still non-zero, so each one
        // starts the other before count is cleared below.
        if (ball1Animator != null) {
            ball1Animator.cancel();
            ball1Animator.end();
        }
        if (ball2Animator != null) {
            ball2Animator.cancel();
            ball2Animator.end();
        }
        // Count is zeroed only after both cancels, so the final cancel below matches no listener
        // branch.
        previousCount = count;
        count = 0;
        // The end listeners above handed over to the other animator, which ended by restarting
        // ball1Animator. With count 0 its end matches no step, so nothing runs on after dismiss.
        if (ball1Animator != null) {
            ball1Animator.cancel();
        }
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
        getWindow().getDecorView().setBackgroundColor(mActivity.getResources().getColor(R.color.dialog_title_white));
        getWindow().setAttributes(p);     //设置生效
        // Starts the animation once the window is sized.
        startAnimator();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the chain on dismiss, then sets the status bar to white.
        stopAnimator();
        StatusBarUtil.setColor(mActivity,mActivity.getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightStatusBar(mActivity,true);
    }

    public void configAnimator() {
        // Initial state: the lower ball shown and the upper moving ball hidden.
        iv_ball4.setVisibility(View.VISIBLE);
        iv_ball1.setVisibility(View.GONE);
        int topHeight = (ll_ball1.getRight() - ll_ball1.getLeft()) / 2;
        int bottomHeight = (ll_ball2.getRight() - ll_ball2.getLeft()) / 2;
        // Each run turns the upper container from 0 to 180 degrees, slowing toward the end.
        ball1Animator = ObjectAnimator.ofFloat(ll_ball1, "rotation", 0, 180);
        ll_ball1.setRotationX(topHeight);
        ll_ball1.setRotationY(ll_ball1.getHeight() / 2);
        ball1Animator.setInterpolator(new DecelerateInterpolator());
        ball1Animator.setDuration(TIME);
        ball1Animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Example run: step 1 sets ball3 green and hides ball1, count becomes 2, and
                // ball2Animator starts. Its step 2 brings back ball1 and sets count to 3, and the
                // steps alternate this way up to 7.
                if (count == 1) {
                    iv_ball3.setImageResource(GREEN);
                    iv_ball3.setAlpha(1F);
                    iv_ball4.setVisibility(View.VISIBLE);
                    iv_ball1.setAlpha(0F);
                    iv_ball1.setVisibility(View.GONE);
                    count++;
                    ball2Animator.start();
                } else if (count == 3) {
                    iv_ball4.setImageResource(GREEN);
                    iv_ball4.setAlpha(1F);
                    iv_ball4.setVisibility(View.VISIBLE);
                    iv_ball3.setImageResource(YELLOW);
                    iv_ball1.setAlpha(0F);
                    iv_ball1.setVisibility(View.GONE);
                    ll_ball2.setRotation(180);
                    count++;
                    ball2Animator.start();
                } else if (count == 5) {
                    iv_ball4.setImageResource(YELLOW);
                    iv_ball4.setAlpha(1F);
                    iv_ball4.setVisibility(View.VISIBLE);
                    iv_ball3.setImageResource(RED);
                    iv_ball1.setAlpha(0F);
                    iv_ball1.setVisibility(View.GONE);
                    ll_ball2.setRotation(180);
                    count++;
                    ball2Animator.start();
                } else if (count == 7) {
                    iv_ball3.setImageResource(GREEN);
                    iv_ball1.setAlpha(0F);
                    iv_ball1.setVisibility(View.GONE);
                    iv_ball4.setImageResource(RED);
                    iv_ball4.setAlpha(1F);
                    iv_ball4.setVisibility(View.VISIBLE);
                    ll_ball2.setRotation(0);
                    // Step 7 goes back to 2, so after the first pass the loop runs steps 2 to 7
                    // and never repeats step 1.
                    count = 2;
                    ball2Animator.start();
                }
            }
        });
        ball2Animator = ObjectAnimator.ofFloat(ll_ball2, "rotation", 0, 180);
        ll_ball2.setRotationX(bottomHeight);
        ll_ball2.setRotationY(ll_ball2.getHeight() / 2);
        ball2Animator.setInterpolator(new DecelerateInterpolator());
        ball2Animator.setDuration(TIME);
        ball2Animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Mirror of the upper listener; only even steps reach here, each ending by
                // restarting ball1Animator.
                if (count == 2) {
                    iv_ball1.setImageResource(YELLOW);
                    iv_ball1.setAlpha(1F);
                    iv_ball1.setVisibility(View.VISIBLE);
                    iv_ball2.setImageResource(RED);
                    iv_ball4.setAlpha(0F);
                    iv_ball4.setVisibility(View.GONE);
                    ll_ball1.setRotation(180);
                    count++;
                    ball1Animator.start();
                } else if (count == 4) {
                    iv_ball1.setImageResource(RED);
                    iv_ball1.setAlpha(1F);
                    iv_ball1.setVisibility(View.VISIBLE);
                    iv_ball2.setImageResource(GREEN);
                    iv_ball4.setAlpha(0F);
                    iv_ball4.setVisibility(View.GONE);
                    ll_ball1.setRotation(180);
                    count++;
                    ball1Animator.start();
                } else if (count == 6) {
                    iv_ball1.setImageResource(GREEN);
                    iv_ball1.setAlpha(1F);
                    iv_ball1.setVisibility(View.VISIBLE);
                    iv_ball2.setImageResource(YELLOW);
                    iv_ball4.setAlpha(0F);
                    iv_ball4.setVisibility(View.GONE);
                    ll_ball1.setRotation(180);
                    ll_ball2.setRotation(180);
                    // Same as count++ here (6 to 7), written out as the step that leads into the
                    // loop reset.
                    count = 7;
                    ball1Animator.start();
                }
            }
        });
    }
}
