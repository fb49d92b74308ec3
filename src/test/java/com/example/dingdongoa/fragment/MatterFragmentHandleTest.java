package com.example.dingdongoa.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.dingdongoa.OaTestSupport;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.MainActivity;
import com.example.dingdongoa.activity.work.details.ContractDetailsActivity;
import com.example.dingdongoa.base.BaseParams;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.dingdongoa.fragment.MatterFragmentTest.todoTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 6: agree and refuse from the to-do tab, and a task that can no longer be handled. */
@Config(qualifiers = "h1600dp")
public class MatterFragmentHandleTest extends OaTestSupport {

    private MainActivity main;
    private RecyclerView list;

    private int openTab(String title) throws Exception {
        main = todoTab("13800000001");
        list = main.findViewById(R.id.rv_fm);
        waitFor(() -> rowShowing(list, title) != null);
        return list.getAdapter().getItemCount();
    }

    /** Taps agree or refuse on the row and confirms the reason dialog with the text. */
    private Dialog decide(String title, int button, String reason) {
        rowShowing(list, title).findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dr)).setText(reason);
        dialog.findViewById(R.id.tv_dr_confirm).performClick();
        return dialog;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void agreeSendsTheTypedOpinionAndDropsTheRowAndTheCounts() throws Exception {
        int count = openTab("园区安防设备销售合同");
        waitFor(() -> main.findViewById(R.id.tv_fw_ismy_approval).getVisibility() == View.VISIBLE);
        assertEquals("" + count, text(R.id.tv_fw_ismy_approval));
        BaseParams.todoCount = count; // as the last to-do push left it
        rowShowing(list, "园区安防设备销售合同").findViewById(R.id.rl_im).performClick();
        Intent record = waitForStarted().putExtra("taskId", "");

        Dialog dialog = decide("园区安防设备销售合同", R.id.tv_im_agree, "同意，按合同执行");
        waitFor(() -> "审批已同意".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        assertEquals(count - 1, list.getAdapter().getItemCount());
        assertNull(rowShowing(list, "园区安防设备销售合同"));
        assertEquals("" + (count - 1), text(R.id.tv_fw_ismy_approval));
        assertEquals("" + (count - 1), text(R.id.tv_am_todoCount));

        Activity contract = start(ContractDetailsActivity.class, record);
        waitFor(() -> onScreen(contract.getWindow().getDecorView()).contains("张三(已同意)"));
        assertTrue(onScreen(contract.getWindow().getDecorView()).contains("同意理由：同意，按合同执行"));
    }

    @Test
    public void refuseNeedsAReasonAndEndsTheTask() throws Exception {
        int count = openTab("智慧园区二期");
        Dialog dialog = decide("智慧园区二期", R.id.tv_im_refuse, " ");
        assertEquals("请填写拒绝理由", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_dr)).setText("预算过高");
        dialog.findViewById(R.id.tv_dr_confirm).performClick();
        waitFor(() -> "审批已拒绝".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count - 1, list.getAdapter().getItemCount());
        assertNull(rowShowing(list, "智慧园区二期"));

        JsonObject applied = serverCall("13800000003", "mobile/processapproval/getApproveList?dataType=1&pageNum=1",
                null).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("已拒绝", applied.get("approveStatusStr").getAsString());
    }

    @Test
    public void taskHandledElsewhereLeavesTheList() throws Exception {
        int count = openTab("赵六的报销申请");
        agreeElsewhere("13800000002", "赵六的报销申请");
        decide("赵六的报销申请", R.id.tv_im_agree, "");
        waitFor(() -> "该审批已结束，无法操作".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count - 1, list.getAdapter().getItemCount());
        assertNull(rowShowing(list, "赵六的报销申请"));
    }
}
