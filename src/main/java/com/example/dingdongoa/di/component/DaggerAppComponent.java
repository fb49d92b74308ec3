/*
 * Implements AppComponent by wiring module factories into cached providers at construction time.
 * The Builder collects the two modules, build creates the component, and initialize creates each
 * provider in dependency order. Every provider is wrapped in DoubleCheck, so the first get() runs
 * the module method and later calls return that same object. The getters only read these
 * providers, so each object is created lazily on its first request.
 */
package com.example.dingdongoa.di.component;

import android.content.Context;

import com.example.dingdongoa.di.module.ApplicationModule;
import com.example.dingdongoa.di.module.ApplicationModule_ProvideContextFactory;
import com.example.dingdongoa.di.module.ApplicationModule_ProvideSharePrefManagerFactory;
import com.example.dingdongoa.di.module.HttpModule;
import com.example.dingdongoa.di.module.HttpModule_ProvideOkHttpBuilderFactory;
import com.example.dingdongoa.di.module.HttpModule_ProvideOkHttpClientFactory;
import com.example.dingdongoa.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.example.dingdongoa.utils.SharePrefManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {

    private Provider<Context> provideContextProvider;

    private Provider<SharePrefManager> provideSharePrefManagerProvider;

    private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

    private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private DaggerAppComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the context provider is created before the preferences and client providers
     * that take it as an argument, and the OkHttp builder provider before the client provider.
     * Swapping them would hand a factory a provider field that is still null.
     */
    private void initialize(final Builder builder) {

        this.provideContextProvider =
                DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));

        this.provideSharePrefManagerProvider = DoubleCheck.provider(
                        ApplicationModule_ProvideSharePrefManagerFactory.create(
                                builder.applicationModule, provideContextProvider));
        this.provideRetrofitBuilderProvider = DoubleCheck.provider(HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));
        this.provideOkHttpBuilderProvider = DoubleCheck.provider(HttpModule_ProvideOkHttpBuilderFactory.create(builder.httpModule));
        // The client is built from the cached OkHttpClient.Builder and the context, so that
        // builder instance is used only for the single client and no getter exposes it.
        this.provideOkHttpClientProvider = DoubleCheck.provider(
                        HttpModule_ProvideOkHttpClientFactory.create(builder.httpModule, provideOkHttpBuilderProvider, provideContextProvider));
    }

    @Override
    public Context getContext() {
        return provideContextProvider.get();
    }

    @Override
    public SharePrefManager getSharePrefManager() {
        return provideSharePrefManagerProvider.get();
    }

    /**
     * Returns the same cached Retrofit.Builder on every call, so settings one caller applies to it
     * are still present for the next caller.
     */
    @Override
    public Retrofit.Builder getRetrofitBuilder() {
        return provideRetrofitBuilderProvider.get();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return provideOkHttpClientProvider.get();
    }

    public static final class Builder {
        private ApplicationModule applicationModule;
        private HttpModule httpModule;

        private Builder() {
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder httpModule(HttpModule httpModule) {
            this.httpModule = Preconditions.checkNotNull(httpModule);
            return this;
        }

        /**
         * applicationModule is required, and build throws if it was never set; httpModule falls
         * back to a default instance, so callers may skip it.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            if (httpModule == null) {
                this.httpModule = new HttpModule();
            }
            return new DaggerAppComponent(this);
        }
    }
}
