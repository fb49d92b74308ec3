/*
 * Drives the forced logout twice. Each round logs a user in, swaps the saved token for one the
 * server refuses, and sends a rename so that the refusal starts ExitActivity. It then launches
 * that screen and taps one of its two buttons. Both buttons must finish the exit screen and the
 * calling screen and clear the token; only the log-back button starts LoginActivity.
 */
package com.example.dingdongoa.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;

import com.example.dingdongoa.OaTestSupport;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.personal.ModeUserNameActivity;
import com.example.dingdongoa.utils.sp.Manager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 3: the forced logout when the server refuses the token. */
public class ExitActivityTest extends OaTestSupport {

    /** Logs in, lets the token expire on the server and sends a call from a screen; gives that screen. */
    private static ModeUserNameActivity refusedCall() throws Exception {
        login("13800000004");
        // The stored token is replaced after login, so the rename request carries a token the
        // server rejects.
        Manager.setUserToken(RuntimeEnvironment.getApplication(), "expired");
        ModeUserNameActivity screen = start(ModeUserNameActivity.class);
        ((EditText) screen.findViewById(R.id.etv_amun_newName)).setText("赵六六");
        click(screen, R.id.bt_amun_mode);
        assertEquals(ExitActivity.class.getName(), waitForStarted().getComponent().getClassName());
        return screen;
    }

    @Test
    public void aRefusedTokenOpensExitWhoseButtonsLeaveTheAccount() throws Exception {
        ModeUserNameActivity caller = refusedCall();
        ExitActivity exit = start(ExitActivity.class);
        // A full back press, key down then key up, must leave the exit screen open.
        exit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        exit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(exit.isFinishing());
        click(exit, R.id.tv_de_exit);
        assertTrue(exit.isFinishing() && caller.isFinishing());
        assertTrue(TextUtils.isEmpty(Manager.getUserToken(RuntimeEnvironment.getApplication())));
        // The exit button also unbinds the push account and starts no further screen.
        assertNull(pushAccount());
        assertNull(nextStarted());

        caller = refusedCall();
        exit = start(ExitActivity.class);
        click(exit, R.id.tv_de_logBack);
        assertTrue(exit.isFinishing() && caller.isFinishing());
        assertTrue(TextUtils.isEmpty(Manager.getUserToken(RuntimeEnvironment.getApplication())));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
