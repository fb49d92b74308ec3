/*
 * Tests the approval detail screens for contracts, payments and projects. Each screen is reached
 * from a matter list or a message by tapping a row, taking the intent that the tap started, and
 * starting that class with it. The test then waits until the screen shows the expected text.
 * Deciding goes through a reason dialog. The tests check agreeing, refusing without and with a
 * reason, and acting on an approval that another account has already handled. They also check that
 * the applicant can edit and resubmit a refused application, and that opening a detail from a
 * message marks that message read.
 */
package com.example.dingdongoa.activity.work.details;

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
import com.example.dingdongoa.activity.MainActivity;
import com.example.dingdongoa.activity.matter.MatterListActivity;
import com.example.dingdongoa.activity.work.MessageActivity;
import com.example.dingdongoa.activity.work.submit.AddContractActivity;
import com.example.dingdongoa.mvp.model.work.details.MobileProjectInfoModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: the three approval detail screens, deciding there, and editing a refused application. */
@Config(qualifiers = "h1600dp")
public class DetailsActivityTest extends OaTestSupport {

    private static View matters(String title, int dataType) throws Exception {
        // The list title and dataType go in as extras. These tests use 1 for the applicant's own
        // list and 2 for the list waiting on the user.
        View list = start(MatterListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MatterListActivity.class)
                .putExtra("TitleName", title).putExtra("dataType", dataType)).findViewById(R.id.rv_aml);
        waitFor(() -> ((RecyclerView) list).getChildCount() > 0);
        return list;
    }

    /** Taps the row of a list and opens the screen it asks for, once that shows the text. */
    private static Activity open(View list, String row, String shows) throws Exception {
        // rowShowing is used here without a null check, so a missing row throws at once.
        rowShowing((ViewGroup) list, row).findViewById(R.id.ll_im).performClick();
        Intent intent = waitForStarted();
        // The class to start is read from the intent's component name, so the same helper serves
        // all three detail screens.
        Activity screen = start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        waitFor(() -> onScreen(screen.getWindow().getDecorView()).contains(shows));
        return screen;
    }

    private static Dialog decide(Activity screen, int button, String reason) {
        // The reason is typed into the dialog and confirmed. The dialog is returned so that a test
        // can fill it again when the confirm is refused.
        click(screen, button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dr)).setText(reason);
        dialog.findViewById(R.id.tv_dr_confirm).performClick();
        return dialog;
    }

    private static void toast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void contractShowsTheRecordPhotosFilesAndTheFlow() throws Exception {
        login("13800000001");
        Activity contract = open(matters("我发起的", 1), "监控平台运维服务合同", "审批中");
        String info = onScreen(contract.findViewById(R.id.tv_acd_info));
        for (String field : new String[]{"合同金额：80000.00", "签订时间：2025-05-28", "关联项目：智慧园区一期", "部门：叮咚科技有限公司 研发部"}) {
            assertTrue(field, info.contains(field));
        }
        // A pending approval shows its status in the blue colour and no decision buttons.
        assertEquals(contract.getResources().getColor(R.color.blue), ((TextView) contract.findViewById(R.id.tv_acd_status)).getCurrentTextColor());
        assertEquals(View.GONE, contract.findViewById(R.id.ll_acd_operation).getVisibility());
        assertTrue(onScreen(contract.findViewById(R.id.rv_acd_file)).contains("合同草案.txt"));
        // With activity checking on, an intent that no activity can handle fails, so tapping the
        // file gives the can't-open toast. Checking is turned off again so that later starts work.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app here opens it
        contract.findViewById(R.id.rv_acd_file).findViewById(R.id.tv_lf_look_file).performClick();
        assertEquals("无法打开后缀名为.txt的文件！", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        ViewGroup photos = contract.findViewById(R.id.gv_acd);
        assertEquals(2, photos.getChildCount());
        // Tapping the second of the two photos opens a preview that shows its position out of the
        // total.
        photos.getChildAt(1).findViewById(R.id.rl_ip).performClick();
        assertTrue(onScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("2/2"));

        RecyclerView flow = contract.findViewById(R.id.rv_acd_process);
        assertTrue(onScreen(flow).contains("张三发起申请"));
        assertTrue(onScreen(rowShowing(flow, "李四(已同意)")).contains("同意理由：同意"));
        assertTrue(onScreen(flow).contains("审批人\n王五等2人依次审批\n"));
        View cc = rowShowing(flow, "抄送(6人)");
        assertTrue(onScreen(cc).contains("0人已读"));
        ViewGroup people = cc.findViewById(R.id.gv_ibp);
        // The copy row lists five of its six people until its more button adds the last one.
        assertEquals(5, people.getChildCount());
        cc.findViewById(R.id.iv_ibp_more).performClick();
        waitFor(() -> people.getChildCount() == 6);
    }

    @Test
    public void agreeThereDropsTheTaskFromBothListsAndCloses() throws Exception {
        login("13800000001");
        MainActivity main = start(MainActivity.class);
        // The first intent is taken here, so the detail intent that open() waits for is the next
        // one.
        nextStarted(); // its permission request
        click(main, R.id.rl_am_matter);
        RecyclerView todo = main.findViewById(R.id.rv_fm);
        waitFor(() -> rowShowing(todo, "赵六的报销申请") != null);
        // The to-do count is saved so the list can later be checked to have lost exactly one task.
        int count = todo.getAdapter().getItemCount();
        View waiting = matters("待我审批", 2);

        Activity payment = open(waiting, "赵六的报销申请", "收款人：赵六");
        assertTrue(onScreen(payment.findViewById(R.id.tv_aad_info)).contains("付款总额：680.00"));
        // (?s) lets . match across lines, so the regex can check the order of the amount, item and
        // file lines in the details list.
        assertTrue(onScreen(payment.findViewById(R.id.rv_aad_details)).matches("(?s).*553.00\n.*差旅费\n.*北京往返高铁票\n发票清单.txt\n.*交通费\n.*"));

        decide(payment, R.id.tv_aad_agree, "票据齐全");
        toast("审批已同意");
        assertTrue(payment.isFinishing());
        // Agreeing removes the task from the main screen's list, which is still open.
        waitFor(() -> todo.getAdapter().getItemCount() == count - 1);
        waitFor(() -> {
            // Each poll advances 20 ms so that the matter list can reload and redraw before its
            // rows are searched.
            advance(20); // the lists reload and redraw
            return rowShowing((ViewGroup) waiting, "赵六的报销申请") == null;
        });
        assertNull(rowShowing(todo, "赵六的报销申请"));
        // The work tab's approval badge shows the reduced count as text.
        assertEquals("" + (count - 1), ((TextView) main.findViewById(R.id.tv_fw_ismy_approval)).getText().toString());
    }

    @Test
    public void refusedThereOrHandledElsewhereAndTheApplicantEditsTheRefused() throws Exception {
        login("13800000001");
        View waiting = matters("待我审批", 2);
        Activity project = open(waiting, "智慧园区二期", "项目名称：智慧园区二期");
        // Another account agrees to the approval while this screen is still open.
        agreeElsewhere("13800000002", "智慧园区二期");
        // Agreeing afterwards, even with an empty reason, gives the already-ended toast and closes
        // the screen.
        decide(project, R.id.tv_apd_agree, "");
        toast("该审批已结束，无法操作");
        assertTrue(project.isFinishing());
        // The waiting list reloads without that project and drops to two rows.
        waitFor(() -> ((RecyclerView) waiting).getAdapter().getItemCount() == 2);
        advance(100);
        assertNull(rowShowing((ViewGroup) waiting, "智慧园区二期"));

        Activity contract = open(waiting, "园区安防设备销售合同", "合同名称：园区安防设备销售合同");
        // Refusing with an empty reason only toasts, and the dialog stays open so a reason can be
        // added.
        Dialog dialog = decide(contract, R.id.tv_acd_refuse, "");
        assertEquals("请填写拒绝理由", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_dr)).setText("金额有误");
        dialog.findViewById(R.id.tv_dr_confirm).performClick();
        toast("审批已拒绝");
        assertTrue(contract.isFinishing());

        // The applicant's refused project offers re-editing, and the title-bar button starts the
        // edit with the project model as a parcelable extra.
        click(open(matters("我发起的", 1), "办公网络升级", "重新编辑"), R.id.tv_bt_right);
        Intent edit = nextStarted();
        assertEquals("办公网络升级", ((MobileProjectInfoModel) edit.getParcelableExtra("MobileProjectInfoModel")).getProjectName());

        // The test switches to the second account, which owns the refused contract.
        login("13800000002");
        click(open(matters("我发起的", 1), "园区安防设备销售合同", "拒绝理由：金额有误"), R.id.tv_bt_right);
        AddContractActivity form = start(AddContractActivity.class, nextStarted());
        assertEquals("园区安防设备销售合同", ((TextView) form.findViewById(R.id.etv_aac_contractName)).getText().toString());
        // The form must load its approval flow before it is submitted.
        waitFor(() -> onScreen(form.findViewById(R.id.mrv_aac_approval_process)).contains("张三"));
        click(form, R.id.bt_aac_submitProjectInfo);
        waitFor(form::isFinishing);
        // The resubmitted contract shows as pending again in the applicant's list.
        assertTrue(onScreen(rowShowing((ViewGroup) matters("我发起的", 1), "园区安防设备销售合同")).contains("审批中"));
    }

    @Test
    public void openedFromAMessageTurnsItRead() throws Exception {
        login("13800000001");
        String title = "李四提交的合同申请待您审批";
        RecyclerView list = start(MessageActivity.class).findViewById(R.id.rv_ame);
        waitFor(() -> rowShowing(list, title) != null);
        // The message starts unread, with its dot showing.
        assertEquals(View.VISIBLE, rowShowing(list, title).findViewById(R.id.v_im_read).getVisibility());

        Activity contract = open(list, title, "合同名称：园区安防设备销售合同");
        // The detail screen is started with a non-empty newsId extra that identifies the message.
        assertFalse(contract.getIntent().getStringExtra("newsId").isEmpty());
        // The dot goes out in the list that opened the detail, and a new list confirms the server
        // stored the read state.
        waitFor(() -> rowShowing(list, title).findViewById(R.id.v_im_read).getVisibility() == View.GONE);
        RecyclerView again = start(MessageActivity.class).findViewById(R.id.rv_ame);
        waitFor(() -> rowShowing(again, title) != null);
        assertEquals(View.GONE, rowShowing(again, title).findViewById(R.id.v_im_read).getVisibility());
    }
}
