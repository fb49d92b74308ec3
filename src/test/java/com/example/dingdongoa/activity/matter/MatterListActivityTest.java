/*
 * Exercises the matter screens against the test server. MatterListActivity covers the started,
 * waiting and approved kinds, chosen by a dataType extra, with pages of ten rows, status colours,
 * the filter dialog and its clear button. SearchMatterActivity is opened from a list's search bar,
 * and CcMeMatterActivity is tested with its all and unread fragments, read marking and recreation.
 * The helpers open a screen with its extras, count adapter rows, walk a dialog's view tree for
 * filter cells and drive a search. One test changes server data and restarts the server
 * afterwards.
 */
package com.example.dingdongoa.activity.matter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.dingdongoa.OaTestSupport;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.work.details.AccountDetailsActivity;
import com.example.dingdongoa.activity.work.details.ContractDetailsActivity;
import com.example.dingdongoa.view.dialog.MenuDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import oaserver.OaServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 6: the matter lists with their pages and filter, the search, and the cc-to-me screen. */
@Config(qualifiers = "h1600dp")
public class MatterListActivityTest extends OaTestSupport {

    /**
     * TitleName sets the header text and dataType picks the list: 1 started by me, 2 waiting for
     * me, 3 approved by me, 4 copied to me.
     */
    private static <T extends Activity> T open(Class<T> cls, String title, int dataType) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("TitleName", title).putExtra("dataType", dataType));
    }

    /**
     * Counts every item the adapter holds, not only the rows laid out on screen.
     */
    private static int rows(Activity screen, int listId) {
        return ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount();
    }

    /**
     * Gives the colour value of a resource, for comparison with a TextView's current text colour.
     */
    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    private static TextView status(Activity screen, int listId, String title) {
        return rowShowing(screen.findViewById(listId), title).findViewById(R.id.tv_im_approval);
    }

    /**
     * Walks depth-first with each parent before its children, so a cell's index follows its order
     * in the dialog's view tree across all sections.
     */
    private static void cells(View view, List<View> found) {
        if (view.getId() == R.id.mcv_idmi) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            cells(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** Opens the filter dialog, taps its cells (numbered through all its sections) and confirms. */
    private static void filter(Activity screen, int filterId, int... picks) throws Exception {
        click(screen, filterId);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MenuDialog);
        Dialog menu = ShadowDialog.getLatestDialog();
        for (int pick : picks) {
            // Cells are gathered again for each pick, so indexes count over the dialog's views as
            // they stand after the last tap.
            List<View> found = new ArrayList<>();
            cells(menu.getWindow().getDecorView(), found);
            found.get(pick).performClick();
            // A short clock advance lets each tap settle before the next one.
            advance(100);
        }
        menu.findViewById(R.id.tv_dm_agree).performClick();
    }

    private static Activity search(Activity from, int searchId, String key) throws Exception {
        click(from, searchId);
        // The search screen is launched from the intent the list started.
        Activity search = start(SearchMatterActivity.class, nextStarted());
        ((EditText) search.findViewById(R.id.etv_asm)).setText(key);
        click(search, R.id.iv_asm);
        return search;
    }

    @Test
    public void listsPageAndColourTheirRowsByStatus() throws Exception {
        login("13800000001");
        MatterListActivity mine = open(MatterListActivity.class, "我发起的", 1);
        // The seed gives this user two started matters, which fit on one page with nothing behind
        // it.
        waitFor(() -> rows(mine, R.id.rv_aml) == 2);
        assertEquals("我发起的", ((TextView) mine.findViewById(R.id.tv_bt_title)).getText().toString());
        assertEquals("已拒绝", status(mine, R.id.rv_aml, "办公网络升级").getText().toString());
        assertEquals(color(R.color.red), status(mine, R.id.rv_aml, "办公网络升级").getCurrentTextColor());
        View refresh = mine.findViewById(R.id.srl_aml);
        // A pull with false loads the next page; with only one page there, it just shows the
        // last-page toast.
        pull(refresh, false);
        assertEquals("已是最后一页", ShadowToast.getTextOfLatestToast());

        // Nine more projects make eleven in total, so the refresh shows a first page of ten and
        // one more pull adds the eleventh.
        for (int i = 1; i <= 9; i++) {
            serverCall("13800000001", "mobile/projectinfo/submitProjectInfo", "{projectType:1,projectName:p" + i
                    + ",projectBudget:9,header:x,startTime:'2025-07-01',endTime:'2025-08-01',projectIntroduction:x}");
        }
        advance(1000);
        pull(refresh, true);
        waitFor(() -> rows(mine, R.id.rv_aml) == 10);
        ((RecyclerView) mine.findViewById(R.id.rv_aml)).scrollToPosition(9);
        advance(1000);
        pull(refresh, false);
        waitFor(() -> rows(mine, R.id.rv_aml) == 11);
        // Cleared so that the last-page toast checked below must come from the third pull.
        ShadowToast.reset();
        ((RecyclerView) mine.findViewById(R.id.rv_aml)).scrollToPosition(10);
        advance(1000);
        pull(refresh, false);
        assertEquals("已是最后一页", ShadowToast.getTextOfLatestToast());

        MatterListActivity approved = open(MatterListActivity.class, "我审批的", 3);
        waitFor(() -> rows(approved, R.id.rv_aml) == 1);
        assertEquals("已通过", status(approved, R.id.rv_aml, "李四的报销申请").getText().toString());
    }

    @Test
    public void filterNarrowsByStatusAndTypeAndClears() throws Exception {
        login("13800000001");
        MatterListActivity waiting = open(MatterListActivity.class, "待我审批", 2);
        // Three matters wait for this user before any filter is applied.
        waitFor(() -> rows(waiting, R.id.rv_aml) == 3);
        TextView label = waiting.findViewById(R.id.tv_aml_all);
        filter(waiting, R.id.tv_aml_filter, 7); // 审批类型 合同
        waitFor(() -> rows(waiting, R.id.rv_aml) == 1);
        assertEquals("合同", label.getText().toString());
        // An active filter turns the filter label yellow.
        assertEquals(color(R.color.yello), ((TextView) waiting.findViewById(R.id.tv_aml_filter)).getCurrentTextColor());

        filter(waiting, R.id.tv_aml_filter, 2); // 审批状态 已通过
        // None of the waiting contracts is already approved, so the empty view shows.
        waitFor(() -> waiting.findViewById(R.id.ll_aml_no_examination).getVisibility() == View.VISIBLE);
        // The label joins status and then type with a full-width space.
        assertEquals("已通过　合同", label.getText().toString());
        // Setting the status back to all keeps the contract type filter.
        filter(waiting, R.id.tv_aml_filter, 0); // 审批状态 全部
        waitFor(() -> rows(waiting, R.id.rv_aml) == 1);
        assertEquals("合同", label.getText().toString());

        click(waiting, R.id.iv_aml_clear);
        waitFor(() -> rows(waiting, R.id.rv_aml) == 3);
        // Clearing restores all three rows and the default label.
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.tv_aml_default).getVisibility());
    }

    @Test
    public void waitingListDropsTheTaskHandledThroughItsSearchNotTheLastTapped() throws Exception {
        login("13800000001");
        // Taps the contract row first and drops that intent without launching it, then approves
        // the expense claim found through search. The waiting list must lose the claim, not the
        // contract tapped last in the list.
        MatterListActivity waiting = open(MatterListActivity.class, "待我审批", 2);
        waitFor(() -> rows(waiting, R.id.rv_aml) == 3);
        rowShowing(waiting.findViewById(R.id.rv_aml), "园区安防设备销售合同").findViewById(R.id.ll_im).performClick();
        nextStarted(); // opened and left again
        Activity search = search(waiting, R.id.ll_aml_search, "报销");
        waitFor(() -> rowShowing(search.findViewById(R.id.rv_asm), "赵六的报销申请") != null);
        rowShowing(search.findViewById(R.id.rv_asm), "赵六的报销申请").findViewById(R.id.ll_im).performClick();
        Activity payment = start(AccountDetailsActivity.class, nextStarted());
        click(payment, R.id.tv_aad_agree);
        // Confirming the approval dialog sends the decision to the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dr_confirm).performClick();
        waitFor(() -> rows(waiting, R.id.rv_aml) == 2);
        advance(100);
        assertNull(rowShowing(waiting.findViewById(R.id.rv_aml), "赵六的报销申请"));
        assertNotNull(rowShowing(waiting.findViewById(R.id.rv_aml), "园区安防设备销售合同"));
        server.stop();
        server = OaServer.start(); // the seed again for the other tests here
    }

    @Test
    public void searchFindsByCodeInItsListOrSaysNothingFound() throws Exception {
        login("13800000001");
        MatterListActivity mine = open(MatterListActivity.class, "我发起的", 1);
        // The key HT matches exactly one row, the service contract.
        Activity search = search(mine, R.id.ll_aml_search, "HT");
        waitFor(() -> rowShowing(search.findViewById(R.id.rv_asm), "监控平台运维服务合同") != null);
        assertEquals(1, rows(search, R.id.rv_asm));
        ((EditText) search.findViewById(R.id.etv_asm)).setText("不存在");
        click(search, R.id.iv_asm);
        // A key with no match gives the nothing-found toast and empties the list.
        waitFor(() -> "未查询到数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(search, R.id.rv_asm));
    }

    @Test
    public void aRecreatedCcScreenShowsOnlyItsAllTabWithTheSameList() throws Exception {
        login("13800000001");
        ActivityController<CcMeMatterActivity> controller = Robolectric.buildActivity(CcMeMatterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CcMeMatterActivity.class).putExtra("TitleName", "抄送我的").putExtra("dataType", 4)).setup();
        waitFor(() -> rows(controller.get(), R.id.rv_fcmam) == 4);
        // The unread tab is selected before recreate; afterwards the all tab is shown with the
        // same four rows.
        click(controller.get(), R.id.ll_acmm_no_read);
        controller.recreate();
        CcMeMatterActivity cc = controller.get();
        waitFor(() -> rows(cc, R.id.rv_fcmam) == 4);
        assertTrue(cc.getSupportFragmentManager().findFragmentByTag("CcMeAllMatterFragment").isVisible());
        assertFalse(cc.getSupportFragmentManager().findFragmentByTag("CcMeNoReadMatterFragment").isVisible());
    }

    @Test
    public void ccToMeHasAllAndUnreadTabsAndMarksRead() throws Exception {
        login("13800000001");
        CcMeMatterActivity cc = open(CcMeMatterActivity.class, "抄送我的", 4);
        waitFor(() -> rows(cc, R.id.rv_fcmam) == 4);

        click(cc, R.id.ll_acmm_no_read);
        // Three of the four copied matters are unread.
        waitFor(() -> rows(cc, R.id.rv_fcmnrm) == 3);
        Activity unreadFound = search(cc, R.id.ll_fcmnrm_search, "报销");
        waitFor(() -> rowShowing(unreadFound.findViewById(R.id.rv_asm), "赵六的报销申请") != null);
        assertEquals(1, rows(unreadFound, R.id.rv_asm));
        filter(cc, R.id.tv_fcmnrm_filter, 2); // 审批类型 合同
        waitFor(() -> rows(cc, R.id.rv_fcmnrm) == 1);
        assertEquals("合同", ((TextView) cc.findViewById(R.id.tv_fcmnrm_all)).getText().toString());
        click(cc, R.id.iv_fcmnrm_clear);
        waitFor(() -> rows(cc, R.id.rv_fcmnrm) == 3);

        // Opening a contract's details and launching that screen marks it read, so the unread list
        // drops to two.
        rowShowing(cc.findViewById(R.id.rv_fcmnrm), "园区安防设备销售合同").findViewById(R.id.ll_im).performClick();
        Intent details = nextStarted();
        assertEquals(ContractDetailsActivity.class.getName(), details.getComponent().getClassName());
        start(ContractDetailsActivity.class, details);
        waitFor(() -> rows(cc, R.id.rv_fcmnrm) == 2);

        // Marking all as read empties the unread tab and shows its empty view.
        click(cc, R.id.tv_acmm_all_read);
        waitFor(() -> rows(cc, R.id.rv_fcmnrm) == 0);
        assertEquals(View.VISIBLE, cc.findViewById(R.id.ll_fcmnrm_no_examination).getVisibility());
        // The server also holds no unread copies for this user, which serverCall reports as null.
        assertNull(serverCall("13800000001", "mobile/processapproval/getApproveList?dataType=4&isNotRead=1", null));
    }
}
