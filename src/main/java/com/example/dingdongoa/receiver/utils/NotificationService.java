/*
 * Service started by a notification click intent that brings the app forward. onStartCommand
 * checks the intent's action, and on a click perform uses isAppAlive to choose between moving the
 * app's existing task to the front (setTopApp, which first asks isRunningForeground) and starting
 * the launch activity. These checks read the running task and process lists from ActivityManager.
 */
package com.example.dingdongoa.receiver.utils;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.example.dingdongoa.utils.LogUtil;

import java.util.List;

public class NotificationService extends Service {

    public static final String TAG = "NotificationService";
    /**
     * Action that onStartCommand matches to treat the start as a notification click.
     */
    public static final String ACTION_CLICK = "com.example.dingdongoa.NOTIFICATION_CLICK";//通知点击

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart after the process died delivers no intent.
        String action = intent == null ? null : intent.getAction();
        // Only the click action leads to perform; the delete action and any other or null action
        // just return the superclass result.
        if (ACTION_CLICK.equals(action)) {
            // 由点击通知触发的Intent
            CPushMessage cPushMessage = intent.getParcelableExtra("message key");
            String message = "";
            perform(getApplicationContext(),message);
        } else if ("your notification delete action".equals(action)) {
            // 由删除通知触发的Intent
            CPushMessage cPushMessage = intent.getParcelableExtra("message key");
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * A task whose top activity is from this package counts as alive; otherwise the package's
     * launch intent is started from the application context.
     */
    private void perform(Context context, String message) {
        if (isAppAlive(context)) {
            LogUtil.i("应用已启动，将应用置为最上层");
            setTopApp(context);
        } else{
            LogUtil.i("应用未启动，将应用打开");
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            context.startActivity(intent);
        }
    }

    /**
     * Looks at most 20 running tasks and returns false when the list is empty. The first task is
     * checked on its own before the loop, which checks it again along with the rest.
     */
    public static boolean isAppAlive(Context context) {
        final String packageName = context.getPackageName();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(20);
        if (runningTaskInfos.isEmpty()) {
            return false;
        }
        String pn = runningTaskInfos.get(0).topActivity.getPackageName();
        if (pn.equals(packageName)) {
            return true;
        }
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
            if (runningTaskInfo.topActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing if a process of this app is already in the foreground; otherwise moves to the
     * front the first of up to 100 tasks whose top activity is from this package, and does nothing
     * if none matches.
     */
    private void setTopApp(Context context) {
        /**
         * 判断程序是否在栈顶
         */
        if (isRunningForeground(context)) {
            return;
        }
        /**
         * 获取ACTIVITY_SERVICE
         */
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
            if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(runningTaskInfo.id, 0);
                return;
            }
        }
    }

    /**
     * 判断当前应用程序处于前台还是后台
     */
    private boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // A foreground process counts only if its name equals the app's main process name.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }
}
