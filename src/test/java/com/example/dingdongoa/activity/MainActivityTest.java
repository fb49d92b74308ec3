/*
 * Checks MainActivity as the tab host. Tab clicks show one fragment by tag and recolour the tab
 * icons and labels, a broadcast refreshes the two count badges, and recreation falls back to the
 * work tab. It also covers the double back press and the dialog that names a refused permission.
 * The version check either offers a download, which is retried after a failure and then handed to
 * the package installer, or hides its close icon for a forced update.
 */
package com.example.dingdongoa.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.example.dingdongoa.OaTestSupport;
import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseParams;
import com.example.dingdongoa.utils.SendBroadcastUtil;
import com.example.dingdongoa.view.ProgressBarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import oaserver.OaServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 3: the tab host, its permissions, the version check and the update download. */
public class MainActivityTest extends OaTestSupport {

    /**
     * These are the five permissions the screen is expected to ask for; startMain(false) grants
     * all of them except index 2, fine location.
     */
    private static final String[] ASKED = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static MainActivity startMain(boolean grantAll) throws Exception {
        login("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(grantAll ? ASKED
                : new String[]{ASKED[0], ASKED[1], ASKED[3], ASKED[4]});
        return start(MainActivity.class);
    }

    /**
     * Checks a tab's icon by the drawable resource it was created from, and its label by the
     * resolved colour value.
     */
    private static void assertTab(MainActivity main, int icon, int text, int iconRes, int colour) {
        assertEquals(iconRes, shadowOf(((ImageView) main.findViewById(icon)).getDrawable()).getCreatedFromResId());
        assertEquals(main.getColor(colour), ((TextView) main.findViewById(text)).getCurrentTextColor());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsSwitchFragmentsAndBadgesFollowTheBroadcast() throws Exception {
        // This is set before start, so the first layout already shows 3 on the to-do badge.
        BaseParams.todoCount = 3;
        MainActivity main = startMain(true);
        assertTab(main, R.id.iv_am_work, R.id.tv_am_work, R.drawable.icon_work_on, R.color.blue);
        TextView todo = main.findViewById(R.id.tv_am_todoCount);
        TextView notice = main.findViewById(R.id.tv_am_noticeCount);
        assertEquals(View.VISIBLE, todo.getVisibility());
        assertEquals("3", todo.getText().toString());
        assertEquals(View.GONE, notice.getVisibility());

        // Walks work, inform, matter, my and back to work. tabs[0] is never clicked because the
        // loop starts at 1, and each step checks that the old tag is hidden and the new one is
        // shown.
        String[] tags = {"WorkFragment", "InformFragment", "MatterFragment", "MyFragment", "WorkFragment"};
        int[] tabs = {0, R.id.rl_am_inform, R.id.rl_am_matter, R.id.ll_am_my, R.id.ll_am_work};
        for (int i = 1; i < tags.length; i++) {
            assertTrue(main.getSupportFragmentManager().findFragmentByTag(tags[i - 1]).isVisible());
            click(main, tabs[i]);
            assertFalse(main.getSupportFragmentManager().findFragmentByTag(tags[i - 1]).isVisible());
            assertTrue(main.getSupportFragmentManager().findFragmentByTag(tags[i]).isVisible());
            // isMyResum is true only at i == 3, while the my tab is showing.
            assertEquals(i == 3, BaseParams.isMyResum);
        }
        click(main, R.id.rl_am_matter);
        assertTab(main, R.id.iv_am_matter, R.id.tv_am_matter, R.drawable.icon_matter_on, R.color.blue);
        assertTab(main, R.id.iv_am_work, R.id.tv_am_work, R.drawable.icon_work_no, R.color._B6B8C4);

        // Swapping the counts and broadcasting flips the badges: the notice badge appears with 2,
        // and the to-do badge hides at zero.
        BaseParams.noticeCount = 2;
        BaseParams.todoCount = 0;
        SendBroadcastUtil.sendMainActivity(main);
        // The test polls until the notice badge becomes visible instead of checking right after
        // the send.
        waitFor(() -> notice.getVisibility() == View.VISIBLE);
        assertEquals("2", notice.getText().toString());
        assertEquals(View.GONE, todo.getVisibility());
    }

    @Test
    public void aRecreatedScreenShowsOnlyTheWorkTab() throws Exception {
        login("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The my tab is left selected before recreation, so the check proves the restored screen
        // shows work rather than the last tab.
        click(controller.get(), R.id.ll_am_my);
        controller.recreate();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        assertTrue(manager.findFragmentByTag("WorkFragment").isVisible());
        assertFalse(manager.findFragmentByTag("MyFragment").isVisible());
    }

    @Test
    public void backOnceWarnsAndTwiceClosesTheApp() throws Exception {
        MainActivity main = startMain(true);
        // Each of the two presses shows the warning toast; only after the second does the screen
        // finish.
        for (int i = 0; i < 2; i++) {
            assertFalse(main.isFinishing());
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void aDeniedPermissionIsNamedAndItsButtonUnbindsAndCloses() throws Exception {
        MainActivity main = startMain(false);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Results are read back from the real grant state, so fine location comes back denied and
        // the rest granted.
        int[] results = new int[ASKED.length];
        for (int i = 0; i < ASKED.length; i++) {
            results[i] = main.checkSelfPermission(asked.requestedPermissions[i]);
        }
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("必需权限", text(dialog, R.id.tv_dob_title));
        String named = text(dialog, R.id.tv_dob_value);
        // The dialog text names the denied location permission and leaves out the granted internet
        // one.
        assertTrue(named, named.contains("获取定位") && !named.contains("访问网络"));

        // The dialog's button closes the screen and unbinds the push account.
        dialog.findViewById(R.id.tv_dob_on2).performClick();
        waitFor(main::isFinishing);
        assertNull(pushAccount());
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // The third argument decides whether the update is forced: 0 here keeps the close icon,
        // and 1 later hides it.
        server.setLatestVersion("1", "1.1.0", 0);
        startMain(true);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1.1.0", text(dialog, R.id.tv_du_version));
        assertEquals("新增报销申请\n优化考勤打卡\n修复已知问题", text(dialog, R.id.tv_du_value));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_du_cancel).getVisibility());

        // with the server gone the download fails, and the button offers it again
        server.stop();
        dialog.findViewById(R.id.bt_du_on).performClick();
        // Each poll also advances the clock by 200 ms so the failure can reach the dialog.
        waitFor(() -> {
            advance(200);
            return dialog.findViewById(R.id.bt_du_on).getVisibility() == View.VISIBLE;
        });
        assertEquals("下载失败，请重试", ShadowToast.getTextOfLatestToast());
        server = OaServer.start();
        server.sendFilesUnsized(true); // and the file comes without a length

        dialog.findViewById(R.id.bt_du_on).performClick();
        // Starting the download swaps the button for the progress bar.
        assertEquals(View.GONE, dialog.findViewById(R.id.bt_du_on).getVisibility());
        ProgressBarView bar = dialog.findViewById(R.id.pbv_du);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The bar keeps its progress in a private field, so it is read through reflection.
        Field progress = ProgressBarView.class.getDeclaredField("progress");
        progress.setAccessible(true);
        Intent[] install = new Intent[1];
        waitFor(() -> {
            advance(200);
            // Keeps the first started intent once it is seen, so later polls that find none cannot
            // clear it. The loop ends when the installer intent is there and progress has reached
            // 100, even though no content length was sent.
            install[0] = install[0] == null ? nextStarted() : install[0];
            return install[0] != null && progress.getInt(bar) == 100;
        });
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The installer gets the file through a URI with this authority rather than a bare file
        // path.
        assertEquals("com.example.dingdongoa.DingDongOA", install[0].getData().getAuthority());
        // The saved file must exceed 256 KiB (262144 bytes), so a truncated download fails the
        // test.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Download/DingDongOA.apk").length() > 256 * 1024);
    }

    @Test
    public void aForcedUpdateHasNoCloseAndTheSameVersionNoDialog() throws Exception {
        server.setLatestVersion("1", "1.0.0", 0);
        startMain(true);
        // With the installed version offered, fifty rounds of 20 ms of virtual time plus a 20 ms
        // sleep give the check about a second to show a dialog; none appears.
        for (int i = 0; i < 50; i++) {
            advance(20);
            Thread.sleep(20);
        }
        assertNull(ShadowDialog.getLatestDialog());

        server.setLatestVersion("1", "1.2.0", 1);
        startMain(true);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("1.2.0", text(ShadowDialog.getLatestDialog(), R.id.tv_du_version));
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.iv_du_cancel).getVisibility());
    }
}
