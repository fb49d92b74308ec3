/*
 * Tests that a message row opens the details screen, marks the message read, and that deleting it
 * from that screen removes it from the list and from the server. The first test follows one
 * message through this path. The second checks that approval messages start account, project or
 * contract details with newsId, a code, processId and taskId extras. Both use messageList and row.
 * The list activity stays alive while other screens start, so later waits can watch its rows
 * refresh.
 */
package com.example.dingdongoa.activity.work.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.dingdongoa.OaTestSupport;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.work.MessageActivity;
import com.example.dingdongoa.activity.work.details.AccountDetailsActivity;
import com.example.dingdongoa.activity.work.details.ContractDetailsActivity;
import com.example.dingdongoa.activity.work.details.ProjectDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 5: a message opened from the list, read on return, deleted from its details. */
public class MessageDetailsActivityTest extends OaTestSupport {

    /**
     * Logs in before starting the list so its load runs under that session. It then waits for
     * exactly ten rows, so each test starts from the same full set.
     */
    private static RecyclerView messageList() throws Exception {
        login("13800000001");
        RecyclerView list = start(MessageActivity.class).findViewById(R.id.rv_ame);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        return list;
    }

    /**
     * Scrolls to each position in turn and lets time pass so the RecyclerView binds that row. It
     * returns the first bound row showing the title, or null if no position shows it; the delete
     * test depends on that null.
     */
    private static View row(RecyclerView list, String title) throws Exception {
        View[] row = new View[1];
        for (int i = 0; row[0] == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            advance(100);
            row[0] = rowShowing(list, title);
        }
        return row[0];
    }

    private static String text(MessageDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void openedMessageShowsTurnsReadAndItsDeleteDropsIt() throws Exception {
        RecyclerView list = messageList();
        View row = row(list, "年度体检预约");
        assertEquals(View.VISIBLE, row.findViewById(R.id.v_im_read).getVisibility());
        row.performClick();
        Intent open = nextStarted();
        assertEquals(MessageDetailsActivity.class.getName(), open.getComponent().getClassName());
        MessageDetailsActivity details = start(MessageDetailsActivity.class, open);
        waitFor(() -> "年度体检预约".equals(text(details, R.id.tv_amd_title)));
        assertEquals("推送时间：2025-05-21 09:21", text(details, R.id.tv_amd_time));
        assertEquals("年度体检预约：请各位同事知悉，详情请留意后续安排。", text(details, R.id.tv_amd_message));
        // Looks the row up again instead of reusing the earlier view, because a refreshed list may
        // bind the title to a new view. The test waits until that view's unread marker is GONE.
        waitFor(() -> row(list, "年度体检预约").findViewById(R.id.v_im_read).getVisibility() == View.GONE);

        // The title bar's right button deletes the open message.
        click(details, R.id.tv_bt_right);
        waitFor(details::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Ten rows before the delete, so one successful delete leaves nine.
        assertEquals(9, list.getAdapter().getItemCount());
        assertNull(row(list, "年度体检预约"));

        // the server no longer has it
        MessageDetailsActivity gone = start(MessageDetailsActivity.class, open);
        waitFor(() -> "消息不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(gone, R.id.tv_amd_title));
    }

    @Test
    public void approvalMessagesOpenTheirDetailsWithTheNewsId() throws Exception {
        RecyclerView list = messageList();
        // These four arrays are parallel. Index i pairs a row title with the screen it opens, the
        // extra holding its code and its expected newsId. For example, index 0 pairs the expense
        // row with AccountDetailsActivity, paymentCode and "25".
        String[] titles = {"赵六提交的报销申请待您审批", "王五提交的项目申请待您审批", "李四提交的合同申请待您审批"};
        Class<?>[] screens = {AccountDetailsActivity.class, ProjectDetailsActivity.class, ContractDetailsActivity.class};
        String[] codes = {"paymentCode", "projectCode", "contractCode"};
        String[] newsIds = {"25", "23", "22"};
        for (int i = 0; i < titles.length; i++) {
            row(list, titles[i]).performClick();
            Intent open = nextStarted();
            assertEquals(screens[i].getName(), open.getComponent().getClassName());
            assertEquals(newsIds[i], open.getStringExtra("newsId"));
            // The code, processId and taskId values are only checked to be present, not matched to
            // exact values.
            assertTrue(open.getStringExtra(codes[i]).length() > 0);
            assertTrue(open.getStringExtra("processId").length() > 0);
            assertTrue(open.getStringExtra("taskId").length() > 0);
        }
        // the payment details, once loaded, turn its message read
        row(list, titles[0]).performClick();
        start(AccountDetailsActivity.class, nextStarted());
        waitFor(() -> row(list, titles[0]).findViewById(R.id.v_im_read).getVisibility() == View.GONE);
    }
}
