/*
 * Adapts BaseActivityModule.provideAppApi(Retrofit) to Dagger's Factory interface. get() takes a
 * Retrofit from retrofitProvider at call time and hands it to the module, while the static proxy
 * lets a caller supply both the module and the Retrofit. Both paths reject a null AppApi with
 * NullPointerException.
 */
package com.example.dingdongoa.di.module;

import com.example.dingdongoa.di.api.AppApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseActivityModule_ProvideAppApiFactory implements Factory<AppApi> {
  private final BaseActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseActivityModule_ProvideAppApiFactory(
      BaseActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    // The provider is stored rather than read, so no Retrofit is asked for until get() is first
    // called.
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppApi get() {
    // Each call runs retrofit.create again. A null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideAppApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BaseActivityModule_ProvideAppApiFactory create(
      BaseActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseActivityModule_ProvideAppApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link BaseActivityModule#provideAppApi(Retrofit)}. */
  public static AppApi provideAppApi(BaseActivityModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideAppApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
