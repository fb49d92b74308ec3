/*
 * Adapts ApplicationModule.provideAppRetrofit to Dagger's Factory interface so a component can get
 * a Retrofit on demand. Each get() takes a Retrofit.Builder and an OkHttpClient from the injected
 * providers, passes them to the module method and rejects a null result. The static create and
 * proxy methods give the same result without a factory instance, or with one already held.
 */
package com.example.dingdongoa.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideAppRetrofitFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApplicationModule_ProvideAppRetrofitFactory(
      ApplicationModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are asked again on every call, so any reuse of the builder or client depends
    // on how those providers are scoped. A null from the module throws NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.provideAppRetrofit(builderProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideAppRetrofitFactory create(
      ApplicationModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApplicationModule_ProvideAppRetrofitFactory(module, builderProvider, clientProvider);
  }

  /** Proxies {@link ApplicationModule#provideAppRetrofit(Retrofit.Builder, OkHttpClient)}. */
  public static Retrofit provideAppRetrofit(
      ApplicationModule instance, Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideAppRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
