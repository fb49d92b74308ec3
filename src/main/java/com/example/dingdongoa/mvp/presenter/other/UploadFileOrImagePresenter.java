/*
 * Uploads a local file as one multipart part, to either the image or the file endpoint, and on
 * success builds a new FileEntity for the view. The flag travels with the request and comes back
 * as updateUi's code, so several upload slots on one screen can be told apart.
 */
package com.example.dingdongoa.mvp.presenter.other;

import android.content.Context;

import com.example.dingdongoa.base.RxPresenter;
import com.example.dingdongoa.di.api.AppApi;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.filepicker.model.FileEntity;

import java.io.File;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传一张图片或一个文件：成功时回传的 FileEntity 的 path 是服务器地址，名称和大小取自本地文件
 */
public class UploadFileOrImagePresenter extends RxPresenter<BaseContractView> {
    private AppApi appApi;
    private Context context;

    public UploadFileOrImagePresenter(AppApi appApi, Context context) {
        this.appApi = appApi;
        this.context = context;
    }

    public void image(FileEntity entity, int flag) {
        // The flag is sent as its decimal string, e.g. 3 becomes "3".
        upload(appApi.image(part(entity), String.valueOf(flag)), entity, flag);
    }

    public void file(FileEntity entity, int flag) {
        upload(appApi.file(part(entity), String.valueOf(flag)), entity, flag);
    }

    private MultipartBody.Part part(FileEntity entity) {
        // The file is read only when the request body is written, so a missing or unreadable path
        // fails the request, not this method.
        File file = new File(entity.getPath());
        return MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    /**
     * A refused upload shows the server's message and, like a failed connection, offers the retry.
     */
    private void upload(Flowable<BaseBean<String>> call, final FileEntity entity, final int flag) {
        request(call, new Success<String>() {
            @Override
            public void succeed(BaseBean<String> bean) {
                // A new entity is built, so the caller's entity keeps its local path.
                FileEntity uploaded = new FileEntity();
                uploaded.setPath(bean.getData());
                uploaded.setName(entity.getName());
                uploaded.setSize(entity.getSize());
                mView.updateUi(uploaded, flag);
            }
        }, new Failure() {
            @Override
            public void failed(String msg) {
                mView.showError(msg);
                mView.showErrorView();
            }
        });
    }
}
