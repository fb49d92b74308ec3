/*
 * Tests the message list against the test server. The checks cover paging on pull up, refreshing
 * on pull down and the empty view. Select mode is checked as it marks messages read and deletes
 * them. Results are checked in the open list, in the work tab's message dot and in a freshly
 * started list that reloads from the server. The helpers read only the rows that are laid out, so
 * a test scrolls before reading the end of the list.
 */
package com.example.dingdongoa.activity.work;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.dingdongoa.OaTestSupport;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 5: the message list, its paging and its select mode. */
public class MessageActivityTest extends OaTestSupport {

    private static String title(RecyclerView list, int row) {
        // row is a child index among laid-out views, not an adapter position.
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_im_title)).getText().toString();
    }

    private static int unreadDots(RecyclerView list) {
        // Only attached children are counted, so unread rows that are scrolled out of view are not
        // included.
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            n += list.getChildAt(i).findViewById(R.id.v_im_read).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }

    private static void scrollToEnd(RecyclerView list) {
        // The last adapter position is the count minus one; an empty list would pass -1 here.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        advance(1000); // lays the list out and lets the last pull end
    }

    @Test
    public void listPagesOnPullUpAndRefreshesOnPullDown() throws Exception {
        login("13800000001");
        MessageActivity messages = start(MessageActivity.class);
        assertEquals("消息提醒", ((TextView) messages.findViewById(R.id.tv_bt_title)).getText().toString());
        RecyclerView list = messages.findViewById(R.id.rv_ame);
        View refresh = messages.findViewById(R.id.srl_ame);
        // The first page holds ten messages.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // newest first: the latest approval message heads the list
        assertEquals("赵六提交的报销申请待您审批", title(list, 0));
        assertEquals(View.GONE, messages.findViewById(R.id.ll_ame_no_message).getVisibility());

        scrollToEnd(list);
        pull(refresh, false);
        // A pull up at the end loads the second page, which adds seven and brings the total to 17.
        waitFor(() -> list.getAdapter().getItemCount() == 17);
        scrollToEnd(list);
        assertEquals("系统升级通知", title(list, list.getChildCount() - 1));
        // A third pull up only toasts that there is no more, and the count stays at 17.
        pull(refresh, false);
        assertEquals("已是最后一页", ShadowToast.getTextOfLatestToast());
        assertEquals(17, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        advance(1000);
        // A pull down from the top reloads from the first page, which brings the list back to ten.
        pull(refresh, true);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void withoutMessagesTheEmptyViewShows() throws Exception {
        login("13800000004");
        MessageActivity messages = start(MessageActivity.class);
        waitFor(() -> messages.findViewById(R.id.ll_ame_no_message).getVisibility() == View.VISIBLE);
    }

    @Test
    public void selectModeMarksReadAndDeletesOnTheServerAndTheDotFollows() throws Exception {
        login("13800000002");
        MainActivity main = startMain();
        // The work tab's dot must show the unread messages before any are marked.
        waitFor(() -> main.findViewById(R.id.v_fw_message).getVisibility() == View.VISIBLE);
        MessageActivity messages = start(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_ame);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        TextView edit = messages.findViewById(R.id.tv_bt_right);
        assertEquals("编辑", edit.getText().toString());
        edit.performClick();
        assertEquals("取消", edit.getText().toString());
        assertEquals(View.VISIBLE, messages.findViewById(R.id.ll_ame_operation).getVisibility());
        // Marking read with nothing selected only toasts.
        click(messages, R.id.tv_ame_read);
        assertEquals("请选择消息", ShadowToast.getTextOfLatestToast());

        // two rows marked read
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        click(messages, R.id.tv_ame_read);
        waitFor(() -> "编辑".equals(edit.getText().toString()));
        assertEquals(View.GONE, messages.findViewById(R.id.ll_ame_operation).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.v_im_read).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.v_im_read).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.v_im_read).getVisibility());

        // the third row deleted
        String third = title(list, 2);
        edit.performClick();
        list.getChildAt(2).performClick();
        click(messages, R.id.tv_ame_delete);
        // Deleting the selected row takes the count from eight to seven, and its title no longer
        // shows.
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        assertTrue(rowShowing(list, third) == null);

        // select-all on and off again leaves nothing picked
        edit.performClick();
        click(messages, R.id.cb_ame_all);
        advance(20); // the rows redraw checked
        click(messages, R.id.cb_ame_all);
        advance(20);
        // The toast count must rise by exactly one. This proves that this tap alone gave the
        // nothing-selected toast after select-all was turned on and then off.
        int toasts = ShadowToast.shownToastCount();
        click(messages, R.id.tv_ame_read);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("请选择消息", ShadowToast.getTextOfLatestToast());
        // This leaves select mode, and the next tap enters it again with nothing selected.
        edit.performClick();

        // all the rest marked read: the work tab's dot goes out
        edit.performClick();
        click(messages, R.id.cb_ame_all);
        click(messages, R.id.tv_ame_read);
        // Once every row is read, the dot on the already running work tab also goes out.
        waitFor(() -> unreadDots(list) == 0);
        assertEquals(View.GONE, main.findViewById(R.id.v_fw_message).getVisibility());

        // A new list loads from the server again, so it shows the read state and the deletion were
        // stored there.
        MessageActivity again = start(MessageActivity.class);
        RecyclerView reloaded = again.findViewById(R.id.rv_ame);
        waitFor(() -> reloaded.getAdapter().getItemCount() == 7);
        assertEquals(0, unreadDots(reloaded));
        assertTrue(rowShowing(reloaded, third) == null);
    }
}
