package com.example.dingdongoa.mvp.presenter.activity.personal;

import android.content.Context;

import com.example.dingdongoa.base.RxPresenter;
import com.example.dingdongoa.di.api.AppApi;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.utils.sp.Manager;

import java.io.File;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 头像设置：上传选中的图片
 */
public class ModeHeadActivityPresenter extends RxPresenter<BaseContractView> {
    private AppApi appApi;
    private Context context;

    public ModeHeadActivityPresenter(AppApi appApi, Context context) {
        this.appApi = appApi;
        this.context = context;
    }

    public void updateImage(String path) {
        // The path is not checked here. OkHttp reads the file when the request body is written,
        // not when this line runs.
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        request((Flowable) appApi.updateImage(Manager.getUserToken(context), part), new Success<Object>() {
            @Override
            public void succeed(BaseBean<Object> bean) {
                mView.updateUi(bean, 0);
            }
        });
    }
}
