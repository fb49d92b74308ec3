/*
 * Builds a reimbursement request from a chosen project, one or more expense rows and payee bank
 * details, then sends it through the presenter. The rows live in ExpenseInfoAdapter. Its callbacks
 * record in position which row is being edited before opening the image picker, the file picker or
 * a type lookup, and onActivityResult and updateUi later write the result back to that row. Each
 * amount change re-sums the rows with BigDecimal, shows the total and reloads the approval process
 * for it. mobilePaymentInfoModel gathers the fields until submit, which checks every row and field
 * and needs a loaded approval process.
 */
package com.example.dingdongoa.activity.work.submit;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.adapter.ApprovalProcessAdapter;
import com.example.dingdongoa.adapter.ExpenseInfoAdapter;
import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.BaseConstants;
import com.example.dingdongoa.base.BaseMVPActivity;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.AttachmentModel;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.mvp.model.work.details.MobilePaymentInfoModel;
import com.example.dingdongoa.mvp.model.work.details.PaymentDetailModel;
import com.example.dingdongoa.mvp.model.work.submit.MobileDictModel;
import com.example.dingdongoa.mvp.model.work.submit.MobileProcessConditionsModel;
import com.example.dingdongoa.mvp.model.work.submit.MobileProjectDictModel;
import com.example.dingdongoa.mvp.presenter.activity.work.submit.AboutSubmitPresenter;
import com.example.dingdongoa.utils.BaseUtil;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.view.EditTextView;
import com.example.dingdongoa.view.MyRecyclerView;
import com.example.dingdongoa.view.RecyclerViewSpacesItemDecoration;
import com.example.dingdongoa.view.dialog.SelectItemDialog;
import com.example.dingdongoa.view.dialog.UploadFileDialog;
import com.example.dingdongoa.view.imagepicker.ImageGridActivity;
import com.example.filepicker.FilePickerActivity;
import com.example.filepicker.PickerManager;
import com.example.filepicker.model.FileEntity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 报销
 */
public class AddExpenseActivity extends BaseMVPActivity<AboutSubmitPresenter> implements BaseContractView<Object> {

    @BindView(R.id.tv_aae_select_project)
    TextView tv_aae_select_project;//所属项目
    @BindView(R.id.mrv_aae)
    MyRecyclerView mrv_aae;//报销明细
    @BindView(R.id.tv_aae_money)
    TextView tv_aae_money;//报销总金额
    @BindView(R.id.etv_aae_payee)
    EditTextView etv_aae_payee;//收款人
    @BindView(R.id.etv_aae_bank)
    EditTextView etv_aae_bank;//开户行
    @BindView(R.id.etv_aae_bankAccount)
    EditTextView etv_aae_bankAccount;//银行账号
    @BindView(R.id.etv_aae_remark)
    EditTextView etv_aae_remark;//备注
    @BindView(R.id.mrv_aae_approval_process)
    MyRecyclerView mrv_aae_approval_process;//审批流程

    private ExpenseInfoAdapter expenseInfoAdapter;
    private ApprovalProcessAdapter approvalProcessAdapter;
    private MobilePaymentInfoModel mobilePaymentInfoModel; //提交参数
    private ImagePicker imagePicker;
    /**
     * Only one pick runs at a time, so a single index serves all three callbacks; the result
     * handlers copy it into a final local before uploading.
     */
    private int position; //正在添加图片、文件或选择类别的明细

    /**
     * Limit of files per expense row; images use BaseConstants.SELECT_IMAGE_MAX_COUNT instead.
     */
    private int maxCount = 10;

    @Override
    public void initInject() {
        super.initInject();
        DaggerBaseActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build().injectAddExpenseActivity(this);
    }

    @Override
    protected void initialize() {
        showReturn();
        setTitle("报销");

        imagePicker = BaseUtil.initImagePicker();
        mobilePaymentInfoModel = new MobilePaymentInfoModel();

        //报销明细，默认一条
        expenseInfoAdapter = new ExpenseInfoAdapter(mContext, addClickListener);
        mrv_aae.setAdapter(expenseInfoAdapter);
        // The list starts with one empty row, so the first submit validates at least one row.
        expenseInfoAdapter.addItem(null);

        //审批流程
        mrv_aae_approval_process.addItemDecoration(new RecyclerViewSpacesItemDecoration());
        approvalProcessAdapter = new ApprovalProcessAdapter(mContext);
        mrv_aae_approval_process.setAdapter(approvalProcessAdapter);

        // The first approval process request uses the new model's initial amount; moneyChange
        // later sends the same condition type 3 with each new total.
        mPresenter.getApproveProcess(new MobileProcessConditionsModel(3, StringUtil.doubleToString(mobilePaymentInfoModel.getAmount())));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_expense;
    }

    private ExpenseInfoAdapter.AddClickListener addClickListener = new ExpenseInfoAdapter.AddClickListener() {
        @Override
        public void addImage(int itemPosition) {
            position = itemPosition;
            imagePicker.setMultiMode(true);
            // The picker only allows what is left for this row: with a limit of 9 and 4 images
            // already on the row, 5 more can be picked.
            imagePicker.setSelectLimit(BaseConstants.SELECT_IMAGE_MAX_COUNT - expenseInfoAdapter.getPaymentDetailModel().get(itemPosition).getImageUrl().size());
            Intent intent = new Intent(mContext, ImageGridActivity.class);
            // An empty list is passed, so no image starts out selected.
            intent.putExtra("IMAGES", new ArrayList<ImageItem>());
            startActivityForResult(intent, BaseConstants.REQUEST_CODE_SELECT);
        }

        @Override
        public void addFile(int itemPosition) {
            position = itemPosition;
            Intent intent = new Intent(mContext, FilePickerActivity.class);
            // The same rule applies to files: with 3 attachments already on the row, the picker
            // allows 10 - 3 = 7 more.
            intent.putExtra(FilePickerActivity.MAXCOUNT, maxCount - expenseInfoAdapter.getPaymentDetailModel().get(itemPosition).getAttachment().size());
            startActivityForResult(intent, BaseConstants.FILE_CODE_SELECT);
        }

        @Override
        public void changeType(int itemPosition) {
            position = itemPosition;
            // The dictionary comes back in updateUi under GETTYPEDICT, where the stored position
            // picks the row to change.
            mPresenter.getTypeDict(2);
        }

        @Override
        public void moneyChange() {
            //合计金额，重新加载审批流程
            BigDecimal total = BigDecimal.ZERO;
            for (PaymentDetailModel model : expenseInfoAdapter.getPaymentDetailModel()) {
                // BigDecimal.valueOf uses each double's decimal text, so amounts 0.1 and 0.2 sum
                // to 0.3 instead of the 0.30000000000000004 that adding doubles gives.
                total = total.add(BigDecimal.valueOf(model.getAmount()));
            }
            mobilePaymentInfoModel.setAmount(total.doubleValue());
            String money = StringUtil.doubleToString(total.doubleValue());
            tv_aae_money.setText(money);
            // The approval process is requested with the total as a condition, so it is fetched
            // again on each change, using the same formatted text that is shown.
            mPresenter.getApproveProcess(new MobileProcessConditionsModel(3, money));
        }
    };

    @OnClick({R.id.ll_aae_select_project, R.id.ll_aae_add_expense, R.id.bt_aae_submitPaymentInfo})
    public void onViewClick(View v) {
        switch (v.getId()) {
            //选择项目
            case R.id.ll_aae_select_project:
                // The picked project comes back in onActivityResult under PROJECT_SELECT.
                startActivityForResult(new Intent(mContext, SelectProjectActivity.class), BaseConstants.PROJECT_SELECT);
                break;
            //增加报销明细
            case R.id.ll_aae_add_expense:
                expenseInfoAdapter.addItem(null);
                break;
            //提交
            case R.id.bt_aae_submitPaymentInfo:
                List<PaymentDetailModel> details = expenseInfoAdapter.getPaymentDetailModel();
                // Rows are checked in order, and the first missing amount, type or description
                // stops the submit with its message; an amount of exactly 0 counts as missing.
                for (PaymentDetailModel detail : details) {
                    if (0 == detail.getAmount()) {
                        showError("请输入报销金额");
                        return;
                    }
                    if (StringUtil.isEmpty(detail.getTypeStr())) {
                        showError("请选择报销类别");
                        return;
                    }
                    if (StringUtil.isEmpty(detail.getPaymentDetail())) {
                        showError("请输入报销说明");
                        return;
                    }
                }

                // Each text is trimmed before the empty check, so input of only spaces is
                // rejected.
                mobilePaymentInfoModel.setPayee(etv_aae_payee.getText().toString().trim());
                if (StringUtil.isEmpty(mobilePaymentInfoModel.getPayee())) {
                    showError("请输入收款人");
                    return;
                }
                mobilePaymentInfoModel.setBank(etv_aae_bank.getText().toString().trim());
                if (StringUtil.isEmpty(mobilePaymentInfoModel.getBank())) {
                    showError("请输入开户行");
                    return;
                }
                mobilePaymentInfoModel.setBankAccount(etv_aae_bankAccount.getText().toString().trim());
                if (StringUtil.isEmpty(mobilePaymentInfoModel.getBankAccount())) {
                    showError("请输入银行账号");
                    return;
                }
                // The remark is optional and is stored without a check.
                mobilePaymentInfoModel.setRemark(etv_aae_remark.getText().toString().trim());

                // When no approval process is loaded, whether null or empty, nothing is sent.
                if (approvalProcessAdapter.getValue() == null || approvalProcessAdapter.getValue().size() == 0) {
                    showError("无法执行操作，请联系管理员");
                    return;
                }
                // The row list is attached only after every check has passed.
                mobilePaymentInfoModel.setPaymentDetailList(details);
                mPresenter.submitPaymentInfo(mobilePaymentInfoModel);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker reports success with RESULT_CODE_ITEMS rather than RESULT_OK, so image
        // results take their own branch.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == BaseConstants.REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                List<FileEntity> fileEntities = new ArrayList<>();
                for (ImageItem imageItem : images) {
                    // Items without a path are skipped; if none remain, no upload dialog opens.
                    if (!StringUtil.isEmpty(imageItem.path)) {
                        FileEntity fileEntity = new FileEntity();
                        fileEntity.setPath(imageItem.path);
                        fileEntities.add(fileEntity);
                    }
                }
                if (fileEntities.size() > 0) {
                    // Copying position fixes the target row now, so the upload callback still
                    // fills this row if a later pick changes position in the meantime.
                    final int imagePosition = position;
                    new UploadFileDialog(mContext, fileEntities, "正在上传图片", true, new UploadFileDialog.SuccessListener() {
                        @Override
                        public void success(List<FileEntity> fileEs) {
                            for (FileEntity fileEntity : fileEs) {
                                // Each uploaded entity's path is added as one image of the row.
                                expenseInfoAdapter.addImage(imagePosition, fileEntity.getPath());
                            }
                        }
                    }).show();
                }
            }
        } else if (resultCode == RESULT_OK) {
            //添加文件返回
            if (requestCode == BaseConstants.FILE_CODE_SELECT) {
                // The file picker hands its selection back through the shared PickerManager list,
                // not through the intent.
                ArrayList<FileEntity> files = PickerManager.getInstance().files;
                if (files.size() > 0) {
                    final int filePosition = position;
                    new UploadFileDialog(mContext, files, "正在上传文件", false, new UploadFileDialog.SuccessListener() {
                        @Override
                        public void success(List<FileEntity> fileEs) {
                            List<AttachmentModel> attachments = new ArrayList<>();
                            for (FileEntity fileEntity : fileEs) {
                                AttachmentModel fileModel = new AttachmentModel();
                                fileModel.setUrl(fileEntity.getPath());
                                fileModel.setName(fileEntity.getName());
                                fileModel.setSize(fileEntity.getSize());
                                attachments.add(fileModel);
                            }
                            expenseInfoAdapter.addFiles(filePosition, attachments);
                        }
                    }).show();
                }
                // The shared list is replaced after every file result so the next pick starts
                // empty; reassigning the field does not change the list already handed to the
                // upload dialog.
                PickerManager.getInstance().files = new ArrayList<>();
            } else if (requestCode == BaseConstants.PROJECT_SELECT) {
                //选择项目返回
                MobileProjectDictModel model = data.getParcelableExtra("MobileProjectDictModel");
                // Nothing changes if the result carries no project.
                if (null != model) {
                    mobilePaymentInfoModel.setProjectId(model.getId());
                    mobilePaymentInfoModel.setProjectName(model.getName());
                    tv_aae_select_project.setText(model.getName());
                    // The label switches to the normal text colour once a project is set.
                    tv_aae_select_project.setTextColor(mContext.getResources().getColor(R.color._333333));
                }
            }
        }
    }

    @Override
    public void updateUi(Object data, int flag) {
        switch (flag) {
            //审批流程
            case BaseApiConstants.GETAPPROVEPROCESS:
                // Replaces the shown approvers with the latest answer; submit checks this list.
                approvalProcessAdapter.updateDate((List) data);
                break;
            //报销类别
            case BaseApiConstants.GETTYPEDICT:
                new SelectItemDialog(mContext, "报销类别", (List<MobileDictModel>) data, new SelectItemDialog.DialogListener() {
                    @Override
                    public void determine(MobileDictModel dict) {
                        // position is read when the user confirms, and it is the row whose type
                        // tap started the lookup.
                        expenseInfoAdapter.changeType(position, dict);
                    }
                }).show();
                break;
            //提交报销
            case BaseApiConstants.SUBMITPAYMENTINFO:
                BaseBean baseBean = (BaseBean) data;
                // The server message is shown, and the screen closes once the request is accepted.
                showToast(baseBean.getMsg());
                finish();
                break;
            default:
                break;
        }
    }
}
