/*
 * Bridges BaseActivityModule.provideAppApiRetrofit to a Factory of Retrofit, the @AppURL-qualified
 * binding that provideAppApi consumes. Each get() takes a Retrofit.Builder and an OkHttpClient
 * from its providers and passes both to the module. The module then sets the base URL, client,
 * converter and call adapter on the builder and builds the Retrofit.
 */
package com.example.dingdongoa.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class BaseActivityModule_ProvideAppApiRetrofitFactory implements Factory<Retrofit> {
  private final BaseActivityModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public BaseActivityModule_ProvideAppApiRetrofitFactory(
      BaseActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the builder provider is asked before the client
    // provider. A null Retrofit from the module becomes a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        module.provideAppApiRetrofit(builderProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BaseActivityModule_ProvideAppApiRetrofitFactory create(
      BaseActivityModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new BaseActivityModule_ProvideAppApiRetrofitFactory(
        module, builderProvider, clientProvider);
  }

  /** Proxies {@link BaseActivityModule#provideAppApiRetrofit(Retrofit.Builder, OkHttpClient)}. */
  public static Retrofit provideAppApiRetrofit(
      BaseActivityModule instance, Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideAppApiRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
