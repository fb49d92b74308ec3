/*
 * Lets the user create a contract, or edit one passed in through the intent, and sends it to the
 * presenter for submission. A single MobileContractInfoModel is the payload. The pickers, upload
 * dialogs and the amount listener write into it as soon as a choice is made, while the plain text
 * fields are copied in only when submit is pressed. Presenter results come back through updateUi,
 * keyed by flag: the approval step list, a dictionary list shown as a selection dialog, or the
 * submit result. The type field links each dictionary request to its reply, and the approval list
 * is fetched again whenever the amount text changes.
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
import com.example.dingdongoa.adapter.AddFileAdapter;
import com.example.dingdongoa.adapter.AddPhotoAdapter;
import com.example.dingdongoa.adapter.ApprovalProcessAdapter;
import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.BaseConstants;
import com.example.dingdongoa.base.BaseMVPActivity;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.AttachmentModel;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.mvp.model.work.details.MobileContractInfoModel;
import com.example.dingdongoa.mvp.model.work.submit.MobileDictModel;
import com.example.dingdongoa.mvp.model.work.submit.MobileProcessConditionsModel;
import com.example.dingdongoa.mvp.model.work.submit.MobileProjectDictModel;
import com.example.dingdongoa.mvp.presenter.activity.work.submit.AboutSubmitPresenter;
import com.example.dingdongoa.utils.BaseUtil;
import com.example.dingdongoa.utils.DateUtil;
import com.example.dingdongoa.utils.MoneyUtil;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.view.EditTextView;
import com.example.dingdongoa.view.MoneyEditTextView;
import com.example.dingdongoa.view.MyGridView;
import com.example.dingdongoa.view.MyRecyclerView;
import com.example.dingdongoa.view.RecyclerViewSpacesItemDecoration;
import com.example.dingdongoa.view.dialog.SelectItemDialog;
import com.example.dingdongoa.view.dialog.UploadFileDialog;
import com.example.dingdongoa.view.imagepicker.ImageGridActivity;
import com.example.filepicker.FilePickerActivity;
import com.example.filepicker.PickerManager;
import com.example.filepicker.model.FileEntity;
import com.example.timeselector.timeselector.TimeSelectorView;
import com.example.timeselector.timeselector.listener.OnTimeSelectListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 添加合同
 */
public class AddContractActivity extends BaseMVPActivity<AboutSubmitPresenter> implements BaseContractView<Object> {

    /**
     * Shows the photos that have already been uploaded; on submit its adapter's URL list is copied
     * into the model.
     */
    @BindView(R.id.mgv_aac_photpView)
    MyGridView mgv_aac_photpView;//图片列表

    @BindView(R.id.etv_aac_contractName)
    EditTextView etv_aac_contractName;//合同名称
    @BindView(R.id.etv_aac_money)
    MoneyEditTextView etv_aac_money;//合同金额
    /**
     * Shows the amount in capital form. It is refreshed by the amount listener and by initValue,
     * and reads just "大写" when there is no amount.
     */
    @BindView(R.id.tv_aac_ACapital)
    TextView tv_aac_ACapital;//大写金额

    @BindView(R.id.etv_aac_partyA)
    EditTextView etv_aac_partyA;//甲方单位
    @BindView(R.id.etv_aac_partyAContact)
    EditTextView etv_aac_partyAContact;//甲方联系人
    @BindView(R.id.etv_aac_partyATel)
    EditTextView etv_aac_partyATel;//甲方联系人电话
    @BindView(R.id.etv_aac_partyB)
    EditTextView etv_aac_partyB;//乙方单位
    @BindView(R.id.etv_aac_partyBContact)
    EditTextView etv_aac_partyBContact;//乙方联系人
    @BindView(R.id.etv_aac_partyBTel)
    EditTextView etv_aac_partyBTel;//乙方联系人电话
    @BindView(R.id.etv_aac_content)
    EditTextView etv_aac_content;//合同主要内容

    /**
     * The picker labels below hold placeholder text until a choice is made. Submit validation
     * compares some of them against "请选择" or "请选择时间" to decide whether a choice exists.
     */
    @BindView(R.id.tv_aac_select_project)
    TextView tv_aac_select_project;// 选择所属项目
    @BindView(R.id.tv_aac_contract_type)
    TextView tv_aac_contract_type;//合同类型
    @BindView(R.id.tv_aac_maney_type)
    TextView tv_aac_maney_type;//收付款类型
    @BindView(R.id.tv_aac_contract_startTime)
    TextView tv_aac_contract_startTime;//合同开始日期
    @BindView(R.id.tv_aac_contract_endTime)
    TextView tv_aac_contract_endTime;//合同结束日期
    @BindView(R.id.tv_aac_contract_time)
    TextView tv_aac_contract_time;//合同签订日期

    /**
     * Filled from the GETAPPROVEPROCESS result; submit is refused while its adapter holds no
     * steps.
     */
    @BindView(R.id.mrv_aac_approval_process)
    MyRecyclerView mrv_aac_approval_process;//审批流程
    @BindView(R.id.mrv_aac_file)
    MyRecyclerView mrv_aac_file;//附件

    /**
     * All three adapters are created in initialize before initValue runs, because initValue pushes
     * the loaded images and attachments into the first two.
     */
    private AddPhotoAdapter photoAdapter;
    private AddFileAdapter fileAdapter;
    private ApprovalProcessAdapter approvalProcessAdapter;

    /**
     * The submit payload. It is taken from the intent in edit mode and is otherwise a fresh
     * instance, so it is never null once initialize has run.
     */
    private MobileContractInfoModel mobileContractInfoModel; //提交参数
    /**
     * Configured by BaseUtil; its multi mode and selection limit are set again each time the
     * add-photo tile is tapped.
     */
    private ImagePicker imagePicker;
    /**
     * Holds the items returned by the most recent image pick.
     */
    private ArrayList<ImageItem> images = null;
    /**
     * Signing date formatted by DateUtil.dateToyyyyMMDD, kept alongside the copy stored in the
     * model.
     */
    private String time; //选择的时间

    @Override
    public void initInject() {
        super.initInject();
        DaggerBaseActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build().injectAddContractActivity(this);
    }

    @Override
    protected void initialize() {
        showReturn();
        setTitle("合同");

        imagePicker = BaseUtil.initImagePicker();

        //图片
        photoAdapter = new AddPhotoAdapter(mContext, BaseConstants.SELECT_IMAGE_MAX_COUNT, addPhotoClickListener);
        mgv_aac_photpView.setAdapter(photoAdapter);

        //文件
        fileAdapter = new AddFileAdapter(mContext, addFileClickListener);
        mrv_aac_file.setAdapter(fileAdapter);

        //审批流程
        mrv_aac_approval_process.addItemDecoration(new RecyclerViewSpacesItemDecoration());
        approvalProcessAdapter = new ApprovalProcessAdapter(mContext);
        mrv_aac_approval_process.setAdapter(approvalProcessAdapter);

        //判断是否是修改
        mobileContractInfoModel = getIntent().getParcelableExtra("MobileContractInfoModel");
        if (null != mobileContractInfoModel) {
            initValue(mobileContractInfoModel);
        } else {
            mobileContractInfoModel = new MobileContractInfoModel();
        }

        //金额输入监听
        etv_aac_money.addTextChange(new MoneyEditTextView.TextChange() {
            @Override
            public void textChange(String value) {
                //加载审批流程
                mPresenter.getApproveProcess(new MobileProcessConditionsModel(2, value));
                // For example, the text "1500" is parsed to 1500.0, stored as the contract amount,
                // and shown through MoneyUtil.convertMoney. Empty text stores 0 and resets the
                // label.
                if (!StringUtil.isEmpty(value)) {
                    double money = Double.valueOf(value);
                    mobileContractInfoModel.setContractAmount(money);
                    tv_aac_ACapital.setText("大写：" + MoneyUtil.convertMoney(money));
                } else {//当金额为空的时候，赋值0
                    mobileContractInfoModel.setContractAmount(0);
                    tv_aac_ACapital.setText("大写");
                }
            }
        });

        // Caps are 50 characters for the contract name and the two unit names, 20 for the contact
        // names and 500 for the content. The phone fields keep their defaults.
        etv_aac_contractName.setMaxLenth(50);
        etv_aac_partyA.setMaxLenth(50);
        etv_aac_partyB.setMaxLenth(50);
        etv_aac_partyAContact.setMaxLenth(20);
        etv_aac_partyBContact.setMaxLenth(20);
        etv_aac_content.setMaxLenth(500);

        //审批流程
        mPresenter.getApproveProcess(new MobileProcessConditionsModel(2, mobileContractInfoModel.getContractAmount() + ""));

    }

    @OnClick({R.id.bt_aac_submitProjectInfo, R.id.ll_aac_contract_type, R.id.ll_aac_maney_type, R.id.ll_aac_contract_startTime,
            R.id.ll_aac_contract_endTime, R.id.ll_aac_contract_time, R.id.ll_aac_select_project})
    public void onViewClick(View v) {
        // The current time, used as the date the start and signing pickers first show.
        Date date = new Date();
        switch (v.getId()) {
            //选择合同类型
            case R.id.ll_aac_contract_type:
                // type records which dictionary was asked for. The GETTYPEDICT result in updateUi reads
                // it to choose the dialog title and the field to fill, and reads it again when the
                // choice is confirmed.
                type = 3;
                // The reply arrives in updateUi as GETTYPEDICT, where type picks the dialog title
                // and the target field.
                mPresenter.getTypeDict(type);
                break;
            //选择收付款类型
            case R.id.ll_aac_maney_type:
                type = 4;
                mPresenter.getTypeDict(type);
                break;
            //选择合同起始时间
            case R.id.ll_aac_contract_startTime://start时间
                // The chosen end date is passed as the bound for the start picker. It is null
                // until an end date is picked in this session, including in edit mode, because
                // initValue sets only the labels. The 1002 argument is passed unchanged to all
                // three pickers.
                new TimeSelectorView(mContext, 1002, null, endDate, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // startDate is kept so the end picker can use it as its bound. The
                        // formatted string goes into both the model and the label, and the label
                        // colour switches from placeholder to normal text.
                        startDate = date;
                        startTime = DateUtil.dateToyyyyMMDD(date.getTime());
                        mobileContractInfoModel.setStartTime(startTime);
                        tv_aac_contract_startTime.setText(startTime);
                        tv_aac_contract_startTime.setTextColor(mContext.getResources().getColor(R.color._333333));
                    }
                }).showView(date);
                break;
            //选择合同结束时间
            case R.id.ll_aac_contract_endTime: //end时间
                // Uses startDate as the bound for the end picker and opens it on today's date.
                new TimeSelectorView(mContext, 1002, startDate, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endDate = date;
                        endTime = DateUtil.dateToyyyyMMDD(date.getTime());
                        mobileContractInfoModel.setEndTime(endTime);
                        tv_aac_contract_endTime.setText(endTime);
                        tv_aac_contract_endTime.setTextColor(mContext.getResources().getColor(R.color._333333));
                    }
                }).showView(new Date());
                break;
            //选择合同签定时间
            case R.id.ll_aac_contract_time://签定时间
                // The signing date picker receives no bounds.
                new TimeSelectorView(mContext, 1002, null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        time = DateUtil.dateToyyyyMMDD(date.getTime());
                        mobileContractInfoModel.setDealTime(time);
                        tv_aac_contract_time.setText(time);
                        tv_aac_contract_time.setTextColor(mContext.getResources().getColor(R.color._333333));
                    }
                }).showView(date);
                break;

            //选择项目
            case R.id.ll_aac_select_project:
                // Request code PROJECT_SELECT is matched in onActivityResult to read the chosen project.
                startActivityForResult(new Intent(mContext, SelectProjectActivity.class), BaseConstants.PROJECT_SELECT);
                break;

            //提交
            case R.id.bt_aac_submitProjectInfo:
                // Checks run in order: contract type, payment type, name, amount, the three dates,
                // the party fields, content and approval steps. The first failure shows its
                // message and stops; the project selection is never checked.
                if (StringUtil.isEmpty(tv_aac_contract_type.getText().toString().trim()) || "请选择".equals(tv_aac_contract_type.getText().toString().trim())) {
                    showError("请选择合同类型");
                } else if (StringUtil.isEmpty(tv_aac_maney_type.getText().toString().trim()) || "请选择".equals(tv_aac_maney_type.getText().toString().trim())) {
                    showError("请选择收付款类型");
                } else {
                    // Each text field is trimmed and written into the model before its emptiness
                    // check, so the model keeps values copied before a failed check.
                    mobileContractInfoModel.setContractName(etv_aac_contractName.getText().toString().trim());
                    if (StringUtil.isEmpty(mobileContractInfoModel.getContractName())) {
                        showError("请输入合同名称");
                        return;
                    }

                    // Only emptiness is checked here, because the numeric amount was already
                    // stored by the text listener.
                    if (StringUtil.isEmpty(etv_aac_money.getText().toString().trim())) {
                        showError("请输入合同金额");
                        return;
                    }

                    // Dates are checked through their labels, since the model only gets a date
                    // when one is picked or loaded.
                    if (StringUtil.isEmpty(tv_aac_contract_startTime.getText().toString().trim()) || "请选择时间".equals(tv_aac_contract_startTime.getText().toString().trim())) {
                        showError("请选择合同开始时间");
                        return;
                    }

                    if (StringUtil.isEmpty(tv_aac_contract_endTime.getText().toString().trim()) || "请选择时间".equals(tv_aac_contract_endTime.getText().toString().trim())) {
                        showError("请选择合同结束时间");
                        return;
                    }

                    if (StringUtil.isEmpty(tv_aac_contract_time.getText().toString().trim()) || "请选择时间".equals(tv_aac_contract_time.getText().toString().trim())) {
                        showError("请选择合同签订时间");
                        return;
                    }

                    mobileContractInfoModel.setPartyA(etv_aac_partyA.getText().toString().trim());
                    if (StringUtil.isEmpty(mobileContractInfoModel.getPartyA())) {
                        showError("请输入甲方单位");
                        return;
                    }

                    mobileContractInfoModel.setPartyAContact(etv_aac_partyAContact.getText().toString().trim());
                    if (StringUtil.isEmpty(mobileContractInfoModel.getPartyAContact())) {
                        showError("请输入甲方联系人");
                        return;
                    }

                    // The phone number is checked only for emptiness; no format is checked.
                    mobileContractInfoModel.setPartyATel(etv_aac_partyATel.getText().toString().trim());
                    if (StringUtil.isEmpty(mobileContractInfoModel.getPartyATel())) {
                        showError("请输入甲方联系人电话");
                        return;
                    }

                    mobileContractInfoModel.setPartyB(etv_aac_partyB.getText().toString().trim());
                    if (StringUtil.isEmpty(mobileContractInfoModel.getPartyB())) {
                        showError("请输入乙方单位");
                        return;
                    }

                    mobileContractInfoModel.setPartyBContact(etv_aac_partyBContact.getText().toString().trim());
                    if (StringUtil.isEmpty(mobileContractInfoModel.getPartyBContact())) {
                        showError("请输入乙方联系人");
                        return;
                    }

                    mobileContractInfoModel.setPartyBTel(etv_aac_partyBTel.getText().toString().trim());
                    if (StringUtil.isEmpty(mobileContractInfoModel.getPartyBTel())) {
                        showError("请输入乙方联系人电话");
                        return;
                    }
                    // Content is the last text field copied in before the approval and attachment
                    // steps.
                    mobileContractInfoModel.setContent(etv_aac_content.getText().toString().trim());
                    if (StringUtil.isEmpty(mobileContractInfoModel.getContent())) {
                        showError("请输入合同主要内容");
                        return;
                    }

                    // Without approval steps the form cannot be sent, and the user is told to
                    // contact an administrator.
                    if (approvalProcessAdapter.getValue() == null || approvalProcessAdapter.getValue().size() == 0) {
                        showError("无法执行操作，请联系管理员");
                        return;
                    }
                    // Photos and files are read from the adapters at submit time, so the model
                    // gets whatever the lists hold at that moment.
                    mobileContractInfoModel.setImageUrl(photoAdapter.getPhotoUrls());
                    mobileContractInfoModel.setAttachment(fileAdapter.getFiles());

                    // The outcome returns through updateUi with the SUBMITCONTRACTINFO flag.
                    mPresenter.submitContractInfo(mobileContractInfoModel);
                }
                break;
        }
    }
    /**
     * startDate and endDate bound each other's pickers; startTime and endTime are their formatted
     * strings.
     */
    private Date startDate;
    private Date endDate;
    private String startTime;
    private String endTime;
    /**
     * Set to 3 for contract type and 4 for payment category. It is read both when the dictionary
     * arrives and when a choice is confirmed.
     */
    private int type;

    //添加图片
    private AddPhotoAdapter.AddClickListener addPhotoClickListener = new AddPhotoAdapter.AddClickListener() {
        @Override
        public void add() {
            imagePicker.setMultiMode(true);
            // The remaining limit is written to the ImagePicker singleton and to the held picker
            // instance, so whichever one the grid reads agrees.
            ImagePicker.getInstance().setSelectLimit(BaseConstants.SELECT_IMAGE_MAX_COUNT - photoAdapter.getPhotoUrls().size());
            imagePicker.setSelectLimit(BaseConstants.SELECT_IMAGE_MAX_COUNT - photoAdapter.getPhotoUrls().size());

            Intent intent = new Intent(mContext, ImageGridActivity.class);
            // An empty preselection list means the grid opens with nothing checked, rather than
            // with earlier picks.
            intent.putExtra("IMAGES", new ArrayList<ImageItem>());
            startActivityForResult(intent, BaseConstants.REQUEST_CODE_SELECT);
        }

        @Override
        public void remove(int position) {
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image picks come back with result code RESULT_CODE_ITEMS rather than RESULT_OK, so they are
        // matched on that code here. File and project picks are handled in the RESULT_OK branch below.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Nothing to read without an intent, so the result is ignored.
            if (data == null) {
                return;
            }
            //添加图片返回
            if (requestCode == BaseConstants.REQUEST_CODE_SELECT) {
                // An empty pick ends here without opening an upload dialog.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images.size() == 0) {
                    return;
                }
                List<FileEntity> fileEntities = new ArrayList<>();
                // Items with an empty path are skipped, so the upload list can be shorter than the
                // pick.
                for (ImageItem imageItem : images) {
                    String picUrl = imageItem.path;
                    if (!StringUtil.isEmpty(picUrl)) {
                        FileEntity fileEntity = new FileEntity();
                        fileEntity.setPath(picUrl);
                        fileEntities.add(fileEntity);
                    }
                }
                if (fileEntities.size() > 0) {
                    // Uploads the picked images behind a progress dialog; the success callback
                    // adds each returned path to the photo grid. The boolean argument is true here
                    // and false for files.
                    new UploadFileDialog(mContext, fileEntities, "正在上传图片", true, new UploadFileDialog.SuccessListener() {
                        @Override
                        public void success(List<FileEntity> fileEs) {
                            for (FileEntity fileEntity : fileEs) {
                                photoAdapter.addUrl(fileEntity.getPath());
                            }
                        }
                    }).show();
                }
            }

        } else if (resultCode == RESULT_OK) {
            //添加文件返回
            if (requestCode == BaseConstants.FILE_CODE_SELECT) {
                // The file picker leaves its selection in the PickerManager singleton rather than
                // in the result intent.
                selectFiles = PickerManager.getInstance().files;
                if (selectFiles.size() > 0) {
                    // Each uploaded file becomes an AttachmentModel carrying its URL, name and
                    // size before it joins the file list.
                    new UploadFileDialog(mContext, selectFiles, "正在上传文件", false, new UploadFileDialog.SuccessListener() {
                        @Override
                        public void success(List<FileEntity> fileEs) {
                            for (FileEntity fileEntity : fileEs) {
                                AttachmentModel fileModel = new AttachmentModel();
                                fileModel.setUrl(fileEntity.getPath());
                                fileModel.setName(fileEntity.getName());
                                fileModel.setSize(fileEntity.getSize());
                                fileAdapter.addFiles(fileModel);
                            }
                        }
                    }).show();
                }
                // The singleton list is replaced rather than cleared, so the next pick starts
                // empty while the dialog still holds the list it was given.
                PickerManager.getInstance().files = new ArrayList<FileEntity>();
            } else if (requestCode == BaseConstants.PROJECT_SELECT) {
                // A project is stored only when the returned model is present; its id and name go
                // into the payload, and the name goes on the label.
                MobileProjectDictModel model = data.getParcelableExtra("MobileProjectDictModel");
                if (null != model) {
                    mobileContractInfoModel.setProjectId(model.getId());
                    mobileContractInfoModel.setProjectName(model.getName());
                    tv_aac_select_project.setText(model.getName());
                    tv_aac_select_project.setTextColor(mContext.getResources().getColor(R.color._333333));
                }
            }
        }
    }

    /**
     * The file selection taken from PickerManager for the upload dialog.
     */
    private ArrayList<FileEntity> selectFiles;

    //添加文件
    private int maxCount = 10;
    private AddFileAdapter.AddClickListener addFileClickListener = new AddFileAdapter.AddClickListener() {
        @Override
        public void add() {
            Intent it = new Intent(mContext, FilePickerActivity.class);
            it.putExtra(FilePickerActivity.MAXCOUNT, maxCount - fileAdapter.getFiles().size());
            startActivityForResult(it, BaseConstants.FILE_CODE_SELECT);
        }

        @Override
        public void remove(int position) {
        }
    };


    /**
     * Copies every stored field into the form and marks the picker labels as filled. It does not
     * restore startDate or endDate, so the date pickers start unbounded when editing.
     */
    private void initValue(MobileContractInfoModel model) {
        tv_aac_select_project.setText(model.getProjectName());
        tv_aac_select_project.setTextColor(mContext.getResources().getColor(R.color._333333));
        tv_aac_contract_type.setText(model.getContractTypeStr());
        tv_aac_contract_type.setTextColor(mContext.getResources().getColor(R.color._333333));
        tv_aac_maney_type.setText(model.getPaymentCategoryStr());
        tv_aac_maney_type.setTextColor(mContext.getResources().getColor(R.color._333333));
        etv_aac_contractName.setText(model.getContractName());
        // The amount text is set through StringUtil.doubleToString. The capital form is shown only
        // for a nonzero amount; 0 shows the bare label, as the listener does for empty input.
        etv_aac_money.setText(StringUtil.doubleToString(model.getContractAmount()));
        if (0 != model.getContractAmount()) {
            tv_aac_ACapital.setText("大写：" + MoneyUtil.convertMoney(model.getContractAmount()));
        } else {
            tv_aac_ACapital.setText("大写");
        }
        tv_aac_contract_startTime.setText(model.getStartTime());
        tv_aac_contract_startTime.setTextColor(mContext.getResources().getColor(R.color._333333));
        tv_aac_contract_endTime.setText(model.getEndTime());
        tv_aac_contract_endTime.setTextColor(mContext.getResources().getColor(R.color._333333));
        tv_aac_contract_time.setText(model.getDealTime());
        tv_aac_contract_time.setTextColor(mContext.getResources().getColor(R.color._333333));
        etv_aac_partyA.setText(model.getPartyA());
        etv_aac_partyAContact.setText(model.getPartyAContact());
        etv_aac_partyATel.setText(model.getPartyATel());
        etv_aac_partyB.setText(model.getPartyB());
        etv_aac_partyBContact.setText(model.getPartyBContact());
        etv_aac_partyBTel.setText(model.getPartyBTel());
        etv_aac_content.setText(model.getContent());

        // Loads the saved image URLs and attachments into the adapters, so resubmitting keeps them
        // unless the lists change.
        photoAdapter.updateUrl(model.getImageUrl());
        fileAdapter.updateFile(model.getAttachment());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_contract;
    }

    @Override
    public void updateUi(Object data, int flag) {
        switch (flag) {
            //审批流程
            case BaseApiConstants.GETAPPROVEPROCESS:
                // GETAPPROVEPROCESS carries the approval step list for the current amount.
                approvalProcessAdapter.updateDate((List) data);
                break;
            //提交合同信息
            case BaseApiConstants.SUBMITCONTRACTINFO:
                // Shows the server message and closes the screen. There is no branch here for a
                // failed result.
                BaseBean baseBean = (BaseBean) data;
                showToast(baseBean.getMsg());
                finish();
                break;
            //合同类型 收付款类型
            case BaseApiConstants.GETTYPEDICT:
                // GETTYPEDICT is the dictionary list for whichever picker type was last requested.
                final List<MobileDictModel> list_dicts = (List<MobileDictModel>) data;
                // The title stays empty when type is neither 3 nor 4.
                String title = "";
                if (3 == type) {
                    title = "合同类型";
                } else if (4 == type) {
                    title = "收付款类型";
                }
                new SelectItemDialog(mContext, title, list_dicts, new SelectItemDialog.DialogListener() {
                    @Override
                    public void determine(MobileDictModel dict) {
                        // The dictionary code is parsed as an integer and stored with its display
                        // name under the field matching type when the user confirms.
                        int tag = Integer.parseInt(dict.getCode());
                        if (3 == type) {
                            mobileContractInfoModel.setContractType(tag);
                            mobileContractInfoModel.setContractTypeStr(dict.getName());
                            tv_aac_contract_type.setText(dict.getName());
                            tv_aac_contract_type.setTextColor(mContext.getResources().getColor(R.color._333333));
                        } else if (4 == type) {
                            mobileContractInfoModel.setPaymentCategory(tag);
                            mobileContractInfoModel.setPaymentCategoryStr(dict.getName());
                            tv_aac_maney_type.setText(dict.getName());
                            tv_aac_maney_type.setTextColor(mContext.getResources().getColor(R.color._333333));
                        }

                    }
                }).show();
                break;
            // Flags not listed above are ignored.
            default:
                break;
        }
    }
}
