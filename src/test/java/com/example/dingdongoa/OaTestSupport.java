package com.example.dingdongoa;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.sdk.android.push.CloudPushService;
import com.example.dingdongoa.activity.MainActivity;
import com.example.dingdongoa.base.BaseParams;
import com.example.dingdongoa.utils.AppActivityTaskManager;
import com.example.dingdongoa.utils.sp.Manager;
import com.example.dingdongoa.utils.sp.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import oaserver.OaServer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: the OA server stand-in, fresh for each test class; the app's static
 * state cleared before each test (the sandbox keeps statics between tests); waiting for answers
 * that come back on the main looper; logging in a seed user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class OaTestSupport {

    protected static final String PASSWORD = "123456";
    protected static OaServer server;

    @BeforeClass
    public static void startServer() {
        server = OaServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void clearAppState() throws Exception {
        setStatic(SPUtils.class, "spUtils", null);
        BaseParams.isMyResum = false;
        BaseParams.todoCount = 0;
        BaseParams.noticeCount = 0;
        BaseParams.newsCount = 0;
        BaseParams.myTaskCount = 0;
        BaseParams.matterFragmentCreat = false;
        BaseParams.getNoticeCountIdss().clear();
        BaseParams.getTodoCountIds().clear();
        Field activities = AppActivityTaskManager.class.getDeclaredField("activities");
        activities.setAccessible(true);
        ((List<?>) activities.get(AppActivityTaskManager.getInstance())).clear();
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds, as the app's network answers arrive. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not reached");
    }

    /** Lets the app's own timers run. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Logs the account in on the server, stores what the login screen would store and binds push. */
    protected static String login(String account) throws Exception {
        Request request = new Request.Builder()
                .url("http://oa.admin.example/mobile/login?username=" + account + "&password=" + PASSWORD)
                .post(RequestBody.create(null, new byte[0])).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        JsonObject data = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
        String token = data.get("accessToken").getAsString();
        Manager.setUserToken(RuntimeEnvironment.getApplication(), token);
        Manager.setUserAccount(RuntimeEnvironment.getApplication(), account);
        Manager.setUserId(RuntimeEnvironment.getApplication(), data.get("userId").getAsInt());
        MyApplication.getInstance().getPushService().bindAccount(token, null);
        return token;
    }

    /** The account the push service has bound now, or null. */
    protected static String pushAccount() throws Exception {
        Field account = CloudPushService.class.getDeclaredField("account");
        account.setAccessible(true);
        return (String) account.get(MyApplication.getInstance().getPushService());
    }

    /** Starts the main screen with the five permissions it asks for granted, as a user would. */
    protected static MainActivity startMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return start(MainActivity.class);
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next screen the app asked to start, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to ask for the next screen and gives its intent. */
    protected static Intent waitForStarted() throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view, checks that it asks for that screen and starts it with the intent given. */
    protected static <T extends Activity> T clickToStart(Activity from, int id, Class<T> cls) {
        click(from, id);
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Calls the server as the account does from elsewhere, leaving the app's login alone: a GET, or a POST of the JSON. Gives the reply's data. */
    protected static JsonElement serverCall(String account, String pathAndQuery, String json) throws Exception {
        OkHttpClient client = new OkHttpClient();
        String token = JsonParser.parseString(client.newCall(new Request.Builder()
                .url("http://oa.admin.example/mobile/login?username=" + account + "&password=" + PASSWORD)
                .post(RequestBody.create(null, new byte[0])).build()).execute().body().string())
                .getAsJsonObject().getAsJsonObject("data").get("accessToken").getAsString();
        Request.Builder request = new Request.Builder().url("http://oa.admin.example/" + pathAndQuery
                + (pathAndQuery.contains("?") ? "&" : "?") + "accessToken=" + token);
        if (json != null) {
            request.post(RequestBody.create(MediaType.get("application/json"), json));
        }
        return JsonParser.parseString(client.newCall(request.build()).execute().body().string()).getAsJsonObject().get("data");
    }

    /** The account agrees to its task of this title from elsewhere; gives the process id. */
    protected static String agreeElsewhere(String account, String title) throws Exception {
        for (JsonElement e : serverCall(account, "mobile/processapproval/toDoList", null).getAsJsonArray()) {
            JsonObject task = e.getAsJsonObject();
            if (title.equals(task.get("title").getAsString())) {
                serverCall(account, "mobile/processapproval/passOrRefuse?type=1&opinion=&taskId="
                        + task.get("taskId").getAsString() + "&processId=" + task.get("processId").getAsString(), null);
                return task.get("processId").getAsString();
            }
        }
        throw new AssertionError("no task " + title);
    }

    /** Pulls a refresh layout down (refresh) or up (load more) with a finger. */
    protected static void pull(View layout, boolean down) {
        float from = layout.getHeight() / 2f;
        float to = from + (down ? 300 : -300);
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a view shows, with those of its visible children, one a line. */
    protected static String onScreen(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(onScreen(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The row of a list that shows the text, or null. */
    protected static View rowShowing(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (onScreen(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The device's picture library as MediaStore answers it: one row a file path. */
    public static class Pictures extends ContentProvider {
        static final List<String> paths = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor rows = new MatrixCursor(projection);
            for (String path : paths) {
                rows.addRow(new Object[]{path, new File(path).getName(), new File(path).length(), "image/png", 0L});
            }
            return rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Puts these files in the device's picture library. */
    protected static void devicePictures(List<String> paths) {
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        Pictures.paths.clear();
        Pictures.paths.addAll(paths);
    }
}
