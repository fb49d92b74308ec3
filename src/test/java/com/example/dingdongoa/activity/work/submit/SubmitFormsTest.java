/*
 * Drives the project, contract and expense submit forms against the test server. It covers field
 * checks in the order the forms run them, approval chains that change with the amount, photo and
 * file picking with their upload dialogs, choosing a project, and submitted items appearing in
 * other lists. The helpers at the end stand in for the user: type sets text and idles the main
 * looper, choose ticks a dictionary dialog row, and pickDate sets the latest DatePickerDialog.
 * pick and confirm hand picker results back through receiveResult. shown flattens a view's texts
 * with '|' so chains and lists compare as strings. Tests that stop the server assign a new
 * OaServer and log in again before going on.
 */
package com.example.dingdongoa.activity.work.submit;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.dingdongoa.OaTestSupport;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.MainActivity;
import com.example.dingdongoa.activity.matter.MatterListActivity;
import com.example.dingdongoa.adapter.AddPhotoAdapter;
import com.example.dingdongoa.utils.DateUtil;
import com.example.dingdongoa.view.imagepicker.ImageGridActivity;
import com.example.filepicker.FilePickerActivity;
import com.example.filepicker.PickerManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oaserver.OaServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: the project, contract and expense forms, their photos and attachments, choosing a project, the approval chain. */
public class SubmitFormsTest extends OaTestSupport {

    @Test
    public void newProjectIsSubmittedAndReachesMineAndTheApproversToDo() throws Exception {
        login("13800000001");
        AddProjectActivity form = start(AddProjectActivity.class);
        View chain = form.findViewById(R.id.mrv_aap_approval_process);
        // The chain loads asynchronously, so the test waits for its flattened text rather than
        // asserting at once.
        waitFor(() -> shown(chain).contains("部门审批|李四等1人或签|李四|抄送人|抄送(1人)|郑十"));
        click(form, R.id.ll_aap_project_type);
        // Dictionary rows are chosen by index; row 1 is the one the next line expects to read
        // 工程项目.
        choose(1);
        assertEquals("工程项目", text(form, R.id.tv_aap_project_type_name));
        type(form, R.id.etv_aap_projectName, "园区监控改造");
        type(form, R.id.etv_aap_projectBudget, "150000");
        // The chain is waited on again after the budget is typed. Entering 150000 makes a general
        // manager step appear that was not in the first chain.
        waitFor(() -> shown(chain).contains("|总经理审批|王五等1人依次审批|"));
        type(form, R.id.etv_aap_header, "张三");
        click(form, R.id.ll_aap_startTime);
        // pickDate takes a 1-based month, so 7 means July.
        pickDate(2025, 7, 1);
        click(form, R.id.ll_aap_endTime);
        pickDate(2025, 12, 31);
        type(form, R.id.etv_aap_projectIntroduction, "监控设备更新");
        click(form, R.id.bt_aap_submitProjectInfo);
        waitFor(form::isFinishing);
        assertEquals("提交成功，请等待审批", ShadowToast.getTextOfLatestToast());

        // mine lists items started by the current user. Only the start of the first row is pinned:
        // name, status and header.
        assertTrue(mine().startsWith("园区监控改造|审批中|负责人：张三|"));
        // Switches to a second user. The new project must reach the matter list on that user's
        // main screen.
        login("13800000002");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_am_matter);
        waitFor(() -> shown(main.findViewById(R.id.rv_fm)).contains("园区监控改造"));
    }

    @Test
    public void projectChecksEachFieldAndKeepsEndAfterStart() throws Exception {
        login("13800000001");
        AddProjectActivity form = start(AddProjectActivity.class);
        int submit = R.id.bt_aap_submitProjectInfo;
        // Each submitShows expects the toast for the first unfilled field. Fields are filled one
        // at a time in exactly the order the form checks them.
        submitShows(form, submit, "请选择项目类型");
        click(form, R.id.ll_aap_project_type);
        choose(0);
        submitShows(form, submit, "请输入项目名称");
        type(form, R.id.etv_aap_projectName, "P");
        submitShows(form, submit, "请输入项目预算");
        type(form, R.id.etv_aap_projectBudget, "10");
        submitShows(form, submit, "请输入负责人");
        type(form, R.id.etv_aap_header, "H");
        submitShows(form, submit, "请选择开始时间");
        click(form, R.id.ll_aap_startTime);
        pickDate(2025, 7, 1);
        submitShows(form, submit, "请选择结束时间");
        click(form, R.id.ll_aap_endTime);
        // Opening the end picker after choosing a start sets its minimum date to that start date.
        assertEquals("2025-07-01", DateUtil.dateToyyyyMMDD(latestDatePicker().getDatePicker().getMinDate()));
        pickDate(2025, 8, 1);
        click(form, R.id.ll_aap_startTime);
        // Likewise, once an end date is chosen, reopening the start picker caps its maximum at
        // that end date.
        assertEquals("2025-08-01", DateUtil.dateToyyyyMMDD(latestDatePicker().getDatePicker().getMaxDate()));
        submitShows(form, submit, "请输入项目介绍");
        // The introduction is still empty, so the form must stay open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void submitIsRefusedWhileNoApprovalChainIsLoaded() throws Exception {
        login("13800000001");
        // The server is stopped before the form opens, so the chain load at start fails while
        // every field is filled offline. After the restart and login the type choice works, yet
        // submit is still refused with the toast below.
        server.stop();
        AddProjectActivity form = start(AddProjectActivity.class);
        type(form, R.id.etv_aap_projectName, "P");
        type(form, R.id.etv_aap_projectBudget, "10");
        type(form, R.id.etv_aap_header, "H");
        type(form, R.id.etv_aap_projectIntroduction, "I");
        click(form, R.id.ll_aap_startTime);
        pickDate(2025, 7, 1);
        click(form, R.id.ll_aap_endTime);
        pickDate(2025, 7, 2);
        server = OaServer.start();
        login("13800000001");
        click(form, R.id.ll_aap_project_type);
        choose(0);
        submitShows(form, R.id.bt_aap_submitProjectInfo, "无法执行操作，请联系管理员");
        assertFalse(form.isFinishing());
    }

    @Test
    public void newContractShowsCapitalAmountAndReloadsTheChain() throws Exception {
        login("13800000001");
        AddContractActivity form = start(AddContractActivity.class);
        View chain = form.findViewById(R.id.mrv_aac_approval_process);
        waitFor(() -> shown(chain).contains("|部门审批|"));
        type(form, R.id.etv_aac_money, "600000");
        // The capital-amount label updates as the amount is typed, without waiting for the server.
        assertEquals("大写：陆拾万元整", text(form, R.id.tv_aac_ACapital));
        // At 600000 the chain grows a two-person sequential manager step and a four-person
        // countersign step. Only the first two countersign people are shown in the row.
        waitFor(() -> shown(chain).contains("|总经理审批|王五等2人依次审批|王五|赵六|财务会签|赵六等4人会签|赵六|孙七|"));
        // Child 2 of the countersign people grid comes after the two shown names and opens the
        // full list.
        View people = rowShowing((ViewGroup) chain, "财务会签").findViewById(R.id.mgv_iap);
        ((ViewGroup) people).getChildAt(2).findViewById(R.id.ll_iap_all).performClick();
        AllApprovalPeopleActivity all = start(AllApprovalPeopleActivity.class, nextStarted());
        advance(100);
        // The full list shows all four countersigners, not just the two in the row.
        assertEquals("审批人员|赵六|孙七|周八|吴九|", shown(all.getWindow().getDecorView()));

        click(form, R.id.ll_aac_contract_type);
        choose(2);
        click(form, R.id.ll_aac_maney_type);
        choose(1);
        // Both chosen labels are checked with one assertion on their joined text.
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
            // "x" + id gives every field a different non-empty value.
            type(form, id, "x" + id);
        }
        click(form, R.id.bt_aac_submitProjectInfo);
        waitFor(form::isFinishing);
        assertEquals("提交成功，请等待审批", ShadowToast.getTextOfLatestToast());
        // The amount is listed with two decimals: 600000 becomes 600000.00.
        assertTrue(mine().startsWith("运维服务合同|审批中|合同总额：600000.00|"));
    }

    @Test
    public void contractChecksTheChoicesAndAmountAndClearedAmountShowsBareCapital() throws Exception {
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
        type(form, R.id.etv_aac_money, "1234.5");
        // 1234.5 gives both a yuan part and a jiao part for the decimal.
        assertEquals("大写：壹仟贰佰叁拾肆元伍角", text(form, R.id.tv_aac_ACapital));
        submitShows(form, submit, "请选择合同开始时间");
        // Clearing the amount leaves only the bare label, with no colon or digits.
        type(form, R.id.etv_aac_money, "");
        assertEquals("大写", text(form, R.id.tv_aac_ACapital));
        type(form, R.id.etv_aac_money, "05"); // a leading zero before a digit is refused
        // The refused input leaves the field empty. Submit now reports the amount before the start
        // time, so the amount is checked before the dates.
        assertEquals("", text(form, R.id.etv_aac_money));
        submitShows(form, submit, "请输入合同金额");
    }

    @Test
    public void chooseProjectNarrowsAsTypedAndReturnsItToTheForm() throws Exception {
        login("13800000001");
        AddContractActivity form = start(AddContractActivity.class);
        SelectProjectActivity select = clickToStart(form, R.id.ll_aac_select_project, SelectProjectActivity.class);
        RecyclerView list = select.findViewById(R.id.mrv_asp);
        // The unfiltered list shows three projects.
        waitFor(() -> list.getChildCount() == 3);
        assertTrue(shown(list).startsWith("智慧园区一期|XM20250106001|2025-01-06| 至 |2025-12-31|移动办公平台|"));
        // A lowercase search still matches the upper-case code XM20250217…, so matching ignores
        // case.
        type(select, R.id.etv_asp, "xm20250217");
        waitFor(() -> shown(list).startsWith("移动办公平台|") && list.getChildCount() == 1);
        // Searching by a word of the name also narrows the list to one row.
        type(select, R.id.etv_asp, "改造");
        waitFor(() -> shown(list).startsWith("数据中心改造|") && list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.ll_isp).performClick();
        // The picked project's result is passed to the form by hand, the same way confirm does for
        // the pickers.
        shadowOf(form).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("数据中心改造", text(form, R.id.tv_aac_select_project));
    }

    @Test
    public void newExpenseAddsAndRemovesLinesWithTheTotal() throws Exception {
        login("13800000001");
        AddExpenseActivity form = start(AddExpenseActivity.class);
        View chain = form.findViewById(R.id.mrv_aae_approval_process);
        RecyclerView lines = form.findViewById(R.id.mrv_aae);
        waitFor(() -> shown(chain).contains("|部门审批|"));
        // With a single line its delete button is hidden, so at least one line always stays.
        assertEquals(View.GONE, lines.getChildAt(0).findViewById(R.id.tv_iei_delect).getVisibility());
        click(form, R.id.ll_aae_add_expense);
        advance(100);
        assertEquals(2, lines.getChildCount());
        type(lines.getChildAt(0), R.id.etv_iei_money, "3000");
        type(lines.getChildAt(1), R.id.etv_iei_money, "2500");
        // The total sums every line's amount: 3000 + 2500 = 5500.00.
        assertEquals("5500.00", text(form, R.id.tv_aae_money));
        // At 5500 the chain gains a finance step. After the second line is deleted and the total
        // drops to 3000, the step goes away again.
        waitFor(() -> shown(chain).contains("|财务审批|赵六等2人或签|"));
        lines.getChildAt(1).findViewById(R.id.tv_iei_delect).performClick();
        advance(100);
        assertEquals(1, lines.getChildCount());
        assertEquals("3000.00", text(form, R.id.tv_aae_money));
        waitFor(() -> !shown(chain).contains("财务审批"));

        // Row 2 of the expense type dictionary is the one shown as 餐饮费 below.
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
        // The listed title is built from the payee's name, and the amount uses two decimals.
        assertTrue(mine().startsWith("张三的报销申请|审批中|报销金额：3000.00|"));
    }

    @Test
    public void expenseChecksEveryLineAndThePayee() throws Exception {
        login("13800000001");
        AddExpenseActivity form = start(AddExpenseActivity.class);
        RecyclerView lines = form.findViewById(R.id.mrv_aae);
        int submit = R.id.bt_aae_submitPaymentInfo;
        // Lets the first line bind before its views are used.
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
        // The two lines' amounts add up: 10 + 20 = 30.00.
        assertEquals("30.00", text(form, R.id.tv_aae_money));
    }

    @Test
    public void photosArePickedUpToNineUploadedOneByOneViewedAndRemoved() throws Exception {
        login("13800000001");
        AddProjectActivity form = start(AddProjectActivity.class);
        ViewGroup grid = form.findViewById(R.id.mgv_aap_photpView);
        // Ten device images are picked, but the picker stops at nine and shows the limit toast.
        Dialog upload = pick(form, grid, 10, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        assertEquals("最多选择9张图片", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !upload.isShowing());
        // The dialog keeps its last texts after closing, so the final count can still be read: 9
        // of 9 uploaded.
        assertEquals("正在上传图片上传进度：9/9", text(upload, R.id.tv_duf_title) + text(upload, R.id.tv_duf_progress));
        // Index 8 is the ninth photo's uploaded URL.
        String url = ((AddPhotoAdapter) ((AdapterView<?>) grid).getAdapter()).getPhotoUrls().get(8);
        assertTrue(url.startsWith("http://oa.admin.example/files/image/"));
        advance(100);
        // With nine photos the grid has nine children and no add cell.
        assertEquals(9, grid.getChildCount());

        grid.getChildAt(1).performClick();
        // Tapping the second photo opens a viewer whose counter reads 2/9.
        assertEquals("2/9", onScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView()).trim());
        grid.getChildAt(0).findViewById(R.id.iv_iap_delect).performClick();
        advance(100);
        grid.getChildAt(8).performClick();
        // After one photo is removed, index 8 is the add cell again. The picker it opens allows
        // only one more photo.
        assertEquals("完成(0/1)", text(start(ImageGridActivity.class, nextStarted()), R.id.tv_bt_right));
    }

    @Test
    public void failedUploadOffersCancelAndRetry() throws Exception {
        login("13800000001");
        AddContractActivity form = start(AddContractActivity.class);
        ViewGroup grid = form.findViewById(R.id.mgv_aac_photpView);
        server.stop();
        // With the server stopped the upload fails and the continue button appears. Cancel closes
        // the dialog and keeps no photo, leaving only the add cell.
        Dialog first = pick(form, grid, 1, 0);
        waitFor(() -> first.findViewById(R.id.bt_duf_continue).getVisibility() == View.VISIBLE);
        first.findViewById(R.id.bt_duf_cancel).performClick();
        assertFalse(first.isShowing());
        advance(100);
        assertEquals(1, grid.getChildCount());

        Dialog upload = pick(form, grid, 2, 0, 1);
        View retry = upload.findViewById(R.id.bt_duf_continue);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        // Nothing has uploaded yet, so the progress reads 0 of 2.
        assertEquals("上传进度：0/2", text(upload, R.id.tv_duf_progress));
        server = OaServer.start();
        login("13800000001");
        retry.performClick();
        waitFor(() -> !upload.isShowing());
        assertEquals("上传进度：2/2", text(upload, R.id.tv_duf_progress));
        advance(100);
        // Two uploaded photos plus the add cell make three children.
        assertEquals(3, grid.getChildCount());
    }

    @Test
    public void retryAfterAPictureWhoseFileWasGoneUploadsIt() throws Exception {
        login("13800000001");
        AddContractActivity form = start(AddContractActivity.class);
        ViewGroup grid = form.findViewById(R.id.mgv_aac_photpView);
        Dialog upload = pick(form, grid, 2, 0, 1);
        // pick wrote p0.png and p1.png. Deleting p1 after picking makes the second upload fail, so
        // progress stops at 1 of 2.
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p1.png");
        gone.delete();
        View retry = upload.findViewById(R.id.bt_duf_continue);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals("上传进度：1/2", text(upload, R.id.tv_duf_progress));
        // Writing p1.png again lets the retry upload the second picture.
        file(gone.getParentFile(), gone.getName());
        retry.performClick();
        waitFor(() -> !upload.isShowing());
        assertEquals("上传进度：2/2", text(upload, R.id.tv_duf_progress));
    }

    @Test
    public void filesArePickedUploadedListedOpenedAndDeleted() throws Exception {
        login("13800000001");
        File storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        // file writes the same two characters in UTF-8, three bytes each, so every file lists as
        // "6 B".
        file(storage, "报价单.pdf");
        file(storage, "说明.txt");
        AddContractActivity form = start(AddContractActivity.class);
        ViewGroup list = form.findViewById(R.id.mrv_aac_file);
        advance(100);
        list.getChildAt(0).findViewById(R.id.iv_iaf_addfile).performClick();
        Intent asked = nextStarted();
        // With no files attached, the picker is asked to allow ten.
        assertEquals(10, asked.getIntExtra(FilePickerActivity.MAXCOUNT, 0));
        FilePickerActivity picker = start(FilePickerActivity.class, asked);
        AdapterView<?> files = picker.findViewById(R.id.lv_afp);
        files.performItemClick(null, 0, 0);
        files.performItemClick(null, 1, 1);
        assertEquals("确定(2/10)", text(picker, R.id.tv_bt_right));
        confirm(form, picker);
        // Confirming empties the picker's shared selection, so the next pick starts fresh.
        assertTrue(PickerManager.getInstance().files.isEmpty());

        Dialog upload = ShadowDialog.getLatestDialog();
        waitFor(() -> !upload.isShowing());
        assertEquals("正在上传文件上传进度：2/2", text(upload, R.id.tv_duf_title) + text(upload, R.id.tv_duf_progress));
        advance(100);
        assertEquals("报价单.pdf\n6 B\n查看\n删除\n说明.txt\n6 B\n查看\n删除\n", onScreen(list));
        list.getChildAt(0).findViewById(R.id.tv_iaf_look_file).performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // With checkActivities on, starting an intent no activity handles fails. The next look tap
        // therefore shows the cannot-open toast; the setting is turned back off afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app here opens it
        list.getChildAt(0).findViewById(R.id.tv_iaf_look_file).performClick();
        assertEquals("无法打开后缀名为.pdf的文件！", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        list.getChildAt(0).findViewById(R.id.tv_iaf_delete_file).performClick();
        advance(100);
        assertEquals("说明.txt\n6 B\n查看\n删除\n", onScreen(list));
        list.getChildAt(1).findViewById(R.id.iv_iaf_addfile).performClick();
        // One file remains, so the picker now allows nine.
        assertEquals(9, nextStarted().getIntExtra(FilePickerActivity.MAXCOUNT, 0));
    }

    @Test
    public void expenseLinePhotosAndFilesGoToTheirLine() throws Exception {
        login("13800000001");
        AddExpenseActivity form = start(AddExpenseActivity.class);
        click(form, R.id.ll_aae_add_expense);
        advance(100);
        RecyclerView lines = form.findViewById(R.id.mrv_aae);
        Dialog photos = pick(form, lines.getChildAt(1).findViewById(R.id.mgv_iei_photpView), 1, 0);
        waitFor(() -> !photos.isShowing());
        // Lets the upload results reach the line before files are added to it.
        advance(1000);
        file(Environment.getExternalStorageDirectory(), "发票.pdf");
        lines.getChildAt(1).findViewById(R.id.iv_iaf_addfile).performClick();
        FilePickerActivity files = start(FilePickerActivity.class, nextStarted());
        ((AdapterView<?>) files.findViewById(R.id.lv_afp)).performItemClick(null, 0, 0);
        confirm(form, files);
        Dialog upload = ShadowDialog.getLatestDialog();
        waitFor(() -> !upload.isShowing());
        advance(1000);
        assertEquals(2, lines.getChildCount());
        assertEquals("报销明细（1）|删除|报销金额|0.00|报销类别|请选择报销类别|报销说明||图片|附件|", onScreen(lines.getChildAt(0)).replace('\n', '|'));
        // One photo plus the add cell.
        assertEquals(2, ((ViewGroup) lines.getChildAt(1).findViewById(R.id.mgv_iei_photpView)).getChildCount());
        assertTrue(onScreen(lines.getChildAt(1)).contains("发票.pdf\n6 B\n"));
    }

    /** Puts this many images on the device, picks these rows through the grid's add cell and gives the upload dialog. */
    private static Dialog pick(Activity form, ViewGroup grid, int count, int... rows) throws Exception {
        // Each path names a file p0.png, p1.png… in the cache dir, which devicePictures then
        // offers as device images.
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            paths.add(file(RuntimeEnvironment.getApplication().getCacheDir(), "p" + i + ".png"));
        }
        devicePictures(paths);
        advance(100);
        // The grid's last child is its add cell, which opens the image picker.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ImageGridActivity picker = start(ImageGridActivity.class, nextStarted());
        for (int row : rows) {
            ((AdapterView<?>) picker.findViewById(R.id.gv_aig)).performItemClick(null, row, row);
        }
        confirm(form, picker);
        return ShadowDialog.getLatestDialog();
    }

    /** Confirms the picker's choice and hands its result to the form, as Android does. */
    private static void confirm(Activity form, Activity picker) {
        click(picker, R.id.tv_bt_right);
        // The picker's result is passed to the form by hand; without this the form never sees the
        // selection.
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static String file(File dir, String name) throws Exception {
        File file = new File(dir, name);
        // Every file gets the same content, so any file made here has the same size.
        Files.write(file.toPath(), "图片".getBytes("UTF-8"));
        return file.getPath();
    }

    /** The rows of 我发起的, as the work tab opens it. */
    private static String mine() throws Exception {
        // The extras match those used to open the started-by-me list, with dataType 1.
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
        // Idles the looper so work the form posts in reaction to the text runs before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Waits for the dictionary dialog, ticks its row and confirms. */
    private static void choose(int row) throws Exception {
        // Waits until the latest dialog is showing and has bound enough rows for the requested
        // index.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.mrv_dsi)).getChildCount() > row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RecyclerView) dialog.findViewById(R.id.mrv_dsi)).getChildAt(row).findViewById(R.id.ll_disi).performClick();
        // Lets the tick take effect before the confirm button is pressed.
        advance(100);
        dialog.findViewById(R.id.bt_dsi_determine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DatePickerDialog latestDatePicker() {
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    private static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = latestDatePicker();
        // DatePicker months are 0-based, so month 7 is passed as 6.
        dialog.getDatePicker().updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the view shows, one text after another. */
    private static String shown(View view) {
        // Newlines become '|', so several texts compare as one line, as in "部门审批|李四…".
        return onScreen(view).replace('\n', '|');
    }
}
