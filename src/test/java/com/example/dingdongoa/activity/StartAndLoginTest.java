/*
 * Covers the entry flow. WelcomeActivity routes to login or to main depending on whether a stored
 * token is present and accepted. On first run LoginActivity shows a consent dialog: its two links
 * open the agreements, and its buttons either record consent or close the app. The login form
 * checks lengths locally before asking the server, and the last test checks that the loading
 * dialog stops its animators.
 */
package com.example.dingdongoa.activity;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.example.dingdongoa.OaTestSupport;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.personal.setting.AgreementActivity;
import com.example.dingdongoa.utils.sp.Manager;
import com.example.dingdongoa.view.dialog.LoadingDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 2: the start routing, the first-run consent and the login. */
public class StartAndLoginTest extends OaTestSupport {

    @Test
    public void withoutTokenWelcomeOpensLoginAfterTheWait() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // No screen starts by 1400 ms and login starts by 1600 ms, which places the welcome delay
        // between the two.
        advance(1400);
        assertNull(nextStarted());
        advance(200);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void validTokenOpensMainAndRefusedTokenIsClearedForLogin() throws Exception {
        login("13800000001");
        start(WelcomeActivity.class);
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());

        Manager.setUserToken(RuntimeEnvironment.getApplication(), "expired");
        start(WelcomeActivity.class);
        // A token the server refuses routes to login and is cleared to the empty string.
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("", Manager.getUserToken(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void consentLinksOpenTheAgreementsAndAgreeIsKept() {
        start(LoginActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView value = dialog.findViewById(R.id.tv_dsp_value);
        // The consent text carries clickable spans: the first opens the service agreement with
        // agreementType 0, and the second opens the privacy one with 1.
        ClickableSpan[] links = ((Spanned) value.getText()).getSpans(0, value.getText().length(), ClickableSpan.class);
        links[0].onClick(value);
        assertEquals(0, nextStarted().getIntExtra("agreementType", -1));
        links[1].onClick(value);
        Intent privacy = nextStarted();
        assertEquals(AgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(1, privacy.getIntExtra("agreementType", -1));

        dialog.findViewById(R.id.tv_dsp_agree).performClick();
        assertFalse(dialog.isShowing());
        // Agreeing hides the dialog and clears the first-run flag, so a later LoginActivity shows
        // no dialog.
        assertFalse(Manager.isFirst(RuntimeEnvironment.getApplication()));
        // This reset means the null check below sees only dialogs from the new start.
        ShadowDialog.reset();
        start(LoginActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void declineClosesTheApp() {
        LoginActivity login = start(LoginActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dsp_no_agree).performClick();
        assertTrue(login.isFinishing());
        // Declining finishes login but keeps the first-run flag set, so consent is asked for
        // again.
        assertTrue(Manager.isFirst(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void loginChecksTheFieldsAndTheServerAnswer() throws Exception {
        // Clearing the first-run flag keeps the consent dialog from covering the form.
        Manager.setFirst(RuntimeEnvironment.getApplication(), false);
        LoginActivity login = start(LoginActivity.class);
        EditText number = login.findViewById(R.id.etv_al_number);
        EditText pwd = login.findViewById(R.id.etv_al_pwd);
        // Five digits is below the 6-character minimum; the next case does the same for the
        // password.
        number.setText("13800");
        pwd.setText(PASSWORD);
        click(login, R.id.bt_al_login);
        assertEquals("请输入6-20位账号", ShadowToast.getTextOfLatestToast());
        number.setText("13800000001");
        pwd.setText("12345");
        click(login, R.id.bt_al_login);
        assertEquals("请输入6-20位密码", ShadowToast.getTextOfLatestToast());

        // The password has the right length but is wrong, so only the server's answer stops the
        // login and the screen stays open.
        pwd.setText("654321");
        click(login, R.id.bt_al_login);
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        pwd.setText(PASSWORD);
        click(login, R.id.bt_al_login);
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(Manager.getUserToken(RuntimeEnvironment.getApplication()).isEmpty());

        // A new login screen comes up already filled with the last account number used.
        LoginActivity again = start(LoginActivity.class);
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.etv_al_number)).getText().toString());
    }

    @Test
    public void aClosedLoaderLeavesNoAnimationRunning() throws Exception {
        Manager.setFirst(RuntimeEnvironment.getApplication(), false);
        LoginActivity login = start(LoginActivity.class);
        login.startLoading();
        Dialog loader = ShadowDialog.getLatestDialog();
        login.stopLoading();
        // Both ball animators are private fields of LoadingDialog; after stopLoading neither may
        // still be running.
        for (String name : new String[]{"ball1Animator", "ball2Animator"}) {
            Field field = LoadingDialog.class.getDeclaredField(name);
            field.setAccessible(true);
            assertFalse(name, ((Animator) field.get(loader)).isRunning());
        }
    }
}
