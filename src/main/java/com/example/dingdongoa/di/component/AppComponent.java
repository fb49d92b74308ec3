/*
 * Application-wide Dagger component exposing the context, preferences manager, Retrofit builder
 * and OkHttp client to dependent components.
 */
package com.example.dingdongoa.di.component;

import android.content.Context;

import com.example.dingdongoa.di.module.ApplicationModule;
import com.example.dingdongoa.di.module.HttpModule;
import com.example.dingdongoa.utils.SharePrefManager;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Singleton scope: each exposed object is created once per component instance.
 */
@Singleton
@Component(modules = {ApplicationModule.class, HttpModule.class})
public interface AppComponent {

    Context getContext();

    SharePrefManager getSharePrefManager();

    Retrofit.Builder getRetrofitBuilder();

    OkHttpClient getOkHttpClient();

}
