/*
 * Declares per-activity bindings: the Activity passed to the constructor, an RxPermissions built
 * on it, a Retrofit tagged @AppURL, and the AppApi created from that Retrofit. Every binding is
 * marked @ActivityScope. AppApi depends on the qualified Retrofit, which in turn needs a
 * Retrofit.Builder and an OkHttpClient bound elsewhere.
 */
package com.example.dingdongoa.di.module;

import android.app.Activity;

import com.example.dingdongoa.di.api.AppApi;
import com.example.dingdongoa.di.qualifier.AppURL;
import com.example.dingdongoa.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class BaseActivityModule {

    /**
     * Kept for the module's lifetime and returned as is by provideActivity. The constructor does
     * not check it for null.
     */
    private Activity activity;

    public BaseActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions(Activity activity) {
        return new RxPermissions(activity);
    }

    @ActivityScope
    @AppURL
    @Provides
    Retrofit provideAppApiRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // The Retrofit.Builder methods change the builder they are given and return it. The Gson
        // converter and RxJava2 call adapter are therefore registered on whatever instance the
        // builder provider supplied.
        return builder
                .baseUrl(" http://oa.admin.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @ActivityScope
    @Provides
    AppApi provideAppApi(@AppURL Retrofit retrofit) {
        return retrofit.create(AppApi.class);
    }
}
