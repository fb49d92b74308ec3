/*
 * Dagger factory that builds a new SharePrefManager on each get() call, taking the Context from
 * the supplied provider at that moment; newInstance lets callers build one directly from a Context
 * without a provider.
 */
package com.example.dingdongoa.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePrefManager_Factory implements Factory<SharePrefManager> {
  private final Provider<Context> contextProvider;

  public SharePrefManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharePrefManager get() {
    return newInstance(contextProvider.get());
  }

  public static SharePrefManager_Factory create(Provider<Context> contextProvider) {
    return new SharePrefManager_Factory(contextProvider);
  }

  public static SharePrefManager newInstance(Context context) {
    return new SharePrefManager(context);
  }
}
