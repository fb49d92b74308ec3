/*
 * Checks the work tab of the main screen: the index it loads (banners, function grid, shift times,
 * badges) and what each grid cell and entry row starts. It also checks the web page screen that
 * banners open. workTab logs in, starts the main screen and waits until the function grid has
 * cells, which shows the index has arrived. Each test uses its own account, since the accounts
 * differ in shift, badges and banners. Started intents are taken one at a time with nextStarted,
 * which gives null when nothing was started, and toasts are read through ShadowToast.
 */
package com.example.dingdongoa.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;

import com.example.dingdongoa.OaTestSupport;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.MainActivity;
import com.example.dingdongoa.activity.WebViewActivity;
import com.example.dingdongoa.activity.matter.CcMeMatterActivity;
import com.example.dingdongoa.activity.matter.MatterListActivity;
import com.example.dingdongoa.activity.sign.AttendanceActivity;
import com.example.dingdongoa.activity.work.MessageActivity;
import com.example.dingdongoa.activity.work.submit.AddContractActivity;
import com.example.dingdongoa.activity.work.submit.AddExpenseActivity;
import com.example.dingdongoa.activity.work.submit.AddProjectActivity;
import com.lany.banner.BannerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5: the work tab (index, banners, function grid, entry rows). */
public class WorkFragmentTest extends OaTestSupport {

    // The function grid's toasts, as the code writes them.
    private static final String NOT_OPEN = "\u8be5\u529f\u80fd\u6682\u672a\u5f00\u901a";
    /**
     * Both texts are compared with the latest toast after a grid tap.
     */
    private static final String NO_SHIFT = "\u60a8\u6682\u65e0\u8003\u52e4\u73ed\u6b21\u65e0\u6cd5\u64cd\u4f5c\u8be5\u529f\u80fd";

    /** Opens the app's main screen for the account, on the work tab, once the index has arrived. */
    private static MainActivity workTab(String account) throws Exception {
        login(account);
        MainActivity main = startMain();
        GridView grid = main.findViewById(R.id.gv_fw_function);
        // The grid adapter is only filled from the index response, so a count above zero means the
        // index has arrived.
        waitFor(() -> grid.getAdapter().getCount() > 0);
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static int visibility(MainActivity main, int id) {
        return main.findViewById(id).getVisibility();
    }

    private static void tapFunction(MainActivity main, int position) {
        GridView grid = main.findViewById(R.id.gv_fw_function);
        // Clicks the laid-out child at the position, so that cell must be on screen.
        grid.performItemClick(grid.getChildAt(position), position, 0);
    }

    @Test
    public void indexShowsBannersFunctionsShiftAndBadges() throws Exception {
        MainActivity main = workTab("13800000001");
        BannerView banner = main.findViewById(R.id.bv_fw);
        // An adapter count of 3 means this account has three banners.
        assertEquals(3, banner.getAdapter().getCount());
        waitFor(() -> banner.getChildCount() > 0);
        // Each banner child holds its picture as its own first child.
        ImageView image = (ImageView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        // Glide replaces the placeholder with the server's picture.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable && shadowOf(image.getDrawable()).getCreatedFromResId() == -1);
        GridView grid = main.findViewById(R.id.gv_fw_function);
        // The grid holds 12 functions; the last cell, position 11, is attendance, with the twelfth
        // function icon.
        assertEquals(12, grid.getAdapter().getCount());
        View cell = grid.getChildAt(11);
        assertEquals("考勤打卡", ((TextView) cell.findViewById(R.id.tv_if)).getText().toString());
        assertEquals(R.drawable.icon_function12, shadowOf(((ImageView) cell.findViewById(R.id.iv_if)).getDrawable()).getCreatedFromResId());

        assertEquals("上班：", text(main, R.id.tv_fw_sign1));
        assertEquals("09:00", text(main, R.id.tv_fw_time1));
        assertEquals("18:00", text(main, R.id.tv_fw_time2));
        // The sign button is shown because this account has a shift; the account without one below
        // has it hidden.
        assertEquals(View.VISIBLE, visibility(main, R.id.tv_fw_sign));
        // 张三 has unread messages and 3 open tasks.
        assertEquals(View.VISIBLE, visibility(main, R.id.v_fw_message));
        assertEquals("3", text(main, R.id.tv_fw_ismy_approval));
        assertEquals(View.VISIBLE, visibility(main, R.id.tv_fw_ismy_approval));
    }

    @Test
    public void withoutWorkGroupNoShiftNoBadgesAndAttendanceRefused() throws Exception {
        // Account 13800000008 has no attendance group, so there are no times, no sign button and
        // no badges.
        MainActivity main = workTab("13800000008");
        assertEquals("暂无考勤组", text(main, R.id.tv_fw_sign1));
        assertEquals(View.GONE, visibility(main, R.id.tv_fw_time1));
        assertEquals(View.GONE, visibility(main, R.id.tv_fw_time2));
        assertEquals(View.GONE, visibility(main, R.id.tv_fw_sign));
        assertEquals(View.GONE, visibility(main, R.id.v_fw_message));
        assertEquals(View.GONE, visibility(main, R.id.tv_fw_ismy_approval));

        // Positions 9 and 11 are the two attendance functions; without a shift both show the same
        // refusal and start nothing.
        tapFunction(main, 9); // 考勤统计
        assertEquals(NO_SHIFT, ShadowToast.getTextOfLatestToast());
        tapFunction(main, 11); // 考勤打卡
        assertEquals(NO_SHIFT, ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void bannerWithTargetOpensItsPageAndOneWithoutDoesNothing() throws Exception {
        MainActivity main = workTab("13800000002");
        BannerView banner = main.findViewById(R.id.bv_fw);
        // The banner lays out two children at a time.
        waitFor(() -> banner.getChildCount() == 2);
        banner.getChildAt(0).performClick();
        Intent first = nextStarted();
        assertEquals(WebViewActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("http://oa.admin.example/mobile/banner/h5?id=1", first.getStringExtra("WebViewUrl"));
        // After jumping to item 2 without animation, child 0 is the second banner and child 1 the
        // third.
        banner.setCurrentItem(2, false);
        waitFor(() -> banner.getChildCount() == 2);
        banner.getChildAt(0).performClick();
        assertEquals("http://oa.admin.example/mobile/banner/h5?id=2", nextStarted().getStringExtra("WebViewUrl"));
        banner.getChildAt(1).performClick(); // the third banner has no target
        assertNull(nextStarted());

        WebViewActivity page = start(WebViewActivity.class, first);
        WebView web = page.findViewById(R.id.wv_awv);
        assertEquals(first.getStringExtra("WebViewUrl"), shadowOf(web).getLastLoadedUrl());
        // The page screen loads the URL from the intent and enables JavaScript.
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void webViewWithoutUrlShowsBrokenPageAndCloses() {
        // Started with no extras, the screen has no URL, so it shows a toast and finishes itself.
        WebViewActivity page = start(WebViewActivity.class);
        assertEquals("页面损坏", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void functionGridOpensFormsAndAttendanceOrShowsToasts() throws Exception {
        MainActivity main = workTab("13800000003");
        tapFunction(main, 0);
        assertEquals(AddExpenseActivity.class.getName(), nextStarted().getComponent().getClassName());
        tapFunction(main, 1);
        assertEquals(AddContractActivity.class.getName(), nextStarted().getComponent().getClassName());
        tapFunction(main, 2);
        assertEquals(AddProjectActivity.class.getName(), nextStarted().getComponent().getClassName());
        tapFunction(main, 9);
        Intent statistics = nextStarted();
        assertEquals(AttendanceActivity.class.getName(), statistics.getComponent().getClassName());
        // Statistics starts attendance with isSign false and clock-in with true; each default
        // passed is the opposite value, so a missing extra fails.
        assertEquals(false, statistics.getBooleanExtra("isSign", true));
        tapFunction(main, 11);
        assertEquals(true, nextStarted().getBooleanExtra("isSign", false));

        tapFunction(main, 3); // 请假
        assertEquals(NOT_OPEN, ShadowToast.getTextOfLatestToast());
        // shownToastCount going from 1 to 2 proves the second tap showed a new toast, not that the
        // old one stayed the latest.
        assertEquals(1, ShadowToast.shownToastCount());
        tapFunction(main, 4); // 外出
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(NOT_OPEN, ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void entryRowsOpenMessagesAndMatterLists() throws Exception {
        MainActivity main = workTab("13800000004");
        click(main, R.id.rl_fw_message);
        assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Rows and titles pair by index, and each row's dataType is its index plus one, giving 1
        // to 4.
        int[] rows = {R.id.ll_fw_send, R.id.rl_fw_ismy_approval, R.id.ll_fw_my_approval, R.id.ll_fw_cc};
        String[] titles = {"我发起的", "待我审批", "我审批的", "抄送我的"};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            Intent list = nextStarted();
            // The first three rows open the matter list, while the cc row opens its own screen.
            assertEquals((i < 3 ? MatterListActivity.class : CcMeMatterActivity.class).getName(), list.getComponent().getClassName());
            assertEquals(titles[i], list.getStringExtra("TitleName"));
            assertEquals(i + 1, list.getIntExtra("dataType", 0));
        }
        click(main, R.id.tv_fw_sign);
        Intent sign = nextStarted();
        assertEquals(AttendanceActivity.class.getName(), sign.getComponent().getClassName());
        // The sign button opens attendance in clock-in mode.
        assertTrue(sign.getBooleanExtra("isSign", false));
    }
}
