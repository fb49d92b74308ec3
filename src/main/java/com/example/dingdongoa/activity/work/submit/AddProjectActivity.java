/*
 * Runs a form for creating or editing a project. Field values collect in one
 * MobileProjectInfoModel, which is either passed in as a parcelable extra and shown through
 * initValue, or created empty. Requests go to the presenter from initialize, from the budget
 * listener and from onViewClick. Their answers return through updateUi, keyed by request code:
 * approval process list, project type list or submit result. Photos and attachments are chosen in
 * other activities, come back through onActivityResult, are uploaded in a dialog and are then
 * added to adapters that submit reads.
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
import com.example.dingdongoa.mvp.model.work.details.MobileProjectInfoModel;
import com.example.dingdongoa.mvp.model.work.submit.MobileDictModel;
import com.example.dingdongoa.mvp.model.work.submit.MobileProcessConditionsModel;
import com.example.dingdongoa.mvp.presenter.activity.work.submit.AboutSubmitPresenter;
import com.example.dingdongoa.utils.BaseUtil;
import com.example.dingdongoa.utils.DateUtil;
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

public class AddProjectActivity extends BaseMVPActivity<AboutSubmitPresenter> implements BaseContractView<Object> {

    /**
     * Holds the form's state. Budget, type, dates, photos and files are written into it as the
     * user picks them, while the text fields are copied in only at submit.
     */
    private MobileProjectInfoModel mobileProjectInfoModel;
    @BindView(R.id.tv_aap_project_type_name)
    TextView tv_aap_project_type_name;
    @BindView(R.id.etv_aap_projectName)
    EditTextView etv_aap_projectName;
    @BindView(R.id.etv_aap_projectBudget)
    MoneyEditTextView etv_aap_projectBudget;
    @BindView(R.id.etv_aap_header)
    EditTextView etv_aap_header;
    @BindView(R.id.tv_aap_startTime)
    TextView tv_aap_startTime;
    @BindView(R.id.tv_aap_endTime)
    TextView tv_aap_endTime;
    @BindView(R.id.etv_aap_projectIntroduction)
    EditTextView etv_aap_projectIntroduction;

    /**
     * Both dates are null until the user picks one; initValue fills only the date text, so when
     * editing, each picker starts with no bound from the other date.
     */
    private Date startDate;
    private Date endDate;

    @BindView(R.id.mgv_aap_photpView)
    MyGridView mgv_aap_photpView;
    @BindView(R.id.mrv_aap_file)
    MyRecyclerView mrv_aap_file;
    @BindView(R.id.mrv_aap_approval_process)
    MyRecyclerView mrv_aap_approval_process;
    private ImagePicker imagePicker;
    /**
     * Last list returned by the image picker, replaced on each successful pick.
     */
    private ArrayList<ImageItem> images = null;

    private AddPhotoAdapter photoAdapter;
    private AddFileAdapter fileAdapter;
    private ApprovalProcessAdapter approvalProcessAdapter;

    //imageview点击添加图片监听
    private AddPhotoAdapter.AddClickListener addPhotoClickListener = new AddPhotoAdapter.AddClickListener() {
        @Override
        public void add() {
            //打开选择图片界面//设置最大选择数量的时候，要减去已经选择的图片数量
            imagePicker.setMultiMode(true);//设置图片是单选还是多选
            // The limit is the slots still free: the configured maximum minus photos already in
            // the adapter, so repeated picks never exceed the total.
            ImagePicker.getInstance().setSelectLimit((BaseConstants.SELECT_IMAGE_MAX_COUNT - photoAdapter.getPhotoUrls().size()));
            imagePicker.setSelectLimit(BaseConstants.SELECT_IMAGE_MAX_COUNT - photoAdapter.getPhotoUrls().size());
            Intent intent = new Intent(mContext, ImageGridActivity.class);
            // An empty IMAGES list is passed, so the picker opens with nothing preselected,
            // whatever is already in the grid.
            intent.putExtra("IMAGES", new ArrayList<ImageItem>());
            startActivityForResult(intent, BaseConstants.REQUEST_CODE_SELECT);
        }

        @Override
        public void remove(int position) {

        }
    };

    /**
     * Upper bound on attachments; with 4 files already added the file picker is allowed 10 - 4 = 6
     * more.
     */
    private int maxCount = 10;

    private AddFileAdapter.AddClickListener addFileClickListener = new AddFileAdapter.AddClickListener() {
        @Override
        public void add() {
            Intent intentFile = new Intent(mContext, FilePickerActivity.class);
            //设置最大选择数量的时候，要减去已经选择的文件数量
            intentFile.putExtra(FilePickerActivity.MAXCOUNT, maxCount - fileAdapter.getFiles().size());
            startActivityForResult(intentFile, BaseConstants.FILE_CODE_SELECT);
        }

        @Override
        public void remove(int position) {

        }
    };


    @Override
    public void initInject() {
        // The base setup runs first, then a Dagger component built from the app component and this
        // activity injects this screen, which supplies mPresenter.
        super.initInject();
        DaggerBaseActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build()
                .injectAddProjectActivity(this);
    }

    @Override
    protected void initialize() {
        showReturn();
        setTitle("项目");
        imagePicker = BaseUtil.initImagePicker();
        // Null when the screen opens for a new project, in which case an empty model is made
        // below.
        mobileProjectInfoModel = getIntent().getParcelableExtra("MobileProjectInfoModel");

        // Adapters must exist before initValue, since it pushes the saved photos and attachments
        // into them.
        photoAdapter = new AddPhotoAdapter(mContext, BaseConstants.SELECT_IMAGE_MAX_COUNT, addPhotoClickListener);
        mgv_aap_photpView.setAdapter(photoAdapter);

        fileAdapter = new AddFileAdapter(mContext, addFileClickListener);
        mrv_aap_file.setAdapter(fileAdapter);

        mrv_aap_approval_process.addItemDecoration(new RecyclerViewSpacesItemDecoration());
        approvalProcessAdapter = new ApprovalProcessAdapter(mContext);
        mrv_aap_approval_process.setAdapter(approvalProcessAdapter);


        // A fresh model is created when no extra was passed, so every later setter call has a
        // non-null target.
        if (mobileProjectInfoModel != null) {
            initValue(mobileProjectInfoModel);
        } else {
            mobileProjectInfoModel = new MobileProjectInfoModel();
        }

        // The listener is attached after initValue, so setting the saved budget there happens
        // before the listener exists. From then on, each budget edit refetches the approval
        // process for condition type 1 with the new amount and stores the text as the budget.
        etv_aap_projectBudget.addTextChange(new MoneyEditTextView.TextChange() {
            @Override
            public void textChange(String text) {
                mPresenter.getApproveProcess(new MobileProcessConditionsModel(1,text));
                mobileProjectInfoModel.setProjectBudget(text);
            }
        });

        etv_aap_projectName.setMaxLenth(40);
        etv_aap_header.setMaxLenth(15);
        etv_aap_projectIntroduction.setMaxLenth(1000);

        // Loads the approval process once for the starting budget, which is the saved value when
        // editing and whatever a new model holds otherwise.
        mPresenter.getApproveProcess(new MobileProcessConditionsModel(1,mobileProjectInfoModel.getProjectBudget()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_project;
    }

    @OnClick({R.id.ll_aap_project_type,R.id.ll_aap_startTime,R.id.ll_aap_endTime,R.id.bt_aap_submitProjectInfo,})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_aap_project_type:// 选择项目类型
                // Asks for the type dictionary with argument 1; the list comes back in updateUi as
                // GETTYPEDICT and opens a selection dialog there.
                mPresenter.getTypeDict(1);
                break;
            case R.id.ll_aap_startTime://开始时间
                // The start picker is built with the chosen end date and the end picker with the
                // chosen start date, so each picker is given the other date, or null if none is
                // picked yet.
                TimeSelectorView startTimeSelectorView = new TimeSelectorView(mContext, 1002, null,endDate,new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only the dates chosen here are stored as Date objects; the model
                        // receives the same day as text from DateUtil.dateToyyyyMMDD.
                        startDate = date;
                        String startTime = DateUtil.dateToyyyyMMDD(date.getTime());
                        mobileProjectInfoModel.setStartTime(startTime);
                        tv_aap_startTime.setText(startTime);
                        // The darker text color marks the field as filled rather than showing its
                        // placeholder.
                        tv_aap_startTime.setTextColor(mContext.getResources().getColor(R.color._333333));
                    }
                });
                startTimeSelectorView.showView(new Date());
                break;
            case R.id.ll_aap_endTime://结束时间
                TimeSelectorView endTimeSelectorView = new TimeSelectorView(mContext, 1002, startDate, null,new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endDate = date;
                        String endTime = DateUtil.dateToyyyyMMDD(date.getTime());
                        mobileProjectInfoModel.setEndTime(endTime);
                        tv_aap_endTime.setText(endTime);
                        tv_aap_endTime.setTextColor(mContext.getResources().getColor(R.color._333333));
                    }
                });
                endTimeSelectorView.showView(new Date());
                break;
            case R.id.bt_aap_submitProjectInfo:
                // The type is judged by the label's text: an empty label or the placeholder text
                // counts as not chosen, since a pick in the GETTYPEDICT dialog replaces it with
                // the type name.
                if (StringUtil.isEmpty(tv_aap_project_type_name.getText().toString().trim()) || "请选择项目类型".equals(tv_aap_project_type_name.getText().toString().trim())){
                    showError("请选择项目类型");
                    return;
                }
                // Checks run in a fixed order (type, name, budget, header, start, end,
                // introduction, approval list) and stop at the first failure, so only one error
                // shows at a time.
                mobileProjectInfoModel.setProjectName(etv_aap_projectName.getText().toString().trim());
                if (StringUtil.isEmpty(mobileProjectInfoModel.getProjectName())){
                    showError("请输入项目名称");
                    return;
                }

                // The budget is not read from its view here. It comes from the model, which the
                // text listener or the saved extra has filled.
                if (StringUtil.isEmpty(mobileProjectInfoModel.getProjectBudget())){
                    showError("请输入项目预算");
                    return;
                }

                mobileProjectInfoModel.setHeader(etv_aap_header.getText().toString().trim());
                if (StringUtil.isEmpty(mobileProjectInfoModel.getHeader())){
                    showError("请输入负责人");
                    return;
                }
                // Like the type label, a date counts as missing while its text is empty or still
                // the placeholder.
                if (StringUtil.isEmpty(tv_aap_startTime.getText().toString().trim()) || "请选择时间".equals(tv_aap_startTime.getText().toString().trim())){
                    showError("请选择开始时间");
                    return;
                }

                if (StringUtil.isEmpty(tv_aap_endTime.getText().toString().trim()) || "请选择时间".equals(tv_aap_endTime.getText().toString().trim())){
                    showError("请选择结束时间");
                    return;
                }
                mobileProjectInfoModel.setProjectIntroduction(etv_aap_projectIntroduction.getText().toString().trim());
                if (StringUtil.isEmpty(mobileProjectInfoModel.getProjectIntroduction())){
                    showError("请输入项目介绍");
                    return;
                }
                // Submit is refused while the approval process list from updateUi case
                // GETAPPROVEPROCESS is null or empty.
                if (approvalProcessAdapter.getValue() == null || approvalProcessAdapter.getValue().size() == 0){
                    showError("无法执行操作，请联系管理员");
                    return;
                }

                // Photos and attachments are taken from the adapters only now, so their current
                // contents are submitted even if they changed after the screen opened.
                mobileProjectInfoModel.setImageUrl(photoAdapter.getPhotoUrls());
                mobileProjectInfoModel.setAttachment(fileAdapter.getFiles());
                mPresenter.submitProjectInfo(mobileProjectInfoModel);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker reports success with result code RESULT_CODE_ITEMS, not RESULT_OK. The
        // request codes REQUEST_CODE_SELECT and FILE_CODE_SELECT must match the ones passed to
        // startActivityForResult in the two add() listeners.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == BaseConstants.REQUEST_CODE_SELECT) {
                // The picker returns its choice as a serializable list under extra_result_items.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images.size() == 0) {
                    return;
                }

                List<FileEntity> fileEntities = new ArrayList<>();
                for (ImageItem imageItem : images) {
                    String url = imageItem.path;

                    // Items with an empty path are skipped, so the dialog opens only if at least
                    // one usable image remains.
                    if (!StringUtil.isEmpty(url)) {
                        FileEntity fileEntity = new FileEntity();
                        fileEntity.setPath(url);
                        fileEntities.add(fileEntity);
                    }
                }

                if (fileEntities.size() > 0) {
                    UploadFileDialog uploadFileDialog = new UploadFileDialog(mContext, fileEntities, "正在上传图片", true, new UploadFileDialog.SuccessListener() {
                        @Override
                        public void success(List<FileEntity> fileEntities) {
                            for (FileEntity fileEntity : fileEntities) {
                                // The paths handed back by the upload dialog, not the local picker
                                // paths, are what the photo grid stores.
                                photoAdapter.addUrl(fileEntity.getPath());
                            }
                        }
                    });
                    uploadFileDialog.show();
                }
            }
        } else if (resultCode == RESULT_OK) { //file 选择完成
            if (requestCode == BaseConstants.FILE_CODE_SELECT) {
                // The file picker returns its choice through the PickerManager singleton's files
                // list, not through the Intent.
                ArrayList<FileEntity> files = PickerManager.getInstance().files;
                if (files.size() > 0) {
                    UploadFileDialog uploadFileDialog = new UploadFileDialog(mContext, files, "正在上传文件", false, new UploadFileDialog.SuccessListener() {
                        @Override
                        public void success(List<FileEntity> fileEntities) {
                            for (FileEntity fileEntity : fileEntities) {
                                AttachmentModel attachmentModel = new AttachmentModel();
                                attachmentModel.setUrl(fileEntity.getPath());
                                attachmentModel.setName(fileEntity.getName());
                                attachmentModel.setSize(fileEntity.getSize());
                                fileAdapter.addFiles(attachmentModel);
                            }
                        }
                    });
                    uploadFileDialog.show();
                }
                // A new list replaces the old one instead of clearing it, so the list already
                // passed to the upload dialog stays intact and the next pick starts empty.
                PickerManager.getInstance().files = new ArrayList<>();
            }
        }
    }

    private void initValue(MobileProjectInfoModel mobileProjectInfoModel){
        // Refills every view from a saved model. The budget string is parsed with Double.valueOf
        // and reformatted by StringUtil.doubleToString before it is shown.
        tv_aap_project_type_name.setText(mobileProjectInfoModel.getProjectTypeStr());
        tv_aap_project_type_name.setTextColor(mContext.getResources().getColor(R.color._333333));
        etv_aap_projectName.setText(mobileProjectInfoModel.getProjectName());
        etv_aap_projectBudget.setText(StringUtil.doubleToString(Double.valueOf(mobileProjectInfoModel.getProjectBudget())));
        etv_aap_header.setText(mobileProjectInfoModel.getHeader());
        tv_aap_startTime.setText(mobileProjectInfoModel.getStartTime());
        tv_aap_startTime.setTextColor(mContext.getResources().getColor(R.color._333333));
        tv_aap_endTime.setText(mobileProjectInfoModel.getEndTime());
        tv_aap_endTime.setTextColor(mContext.getResources().getColor(R.color._333333));
        etv_aap_projectIntroduction.setText(mobileProjectInfoModel.getProjectIntroduction());
        photoAdapter.updateUrl(mobileProjectInfoModel.getImageUrl());
        // Saved photos and attachments are loaded into the adapters, so a later submit includes
        // them along with any new uploads.
        fileAdapter.updateFile(mobileProjectInfoModel.getAttachment());
    }

    /**
     * GETAPPROVEPROCESS delivers the approval process list, GETTYPEDICT the project type list, and
     * SUBMITPROJECTINFO the submit result, which closes the screen.
     */
    @Override
    public void updateUi(Object data, int what) {
        switch (what){
            case BaseApiConstants.GETAPPROVEPROCESS:
                // This list is what the submit check reads; an empty result blocks submission
                // until a budget change fetches a non-empty one.
                approvalProcessAdapter.updateDate((List) data);
                break;
            case BaseApiConstants.GETTYPEDICT://获取项目类型
                SelectItemDialog selectItemDialog = new SelectItemDialog(mContext, "项目类型", (List) data, new SelectItemDialog.DialogListener() {
                    @Override
                    public void determine(MobileDictModel mobileDictModel) {
                        // The dictionary code is what the model carries as the type; the name is
                        // both shown and stored as the type string.
                        mobileProjectInfoModel.setProjectType(mobileDictModel.getCode());
                        mobileProjectInfoModel.setProjectTypeStr(mobileDictModel.getName());
                        tv_aap_project_type_name.setText(mobileDictModel.getName());
                        tv_aap_project_type_name.setTextColor(mContext.getResources().getColor(R.color._333333));
                    }
                });
                selectItemDialog.show();
                break;
            case BaseApiConstants.SUBMITPROJECTINFO:// 提交项目

                // The result is shown as a toast, and the screen closes whether or not the message
                // reports success.
                BaseBean baseBean = (BaseBean) data;
                showToast(baseBean.getMsg());
                finish();
                break;

        }
    }

}
