/*
 * Checks the settings screen and the screens its rows open. The two agreement pages load local
 * asset files, and the password form checks its fields in order, after which only the new password
 * works for the next login. Feedback is trimmed and stored for the user, and logout clears the
 * token, unbinds push and returns to login. The open helper starts SettingActivity and taps a row
 * to reach the target screen.
 */
package com.example.dingdongoa.activity.personal;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.dingdongoa.OaTestSupport;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.LoginActivity;
import com.example.dingdongoa.activity.MainActivity;
import com.example.dingdongoa.activity.WelcomeActivity;
import com.example.dingdongoa.activity.personal.setting.AgreementActivity;
import com.example.dingdongoa.activity.personal.setting.FeedbackActivity;
import com.example.dingdongoa.utils.sp.Manager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 3: the settings screen and what it opens: agreements, password, feedback, logout. */
public class SettingActivityTest extends OaTestSupport {

    private static <T extends Activity> T open(int row, Class<T> cls) {
        return clickToStart(start(SettingActivity.class), row, cls);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void theRowsOpenTheServiceAgreementAndThePrivacyPolicy() {
        String[] titles = {"服务协议", "隐私政策"};
        // Row i must give its page the title titles[i] and load pages[i] from the asset folder.
        String[] pages = {"agreement_service.html", "agreement_locksmith.html"};
        int[] rows = {R.id.ll_as_agreement1, R.id.ll_as_agreement2};
        for (int i = 0; i < 2; i++) {
            AgreementActivity page = open(rows[i], AgreementActivity.class);
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tv_bt_title)).getText().toString());
            assertEquals("file:///android_asset/" + pages[i], shadowOf((WebView) page.findViewById(R.id.wv_ag)).getLastLoadedUrl());
        }
    }

    @Test
    public void passwordChecksShowTheirMessages() throws Exception {
        ModePassWordActivity screen = open(R.id.ll_as_modepwd, ModePassWordActivity.class);
        // Each case holds the old, new and confirm values plus the expected toast. Each breaks one
        // rule that the earlier cases passed: old length, new length, empty confirm, mismatch.
        String[][] cases = {
                {"12345", "654321", "654321", "请输入6-20位旧密码"},
                {PASSWORD, "65432", "65432", "请输入6-20新密码"},
                {PASSWORD, "654321", "", "请确认新密码"},
                {PASSWORD, "654321", "654322", "两次新密码不一致"},
        };
        for (String[] c : cases) {
            // All three fields are retyped for every case, so leftovers from the previous case
            // cannot pass a check.
            type(screen, R.id.etv_ampw_old, c[0]);
            type(screen, R.id.etv_ampw_new, c[1]);
            type(screen, R.id.etv_ampw_new1, c[2]);
            click(screen, R.id.bt_ampw_mode);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(screen.isFinishing());

        // a tap at the right edge of a field that shows no clear icon leaves its text
        screen.findViewById(R.id.etv_ampw_new).requestFocus();
        EditText old = screen.findViewById(R.id.etv_ampw_old);
        type(screen, R.id.etv_ampw_old, PASSWORD);
        // The touch lands one pixel inside the right edge, halfway down the field.
        old.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, old.getWidth() - 1, old.getHeight() / 2f, 0));
        assertEquals(PASSWORD, old.getText().toString());
    }

    @Test
    public void aChangedPasswordIsNeededForTheNextLogin() throws Exception {
        login("13800000005");
        ModePassWordActivity screen = open(R.id.ll_as_modepwd, ModePassWordActivity.class);
        // A wrong old password passes the local checks but is refused by the server, so the screen
        // stays open.
        type(screen, R.id.etv_ampw_old, "654321");
        type(screen, R.id.etv_ampw_new, "abcdef");
        type(screen, R.id.etv_ampw_new1, "abcdef");
        click(screen, R.id.bt_ampw_mode);
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        type(screen, R.id.etv_ampw_old, PASSWORD);
        click(screen, R.id.bt_ampw_mode);
        waitFor(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        Manager.setFirst(RuntimeEnvironment.getApplication(), false);
        LoginActivity login = start(LoginActivity.class);
        // After the change the old password is refused, and only abcdef logs in.
        type(login, R.id.etv_al_pwd, PASSWORD);
        click(login, R.id.bt_al_login);
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.etv_al_pwd, "abcdef");
        click(login, R.id.bt_al_login);
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        for (String target : server.requestTargets()) {
            assertFalse("the password is sent in the body, not the address: " + target, target.contains("abcdef"));
        }
    }

    @Test
    public void feedbackNeedsTextAndIsStoredForTheUser() throws Exception {
        login("13800000003");
        FeedbackActivity screen = open(R.id.ll_as_feedback, FeedbackActivity.class);
        // A field of spaces only counts as empty, so the form refuses it.
        type(screen, R.id.etv_af_feedback, "   ");
        click(screen, R.id.bt_af_submit);
        assertEquals("请填写您的意见", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.etv_af_feedback, " 希望考勤页显示本月汇总 ");
        click(screen, R.id.bt_af_submit);
        waitFor(screen::isFinishing);
        assertEquals("感谢您的反馈，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        // The server stores the text with its outer spaces trimmed.
        assertEquals("希望考勤页显示本月汇总", server.lastFeedback("13800000003"));
    }

    @Test
    public void logoutDropsTheTokenUnbindsPushAndOpensLogin() throws Exception {
        // The returned token is kept so it can be tried again after logout.
        String token = login("13800000006");
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.bt_as_log_out);
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertTrue(setting.isFinishing());
        assertTrue(TextUtils.isEmpty(Manager.getUserToken(RuntimeEnvironment.getApplication())));
        assertNull(pushAccount());

        // Putting the old token back still routes to login, so logout has made the server refuse
        // it.
        Manager.setUserToken(RuntimeEnvironment.getApplication(), token);
        start(WelcomeActivity.class);
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }
}
