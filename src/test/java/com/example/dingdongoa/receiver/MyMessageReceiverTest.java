/*
 * Feeds push messages into the app by broadcasting the push channel's notification action with the
 * extras the server sends. It then checks the counts in BaseParams, the badges and bars on the
 * main screen, and the system notifications. Before each test 张三 is logged in and the main screen
 * is started and waited on until the work tab shows 3 open tasks, so every push lands on a live
 * screen. Bodies of type 1 and 2 are plain numbers, while type 3 (notices) and type 4 (to-dos)
 * carry JSON with a type, a content id and a count. The last test fakes the running tasks to check
 * what tapping a notification starts through NotificationService.
 */
package com.example.dingdongoa.receiver;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.example.dingdongoa.OaTestSupport;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.MainActivity;
import com.example.dingdongoa.activity.WelcomeActivity;
import com.example.dingdongoa.base.BaseParams;
import com.example.dingdongoa.receiver.utils.NotificationService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: push messages through the push channel's broadcast, the badges, the notification and its tap. */
public class MyMessageReceiverTest extends OaTestSupport {

    private final Context app = RuntimeEnvironment.getApplication();
    private String token;
    private MainActivity main;

    @Before
    public void openMain() throws Exception {
        // Granted before the main screen starts, so its permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        token = login("13800000001");
        main = start(MainActivity.class);
        // Waiting for the work badge to read 3 ensures the index has loaded before pushes change
        // any count.
        waitFor(() -> "3".equals(text(R.id.tv_fw_ismy_approval)));
    }

    /** Sends a push as the server does: extras are a map of strings, the body a JSON text. */
    private void push(String title, int type, String body) throws Exception {
        // The body JSON is nested as a string inside the extras JSON, so it is encoded twice.
        String extraMap = new JSONObject().put("type", "" + type).put("body", body).toString();
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_NOTIFICATION)
                .putExtra("title", title).putExtra("summary", "").putExtra("extraMap", extraMap));
        // Idling the main looper delivers the broadcast and runs the UI updates it posts before
        // the asserts read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * As the tests use it, type 1 adds the content id and type 2 removes it, the content is the
     * notice or task id, and count becomes the new badge total.
     */
    private static String body(int type, String content, int count) throws Exception {
        return new JSONObject().put("type", type).put("content", content).put("count", count).toString();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private List<String> notificationTexts() {
        List<String> texts = new ArrayList<>();
        for (Notification n : notifications()) {
            // Each entry joins title and text with |, so one string comparison checks both.
            texts.add(n.extras.getString(Notification.EXTRA_TITLE) + "|" + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        return texts;
    }

    @Test
    public void countPushesUpdateTheWorkTab() throws Exception {
        assertTrue(shown(R.id.v_fw_message));
        // A type 2 push sets the open-task count and the work badge from its plain-number body.
        push("", 2, "5");
        assertEquals(5, BaseParams.myTaskCount);
        assertEquals("5", text(R.id.tv_fw_ismy_approval));
        // A type 1 push of 0 clears the message count and hides the unread dot.
        push("", 1, "0");
        assertEquals(0, BaseParams.newsCount);
        assertEquals(View.GONE, main.findViewById(R.id.v_fw_message).getVisibility());
        push("", 2, "0");
        assertEquals(View.GONE, main.findViewById(R.id.tv_fw_ismy_approval).getVisibility());
        // None of these count pushes posted a notification.
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void newNoticeNotifiesSetsTheBadgeAndReloadsTheNoticesTab() throws Exception {
        click(main, R.id.rl_am_inform);
        RecyclerView list = main.findViewById(R.id.rv_fi);
        waitFor(() -> list.getChildCount() > 0);
        View first = list.getChildAt(0);
        assertEquals("关于系统维护的公告", ((TextView) first.findViewById(R.id.tv_ii_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_ii_isread).getVisibility());
        // the notice is read elsewhere: the push makes the tab fetch the list again
        new OkHttpClient().newCall(new Request.Builder()
                .url("http://oa.admin.example/mobile/notice/marksRead?accessToken=" + token + "&ids=12").build()).execute().close();

        push("关于系统维护的公告", 3, body(1, "12", 2));
        // An add push for a notice posts one notification with the push title, sets the notice
        // badge to the body's count of 2, and records the id.
        assertEquals(Collections.singletonList("关于系统维护的公告|您有一个新通知"), notificationTexts());
        assertEquals("2", text(R.id.tv_am_noticeCount));
        assertTrue(shown(R.id.tv_am_noticeCount));
        assertEquals(Collections.singletonList("12"), BaseParams.getNoticeCountIdss());
        assertTrue(shown(R.id.ll_fi_newMessage));
        // The bar counts the recorded ids, here one.
        assertEquals("新的通知：1", text(R.id.tv_fi_newCount));
        waitFor(() -> list.getChildAt(0).findViewById(R.id.v_ii_isread).getVisibility() == View.GONE);

        // Removing the same id empties the ids, hides the bar and, with count 0, hides the badge;
        // no further notification is posted.
        push("关于系统维护的公告", 3, body(2, "12", 0));
        assertTrue(BaseParams.getNoticeCountIdss().isEmpty());
        assertFalse(shown(R.id.ll_fi_newMessage));
        assertEquals(View.GONE, main.findViewById(R.id.tv_am_noticeCount).getVisibility());
        assertEquals(1, notifications().size());
    }

    @Test
    public void toDoPushesNotifySetTheBadgeAndTheNewMessageBar() throws Exception {
        click(main, R.id.rl_am_matter);
        RecyclerView list = main.findViewById(R.id.rv_fm);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, main.findViewById(R.id.rl_fm_newMessage).getVisibility());

        // Two adds with different ids leave the badge at the last count, 5, and the bar counting 2
        // ids.
        push("项目立项审批", 4, body(1, "t1", 4));
        push("合同审批", 4, body(1, "t2", 5));
        assertTrue(notificationTexts().contains("项目立项审批|有一个新事项需要处理"));
        assertEquals("5", text(R.id.tv_am_todoCount));
        assertTrue(shown(R.id.tv_am_todoCount));
        assertTrue(shown(R.id.rl_fm_newMessage));
        assertEquals("2", text(R.id.tv_fm_newCount));

        // Removing t1 also posts a notification, making 3 in all, and leaves one id counted in the
        // bar.
        push("项目立项审批", 4, body(2, "t1", 4));
        assertTrue(notificationTexts().contains("项目立项审批|有一个事项已被处理"));
        assertEquals(3, notifications().size());
        assertEquals("4", text(R.id.tv_am_todoCount));
        assertEquals("1", text(R.id.tv_fm_newCount));

        click(main, R.id.tv_fm_refish);
        // Refreshing from the bar hides it.
        waitFor(() -> main.findViewById(R.id.rl_fm_newMessage).getVisibility() == View.GONE);
    }

    @Test
    public void emptyContentOnlySetsTheCountAndUnknownTypesChangeNothing() throws Exception {
        // With empty content, the count still applies but no id is recorded and no notification is
        // posted.
        push("", 3, body(1, "", 3));
        assertTrue(notifications().isEmpty());
        assertTrue(BaseParams.getNoticeCountIdss().isEmpty());
        assertEquals("3", text(R.id.tv_am_noticeCount));
        push("", 4, body(1, "", 2));
        assertTrue(BaseParams.getTodoCountIds().isEmpty());
        assertEquals("2", text(R.id.tv_am_todoCount));

        // Type 9 is not handled, so every count stays as it was.
        push("", 9, "7");
        assertEquals("3", text(R.id.tv_am_noticeCount));
        assertEquals("2", text(R.id.tv_am_todoCount));
        assertEquals("3", text(R.id.tv_fw_ismy_approval));
    }

    @Test
    public void notificationTapBringsTheAppForwardOrStartsIt() throws Exception {
        push("关于系统维护的公告", 3, body(1, "12", 1));
        Notification notification = notifications().get(0);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("消息通知", manager.getNotificationChannel(notification.getChannelId()).getName().toString());

        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getApplicationInfo().processName, 1, new String[]{app.getPackageName()});
        // Marks the app's process as cached, that is, not in the foreground.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(Collections.singletonList(process));
        // in the background: the launcher's task on top, the app's own below it
        shadowOf(am).setTasks(Arrays.asList(task("com.android.launcher", "Launcher"),
                task(app.getPackageName(), MainActivity.class.getName())));
        // Takes off whatever was started earlier, so later nextStarted calls only see what the
        // taps start.
        nextStarted();

        // While the app's own task sits below the launcher, the tap starts no new activity.
        tap(notification);
        assertNull(nextStarted());

        shadowOf(am).setTasks(Collections.singletonList(task("com.android.launcher", "Launcher")));
        // With only the launcher's task, the tap starts the welcome screen.
        tap(notification);
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());

        // no task at all, then the system restarting the service without an intent
        shadowOf(am).setTasks(Collections.emptyList());
        tap(notification);
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A null intent is handled without starting any screen.
        Robolectric.buildService(NotificationService.class).create().get().onStartCommand(null, 0, 2);
        assertNull(nextStarted());
    }

    private static ActivityManager.RunningTaskInfo task(String pkg, String cls) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(pkg, cls);
        return task;
    }

    /** Taps the notification: its content intent starts the service, which runs the command. */
    private void tap(Notification notification) throws Exception {
        // Sending the content intent only records a service start; the service is not run by
        // itself.
        notification.contentIntent.send();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
        // The service is built with the recorded intent, and its command is run with flags 0 and
        // start id 1.
        Robolectric.buildService(NotificationService.class, service).create().startCommand(0, 1);
    }
}
