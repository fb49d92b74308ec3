/*
 * Checks for a newer app version by sending the installed version name with the fixed type code.
 * The VersionModel from the answer goes to the view with flag 0, exactly as it came.
 */
package com.example.dingdongoa.mvp.presenter.activity;

import android.content.Context;

import com.example.dingdongoa.base.RxPresenter;
import com.example.dingdongoa.di.api.AppApi;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.BaseBean;
import com.example.dingdongoa.mvp.model.other.VersionModel;
import com.example.dingdongoa.utils.SystemUtil;

/**
 * 首页：版本更新检查
 */
public class MainActivityPresenter extends RxPresenter<BaseContractView> {
    /** 安装包类型：1-Android */
    private static final String VERSION_TYPE = "1";
    private AppApi appApi;
    private Context context;

    public MainActivityPresenter(AppApi appApi, Context context) {
        this.appApi = appApi;
        this.context = context;
    }

    /**
     * Sends the installed versionName; the server answers its latest version for this type.
     */
    public void version() {
        request(appApi.version(SystemUtil.getVersionName(context), VERSION_TYPE), new Success<VersionModel>() {
            @Override
            public void succeed(BaseBean<VersionModel> bean) {
                // The presenter compares no versions itself; only the data part of the answer is
                // passed on.
                mView.updateUi(bean.getData(), 0);
            }
        });
    }
}
