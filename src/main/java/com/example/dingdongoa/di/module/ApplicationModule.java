/*
 * Binds app-wide singletons for Dagger: the Context passed to the constructor, a SharePrefManager
 * over it, and the Retrofit for BaseConstants.BASE_URL built from the injected builder and
 * OkHttpClient.
 */
package com.example.dingdongoa.di.module;

import android.content.Context;

import com.example.dingdongoa.base.BaseConstants;
import com.example.dingdongoa.utils.SharePrefManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@Module
public class ApplicationModule {
    private final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Singleton
    @Provides
    Context provideContext() {
        return context;
    }

    @Singleton
    @Provides
    SharePrefManager provideSharePrefManager(Context context) {
        return new SharePrefManager(context);
    }

    @Singleton
    @Provides
    Retrofit provideAppRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // baseUrl and client are set on the injected builder itself before build().
        return builder.baseUrl(BaseConstants.BASE_URL).client(client).build();
    }
}
