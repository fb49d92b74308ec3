/*
 * Uploads a list of files or images one at a time and reports the collected results. initialize
 * shows "count/total" progress and starts the first upload through the injected
 * UploadFileOrImagePresenter, choosing image or file by isImage. Each success arrives in updateUi,
 * which stores the returned entity, advances count and starts the next upload, until all are done;
 * then it dismisses and hands fileUrlList to SuccessListener. A failure arrives in showErrorView,
 * which reveals a continue button that retries the same index, while cancel ends early and reports
 * only the finished uploads.
 */
package com.example.dingdongoa.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.ExitActivity;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.presenter.other.UploadFileOrImagePresenter;
import com.example.dingdongoa.view.dialog.base.BaseDialog;
import com.example.filepicker.model.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter reports back through the BaseContractView callbacks below, with updateUi carrying
 * each uploaded FileEntity.
 */
public class UploadFileDialog extends BaseDialog<UploadFileOrImagePresenter> implements BaseContractView<FileEntity> {
    private Activity mActivity;
    private List<FileEntity> fileUrlList;
    private List<FileEntity> fileList;
    private ProgressBar pb_duf_progress;
    private TextView tv_duf_progress;
    private TextView tv_duf_title;
    private String title;
    private Button bt_duf_continue;
    private Button bt_duf_cancel;
    private SuccessListener successListener;

    /**
     * count is both the index of the next file to send and the number already done, and it always
     * equals fileUrlList.size(), since both grow only together in updateUi.
     */
    private int count;
    private boolean isImage;

    public UploadFileDialog(Activity context, List<FileEntity> fileList, String title, boolean isImage, SuccessListener successListener) {
        super(context);
        this.successListener = successListener;
        this.mActivity = context;
        this.fileList = fileList;
        this.title = title;
        this.isImage = isImage;
        this.fileUrlList = new ArrayList<>();
        this.count = 0;
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_upload_file;
    }

    @Override
    public void initInject() {
        super.initInject();
        // initialize and the retry button dereference mPresenter, so this injection must already
        // have filled it by the time initialize runs.
        DaggerBaseActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(mActivity))
                .build()
                .injectUploadFileDialog(this);
    }

    @Override
    protected void initialize() {

        tv_duf_title = findViewById(R.id.tv_duf_title);
        tv_duf_title.setText(title);
        tv_duf_progress = findViewById(R.id.tv_duf_progress);
        // With three files this starts at "上传进度：0/3", and the bar's maximum is 3, so each success
        // moves it one step.
        tv_duf_progress.setText("上传进度：" + count + "/" + fileList.size());
        pb_duf_progress = findViewById(R.id.pb_duf_progress);
        pb_duf_progress.setMax(fileList.size());
        pb_duf_progress.setProgress(count);
        bt_duf_continue = findViewById(R.id.bt_duf_continue);
        bt_duf_cancel = findViewById(R.id.bt_duf_cancel);
        bt_duf_continue.setVisibility(View.GONE);
        bt_duf_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is hidden while the retry runs, so it cannot start the same upload
                // twice; showErrorView shows it again if the retry fails.
                bt_duf_continue.setVisibility(View.GONE);
                if (isImage) {
                    // This resends fileList.get(count), the same file that failed, because count
                    // advances only on success.
                    mPresenter.image(fileList.get(count), 1);
                } else {
                    mPresenter.file(fileList.get(count), 1);
                }
            }
        });
        bt_duf_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UploadFileDialog.this.dismiss();
                // Early cancel still reports the uploads that finished; for example, two done out
                // of three gives a list of two entities.
                successListener.success(fileUrlList);
            }
        });
        setCancelable(false);

        if (isImage) {
            // fileList must hold at least one entry, since the first upload reads index 0 right
            // away.
            mPresenter.image(fileList.get(count), 1);
        } else {
            mPresenter.file(fileList.get(count), 1);
        }
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showMsg(CharSequence msg) {

    }

    @Override
    public void showExit() {
        Intent exit = new Intent(mActivity, ExitActivity.class);
        mActivity.startActivity(exit);
    }

    @Override
    public void showError(CharSequence msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorView() {
        // Failure changes nothing but this button; count and fileUrlList stay as they were, so
        // continue picks up where the upload stopped.
        bt_duf_continue.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void updateUi(FileEntity fileEntity, int i) {
        fileUrlList.add(fileEntity);
        // The presenter's second argument i is not used; progress follows count alone.
        count++;
        tv_duf_progress.setText("上传进度：" + count + "/" + fileList.size());
        pb_duf_progress.setProgress(count);
        // With three files, the third success makes count 3, which is not below 3, so the dialog
        // closes and reports all three entities.
        if (count < fileList.size()) {
            if (isImage) {
                mPresenter.image(fileList.get(count), 1);
            } else {
                mPresenter.file(fileList.get(count), 1);
            }
        } else {
            UploadFileDialog.this.dismiss();
            successListener.success(fileUrlList);
        }
    }


    public interface SuccessListener {
        void success(List<FileEntity> fileList);
    }
}
