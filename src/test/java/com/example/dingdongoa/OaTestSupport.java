package com.example.dingdongoa;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.dingdongoa.base.BaseParams;
import com.example.dingdongoa.utils.AppActivityTaskManager;
import com.example.dingdongoa.utils.sp.Manager;
import com.example.dingdongoa.utils.sp.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import oaserver.OaServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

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

    /** Logs the account in on the server and stores what the login screen would store. */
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
        return token;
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
}
