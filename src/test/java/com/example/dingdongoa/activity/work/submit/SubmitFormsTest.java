package com.example.dingdongoa.activity.work.submit;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.dingdongoa.OaTestSupport;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.MainActivity;
import com.example.dingdongoa.activity.matter.MatterListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: the project, contract and expense forms, choosing a project, the approval chain. */
public class SubmitFormsTest extends OaTestSupport {

    @Test
    public void newProjectIsSubmittedAndReachesMineAndTheApproversToDo() throws Exception {
        login("13800000001");
        AddProjectActivity form = start(AddProjectActivity.class);
        View chain = form.findViewById(R.id.mrv_aap_approval_process);
        waitFor(() -> shown(chain).contains("部门审批|李四等1人或签|李四|抄送人|抄送(1人)|郑十"));
        click(form, R.id.ll_aap_project_type);
        choose(1);
        assertEquals("工程项目", text(form, R.id.tv_aap_project_type_name));
        type(form, R.id.etv_aap_projectName, "园区监控改造");
        type(form, R.id.etv_aap_projectBudget, "150000");
        waitFor(() -> shown(chain).contains("|总经理审批|王五等1人依次审批|"));
        type(form, R.id.etv_aap_header, "张三");
        click(form, R.id.ll_aap_startTime);
        pickDate(2025, 7, 1);
        click(form, R.id.ll_aap_endTime);
        pickDate(2025, 12, 31);
        assertEquals("2025-07-01", text(form, R.id.tv_aap_startTime));
        type(form, R.id.etv_aap_projectIntroduction, "监控设备更新");
        click(form, R.id.bt_aap_submitProjectInfo);
        waitFor(form::isFinishing);
        assertEquals("提交成功，请等待审批", ShadowToast.getTextOfLatestToast());

        assertTrue(mine().startsWith("园区监控改造|审批中|负责人：张三|"));
        login("13800000002");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_am_matter);
        waitFor(() -> shown(main.findViewById(R.id.rv_fm)).contains("园区监控改造"));
    }

    @Test
    public void projectChecksEachFieldAndKeepsEndAfterStart() throws Exception {
        login("13800000001");
        AddProjectActivity form = start(AddProjectActivity.class);
        submitShows(form, R.id.bt_aap_submitProjectInfo, "请选择项目类型");
        click(form, R.id.ll_aap_project_type);
        choose(0);
        submitShows(form, R.id.bt_aap_submitProjectInfo, "请输入项目名称");
        type(form, R.id.etv_aap_projectName, "P");
        submitShows(form, R.id.bt_aap_submitProjectInfo, "请输入项目预算");
        type(form, R.id.etv_aap_projectBudget, "10");
        submitShows(form, R.id.bt_aap_submitProjectInfo, "请输入负责人");
        type(form, R.id.etv_aap_header, "H");
        submitShows(form, R.id.bt_aap_submitProjectInfo, "请选择开始时间");
        click(form, R.id.ll_aap_startTime);
        pickDate(2025, 7, 1);
        submitShows(form, R.id.bt_aap_submitProjectInfo, "请选择结束时间");
        click(form, R.id.ll_aap_endTime);
        assertEquals("2025-07-01", day(latestDatePicker().getDatePicker().getMinDate()));
        pickDate(2025, 8, 1);
        click(form, R.id.ll_aap_startTime);
        assertEquals("2025-08-01", day(latestDatePicker().getDatePicker().getMaxDate()));
        submitShows(form, R.id.bt_aap_submitProjectInfo, "请输入项目介绍");
        assertFalse(form.isFinishing());
    }

    @Test
    public void newContractShowsCapitalAmountAndReloadsTheChain() throws Exception {
        login("13800000001");
        AddContractActivity form = start(AddContractActivity.class);
        View chain = form.findViewById(R.id.mrv_aac_approval_process);
        waitFor(() -> shown(chain).contains("|部门审批|"));
        type(form, R.id.etv_aac_money, "600000");
        assertEquals("大写：陆拾万元整", text(form, R.id.tv_aac_ACapital));
        waitFor(() -> shown(chain).contains("|总经理审批|王五等2人依次审批|王五|赵六|财务会签|赵六等4人会签|赵六|孙七|"));
        visible(chain, R.id.ll_iap_all).performClick();
        Intent all = nextStarted();
        AllApprovalPeopleActivity people = start(AllApprovalPeopleActivity.class, all);
        advance(100);
        assertEquals("审批人员|赵六|孙七|周八|吴九", shown(people.findViewById(R.id.tv_bt_title).getRootView()));

        click(form, R.id.ll_aac_contract_type);
        choose(2);
        click(form, R.id.ll_aac_maney_type);
        choose(1);
        assertEquals("服务合同付款", text(form, R.id.tv_aac_contract_type) + text(form, R.id.tv_aac_maney_type));
        type(form, R.id.etv_aac_contractName, "运维服务合同");
        click(form, R.id.ll_aac_contract_startTime);
        pickDate(2025, 7, 1);
        click(form, R.id.ll_aac_contract_endTime);
        pickDate(2026, 6, 30);
        click(form, R.id.ll_aac_contract_time);
        pickDate(2025, 6, 20);
        int[] fields = {R.id.etv_aac_partyA, R.id.etv_aac_partyAContact, R.id.etv_aac_partyATel, R.id.etv_aac_partyB,
                R.id.etv_aac_partyBContact, R.id.etv_aac_partyBTel, R.id.etv_aac_content};
        for (int id : fields) {
            type(form, id, "x" + id);
        }
        click(form, R.id.bt_aac_submitProjectInfo);
        waitFor(form::isFinishing);
        assertEquals("提交成功，请等待审批", ShadowToast.getTextOfLatestToast());
        assertTrue(mine().startsWith("运维服务合同|审批中|合同总额：600000.00|"));
    }

    @Test
    public void contractChecksEachFieldAndClearedAmountShowsBareCapital() throws Exception {
        login("13800000001");
        AddContractActivity form = start(AddContractActivity.class);
        int submit = R.id.bt_aac_submitProjectInfo;
        submitShows(form, submit, "请选择合同类型");
        click(form, R.id.ll_aac_contract_type);
        choose(0);
        submitShows(form, submit, "请选择收付款类型");
        click(form, R.id.ll_aac_maney_type);
        choose(0);
        submitShows(form, submit, "请输入合同名称");
        type(form, R.id.etv_aac_contractName, "C");
        submitShows(form, submit, "请输入合同金额");
        type(form, R.id.etv_aac_money, "1234.5");
        assertEquals("大写：壹仟贰佰叁拾肆元伍角", text(form, R.id.tv_aac_ACapital));
        submitShows(form, submit, "请选择合同开始时间");
        int[] dates = {R.id.ll_aac_contract_startTime, R.id.ll_aac_contract_endTime, R.id.ll_aac_contract_time};
        String[] dateMsgs = {"请选择合同结束时间", "请选择合同签订时间", "请输入甲方单位"};
        for (int i = 0; i < dates.length; i++) {
            click(form, dates[i]);
            pickDate(2025, 7, 1 + i);
            submitShows(form, submit, dateMsgs[i]);
        }
        int[] fields = {R.id.etv_aac_partyA, R.id.etv_aac_partyAContact, R.id.etv_aac_partyATel, R.id.etv_aac_partyB,
                R.id.etv_aac_partyBContact, R.id.etv_aac_partyBTel};
        String[] msgs = {"请输入甲方联系人", "请输入甲方联系人电话", "请输入乙方单位", "请输入乙方联系人", "请输入乙方联系人电话", "请输入合同主要内容"};
        for (int i = 0; i < fields.length; i++) {
            type(form, fields[i], "v");
            submitShows(form, submit, msgs[i]);
        }
        type(form, R.id.etv_aac_money, "");
        assertEquals("大写", text(form, R.id.tv_aac_ACapital));
        submitShows(form, submit, "请输入合同金额");
    }

    @Test
    public void chooseProjectNarrowsAsTypedAndReturnsItToTheForm() throws Exception {
        login("13800000001");
        AddContractActivity form = start(AddContractActivity.class);
        click(form, R.id.ll_aac_select_project);
        Intent asked = nextStarted();
        SelectProjectActivity select = start(SelectProjectActivity.class, asked);
        View list = select.findViewById(R.id.mrv_asp);
        waitFor(() -> shown(list).equals("智慧园区一期|XM20250106001|2025-01-06| 至 |2025-12-31|移动办公平台|XM20250217002|2025-02-17| 至 "
                + "|2025-09-30|数据中心改造|XM20250303003|2025-03-03| 至 |2026-03-31"));
        type(select, R.id.etv_asp, "xm20250217");
        waitFor(() -> shown(list).startsWith("移动办公平台|") && ((RecyclerView) list).getChildCount() == 1);
        type(select, R.id.etv_asp, "改造");
        waitFor(() -> shown(list).startsWith("数据中心改造|") && ((RecyclerView) list).getChildCount() == 1);
        type(select, R.id.etv_asp, "无此项目");
        waitFor(() -> ((RecyclerView) list).getChildCount() == 0);
        type(select, R.id.etv_asp, "智慧");
        waitFor(() -> ((RecyclerView) list).getChildCount() == 1);
        ((RecyclerView) list).getChildAt(0).findViewById(R.id.ll_isp).performClick();
        assertTrue(select.isFinishing());
        shadowOf(form).receiveResult(asked, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("智慧园区一期", text(form, R.id.tv_aac_select_project));
    }

    @Test
    public void newExpenseAddsAndRemovesLinesWithTheTotal() throws Exception {
        login("13800000001");
        AddExpenseActivity form = start(AddExpenseActivity.class);
        View chain = form.findViewById(R.id.mrv_aae_approval_process);
        RecyclerView lines = form.findViewById(R.id.mrv_aae);
        waitFor(() -> shown(chain).contains("|部门审批|"));
        assertEquals("报销明细（1）", shown(lines).split("\\|")[0]);
        assertEquals(View.GONE, lines.getChildAt(0).findViewById(R.id.tv_iei_delect).getVisibility());
        click(form, R.id.ll_aae_add_expense);
        advance(100);
        assertEquals(2, lines.getChildCount());
        type(lines.getChildAt(0), R.id.etv_iei_money, "3000");
        type(lines.getChildAt(1), R.id.etv_iei_money, "2500");
        assertEquals("5500.00", text(form, R.id.tv_aae_money));
        waitFor(() -> shown(chain).contains("|财务审批|赵六等2人或签|"));
        lines.getChildAt(1).findViewById(R.id.tv_iei_delect).performClick();
        advance(100);
        assertEquals(1, lines.getChildCount());
        assertEquals("3000.00", text(form, R.id.tv_aae_money));
        waitFor(() -> !shown(chain).contains("财务审批"));

        lines.getChildAt(0).findViewById(R.id.ll_iei_expenseType).performClick();
        choose(2);
        type(lines.getChildAt(0), R.id.etv_iei_expenseValue, "客户接待");
        assertTrue(shown(lines).contains("餐饮费"));
        type(form, R.id.etv_aae_payee, "张三");
        type(form, R.id.etv_aae_bank, "招商银行");
        type(form, R.id.etv_aae_bankAccount, "6225880000000000");
        click(form, R.id.bt_aae_submitPaymentInfo);
        waitFor(form::isFinishing);
        assertEquals("提交成功，请等待审批", ShadowToast.getTextOfLatestToast());
        assertTrue(mine().startsWith("张三的报销申请|审批中|报销金额：3000.00|"));
    }

    @Test
    public void expenseChecksEveryLineAndThePayee() throws Exception {
        login("13800000001");
        AddExpenseActivity form = start(AddExpenseActivity.class);
        RecyclerView lines = form.findViewById(R.id.mrv_aae);
        int submit = R.id.bt_aae_submitPaymentInfo;
        advance(100);
        type(lines.getChildAt(0), R.id.etv_iei_money, "10");
        click(form, R.id.ll_aae_add_expense);
        advance(100);
        submitShows(form, submit, "请选择报销类别");
        lines.getChildAt(0).findViewById(R.id.ll_iei_expenseType).performClick();
        choose(0);
        submitShows(form, submit, "请输入报销说明");
        type(lines.getChildAt(0), R.id.etv_iei_expenseValue, "d");
        submitShows(form, submit, "请输入报销金额");
        type(lines.getChildAt(1), R.id.etv_iei_money, "20");
        lines.getChildAt(1).findViewById(R.id.ll_iei_expenseType).performClick();
        choose(1);
        type(lines.getChildAt(1), R.id.etv_iei_expenseValue, "d");
        submitShows(form, submit, "请输入收款人");
        type(form, R.id.etv_aae_payee, "p");
        submitShows(form, submit, "请输入开户行");
        type(form, R.id.etv_aae_bank, "b");
        submitShows(form, submit, "请输入银行账号");
        assertEquals("30.00", text(form, R.id.tv_aae_money));
    }

    /** The rows of 我发起的, as the work tab opens it. */
    private static String mine() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatterListActivity.class)
                .putExtra("TitleName", "我发起的").putExtra("dataType", 1);
        View rows = start(MatterListActivity.class, intent).findViewById(R.id.rv_aml);
        waitFor(() -> ((RecyclerView) rows).getChildCount() > 0);
        return shown(rows);
    }

    private static void submitShows(Activity form, int submit, String msg) {
        click(form, submit);
        assertEquals(msg, ShadowToast.getTextOfLatestToast());
    }

    private static void type(Activity activity, int id, String value) {
        type(activity.getWindow().getDecorView(), id, value);
    }

    private static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the dictionary dialog, ticks its row and confirms. */
    private static void choose(int row) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.mrv_dsi)).getChildCount() > row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RecyclerView) dialog.findViewById(R.id.mrv_dsi)).getChildAt(row).findViewById(R.id.ll_disi).performClick();
        advance(100);
        dialog.findViewById(R.id.bt_dsi_determine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DatePickerDialog latestDatePicker() {
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    private static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = latestDatePicker();
        dialog.getDatePicker().updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** The first shown view with this id under the root. */
    private static View visible(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = visible(((ViewGroup) root).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String shown(View view) {
        String r = onScreen(view).replace('\n', '|');
        System.out.println("DBG " + r);
        return r;
    }
}
