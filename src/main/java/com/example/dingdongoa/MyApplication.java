/*
 * Sets up process-wide state when the app starts. It stores itself as a static instance, builds
 * the Dagger AppComponent from the application and HTTP modules, and fills a static map of twelve
 * function entries. It then configures the Umeng and share SDKs and registers the cloud push
 * service. Other classes read this state through the static getters and the functionInfo field, so
 * all of it is null until onCreate has run.
 */
package com.example.dingdongoa;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.example.dingdongoa.base.BaseConstants;
import com.example.dingdongoa.di.component.AppComponent;
import com.example.dingdongoa.di.component.DaggerAppComponent;
import com.example.dingdongoa.di.module.ApplicationModule;
import com.example.dingdongoa.di.module.HttpModule;
import com.example.dingdongoa.mvp.model.work.CommonlyUsedBean;
import com.example.dingdongoa.utils.LogUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.HashMap;
import java.util.Map;

public class MyApplication extends Application {
    /**
     * Assigned only in onCreate, so getInstance returns null before then.
     */
    private static MyApplication instance;
    /**
     * Public as well as exposed through getAppComponent; both give the same object.
     */
    public static AppComponent appComponent;
    @Override


    public void onCreate() {
        super.onCreate();
        instance = this;
        // Activities build their own components from this one (LoginActivity passes it to its
        // component builder), so it must exist before any activity is created.
        appComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .httpModule(new HttpModule())
                .build();


        // A new map is built on each onCreate. Each entry pairs a drawable with a display name
        // under a BaseConstants ID. If two IDs had the same value, the later put would replace the
        // earlier one. As a HashMap, it does not keep insertion order.
        functionInfo = new HashMap<>();
        functionInfo.put(BaseConstants.FUNCTIONID1,new CommonlyUsedBean(R.drawable.icon_function1,BaseConstants.FUNCTIONNAME1));
        functionInfo.put(BaseConstants.FUNCTIONID2,new CommonlyUsedBean(R.drawable.icon_function2,BaseConstants.FUNCTIONNAME2));
        functionInfo.put(BaseConstants.FUNCTIONID3,new CommonlyUsedBean(R.drawable.icon_function3,BaseConstants.FUNCTIONNAME3));
        functionInfo.put(BaseConstants.FUNCTIONID4,new CommonlyUsedBean(R.drawable.icon_function4,BaseConstants.FUNCTIONNAME4));
        functionInfo.put(BaseConstants.FUNCTIONID5,new CommonlyUsedBean(R.drawable.icon_function5,BaseConstants.FUNCTIONNAME5));
        functionInfo.put(BaseConstants.FUNCTIONID6,new CommonlyUsedBean(R.drawable.icon_function6,BaseConstants.FUNCTIONNAME6));
        functionInfo.put(BaseConstants.FUNCTIONID7,new CommonlyUsedBean(R.drawable.icon_function7,BaseConstants.FUNCTIONNAME7));
        functionInfo.put(BaseConstants.FUNCTIONID8,new CommonlyUsedBean(R.drawable.icon_function8,BaseConstants.FUNCTIONNAME8));
        functionInfo.put(BaseConstants.FUNCTIONID9,new CommonlyUsedBean(R.drawable.icon_function9,BaseConstants.FUNCTIONNAME9));
        functionInfo.put(BaseConstants.FUNCTIONID10,new CommonlyUsedBean(R.drawable.icon_function10,BaseConstants.FUNCTIONNAME10));
        functionInfo.put(BaseConstants.FUNCTIONID11,new CommonlyUsedBean(R.drawable.icon_function11,BaseConstants.FUNCTIONNAME11));
        functionInfo.put(BaseConstants.FUNCTIONID12,new CommonlyUsedBean(R.drawable.icon_function12,BaseConstants.FUNCTIONNAME12));

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        //微信 appid appsecret
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // Runs last, after the component and SDK setup above.
        this.initCloudChannel(this);


    }
    public static AppComponent getAppComponent() {
        return appComponent;
    }
    /**
     * Returns whatever onCreate stored; the lock does not make it wait for onCreate.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    /**
     * Null until onCreate runs; after that it holds the twelve entries.
     */
    public static Map<Integer ,CommonlyUsedBean>functionInfo;


    /**
     * Assigned inside initCloudChannel. ExitActivity and LoginActivity use it to unbind and bind
     * the user account.
     */
    private CloudPushService pushService;
    /**
     * 初始化云推送通道
     * @param applicationContext
     */
    private void initCloudChannel(Context applicationContext) {
        // The factory is initialized first, then the service is fetched from it, and only then is
        // registration started.
        PushServiceFactory.init(applicationContext);
        pushService = PushServiceFactory.getCloudPushService();
        // Registration completes asynchronously. Success and failure are only logged and never
        // retried, so onCreate finishes without waiting and the app continues either way.
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.d("PushService init cloudchannel success");

            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtil.d("PushService init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });

    }

    /**
     * Returns null if called before initCloudChannel has run.
     */
    public CloudPushService getPushService() {
        return pushService;
    }


}
