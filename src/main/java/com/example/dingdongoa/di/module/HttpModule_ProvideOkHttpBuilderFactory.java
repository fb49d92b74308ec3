/*
 * Adapts HttpModule.provideOkHttpBuilder to a Factory of OkHttpClient.Builder that needs nothing
 * but the module. Its type matches the builder HttpModule_ProvideOkHttpClientFactory takes from
 * its provider.
 */
package com.example.dingdongoa.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final HttpModule module;

  public HttpModule_ProvideOkHttpBuilderFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The module method runs on every get(). A null builder throws NullPointerException here,
    // before any client is built from it.
    return Preconditions.checkNotNull(
        module.provideOkHttpBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvideOkHttpBuilderFactory create(HttpModule module) {
    return new HttpModule_ProvideOkHttpBuilderFactory(module);
  }

  /** Proxies {@link HttpModule#provideOkHttpBuilder()}. */
  public static OkHttpClient.Builder provideOkHttpBuilder(HttpModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
