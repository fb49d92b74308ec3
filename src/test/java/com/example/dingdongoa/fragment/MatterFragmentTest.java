package com.example.dingdongoa.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.example.dingdongoa.OaTestSupport;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.MainActivity;
import com.example.dingdongoa.activity.work.details.AccountDetailsActivity;
import com.example.dingdongoa.activity.work.details.ContractDetailsActivity;
import com.example.dingdongoa.activity.work.details.ProjectDetailsActivity;
import com.example.dingdongoa.base.BaseParams;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 6: the to-do tab: its tasks, a row's detail screen, agree, refuse, a task handled elsewhere. */
@Config(qualifiers = "h1600dp")
public class MatterFragmentTest extends OaTestSupport {

    private MainActivity main;
    private RecyclerView list;

    private void todoTab(String account) throws Exception {
        login(account);
        main = start(MainActivity.class);
        // Taking the permission request off the queue keeps later nextStarted and waitForStarted
        // calls on the intents the test itself causes.
        nextStarted(); // its permission request
        click(main, R.id.rl_am_matter);
        list = main.findViewById(R.id.rv_fm);
    }

    /** Opens 张三's tab and taps the row: its detail screen is asked for (the intent also takes the row count). */
    private Intent openRow(String title, Class<?> screen, String codeKey) throws Exception {
        todoTab("13800000001");
        waitFor(() -> rowShowing(list, title) != null);
        rowShowing(list, title).findViewById(R.id.rl_im).performClick();
        Intent intent = waitForStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (String key : new String[]{codeKey, "processId", "taskId"}) {
            // Each of the code key, processId and taskId must be non-empty; a missing extra gives
            // null here and throws instead of failing the assert.
            assertFalse(intent.getStringExtra(key).isEmpty());
        }
        // The row count rides in the intent only to return it to the caller, which reads it back
        // with getIntExtra.
        return intent.putExtra("count", list.getAdapter().getItemCount());
    }

    /** Taps agree or refuse on the row and confirms the reason dialog with the text. */
    private Dialog decide(String title, int button, String reason) {
        rowShowing(list, title).findViewById(button).performClick();
        // The reason dialog is taken as the latest dialog shown after the tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dr)).setText(reason);
        dialog.findViewById(R.id.tv_dr_confirm).performClick();
        return dialog;
    }

    /**
     * Waits for the expected toast, then requires the adapter to hold exactly count minus one rows
     * and the row to be gone from the screen.
     */
    private void gone(String title, int count, String toast) throws Exception {
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count - 1, list.getAdapter().getItemCount());
        assertNull(rowShowing(list, title));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void tabShowsTheOpenTasksRefreshesAndReloads() throws Exception {
        todoTab("13800000004");
        View empty = main.findViewById(R.id.ll_fm_no_matter);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        // 王五 agrees elsewhere, the contract waits for 赵六 now, and the push tells of it
        String processId = agreeElsewhere("13800000003", "监控平台运维服务合同");
        // The push body has type 1, the process id returned by agreeElsewhere as content, and
        // count 1; it is wrapped as the body of type-4 extras.
        String body = new JSONObject().put("type", 1).put("content", processId).put("count", 1).toString();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(MessageReceiver.ACTION_NOTIFICATION).putExtra("title", "")
                .putExtra("summary", "").putExtra("extraMap", new JSONObject().put("type", "4").put("body", body).toString()));
        // The push brings up the new-message bar, and tapping its refresh reloads the list with
        // the one waiting contract.
        waitFor(() -> main.findViewById(R.id.rl_fm_newMessage).getVisibility() == View.VISIBLE);
        click(main, R.id.tv_fm_refish);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        // (?s) lets . cross line breaks, so the pattern needs the contract title on the first line
        // and 80000.00 ending a later line.
        assertTrue(onScreen(list).matches("(?s)监控平台运维服务合同\n.*80000.00\n.*"));

        // Once this account also agrees, the task leaves its list, and a refresh pull with true
        // shows the empty view again.
        agreeElsewhere("13800000004", "监控平台运维服务合同");
        pull(main.findViewById(R.id.srl_fm), true);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void agreeSendsTheTypedOpinionAndDropsTheRowAndTheCounts() throws Exception {
        Intent record = openRow("园区安防设备销售合同", ContractDetailsActivity.class, "contractCode");
        int count = record.getIntExtra("count", 0);
        waitFor(() -> main.findViewById(R.id.tv_fw_ismy_approval).getVisibility() == View.VISIBLE);
        assertEquals("" + count, text(R.id.tv_fw_ismy_approval));
        // The main screen's to-do badge is seeded with the row count, so the drop to count minus 1
        // can be checked on it.
        BaseParams.todoCount = count; // as the last to-do push left it

        Dialog dialog = decide("园区安防设备销售合同", R.id.tv_im_agree, "同意，按合同执行");
        gone("园区安防设备销售合同", count, "审批已同意");
        // A successful confirm also closes the dialog.
        assertFalse(dialog.isShowing());
        assertEquals("" + (count - 1), text(R.id.tv_fw_ismy_approval));
        assertEquals("" + (count - 1), text(R.id.tv_am_todoCount));

        // The saved intent is reused with an empty taskId; the contract's history then shows 张三's
        // agreement and the opinion just typed.
        Activity contract = start(ContractDetailsActivity.class, record.putExtra("taskId", ""));
        waitFor(() -> onScreen(contract.getWindow().getDecorView()).contains("张三(已同意)"));
        assertTrue(onScreen(contract.getWindow().getDecorView()).contains("同意理由：同意，按合同执行"));
    }

    @Test
    public void refuseNeedsAReasonAndEndsTheTask() throws Exception {
        int count = openRow("智慧园区二期", ProjectDetailsActivity.class, "projectCode").getIntExtra("count", 0);
        // A reason of a single space is refused with a toast and the dialog stays open, so blank
        // text counts as no reason.
        Dialog dialog = decide("智慧园区二期", R.id.tv_im_refuse, " ");
        assertEquals("请填写拒绝理由", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_dr)).setText("预算过高");
        dialog.findViewById(R.id.tv_dr_confirm).performClick();
        gone("智慧园区二期", count, "审批已拒绝");
    }

    @Test
    public void taskHandledElsewhereLeavesTheList() throws Exception {
        int count = openRow("赵六的报销申请", AccountDetailsActivity.class, "paymentCode").getIntExtra("count", 0);
        // Another account agrees first, so 张三's agree gets the ended-approval toast, and the row
        // is still dropped from the list.
        agreeElsewhere("13800000002", "赵六的报销申请");
        decide("赵六的报销申请", R.id.tv_im_agree, "");
        gone("赵六的报销申请", count, "该审批已结束，无法操作");
    }
}
