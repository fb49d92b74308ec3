/*
 * Wraps HttpModule.provideOkHttpClient as a Factory. Each get() takes an OkHttpClient.Builder and
 * a Context from its providers and lets the module turn them into the client. The resulting
 * OkHttpClient has the type that the Retrofit factories in this package take from their client
 * providers.
 */
package com.example.dingdongoa.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<Context> contextProvider;

  public HttpModule_ProvideOkHttpClientFactory(
      HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The builder is fetched before the Context because Java evaluates arguments left to right. A
    // null client from the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(builderProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvideOkHttpClientFactory create(
      HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Context> contextProvider) {
    return new HttpModule_ProvideOkHttpClientFactory(module, builderProvider, contextProvider);
  }

  /** Proxies {@link HttpModule#provideOkHttpClient(OkHttpClient.Builder, Context)}. */
  public static OkHttpClient provideOkHttpClient(
      HttpModule instance, OkHttpClient.Builder builder, Context context) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(builder, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
