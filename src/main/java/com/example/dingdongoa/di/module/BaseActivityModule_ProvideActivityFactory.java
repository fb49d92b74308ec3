/*
 * Exposes BaseActivityModule.provideActivity as a Factory that returns the Activity the module was
 * built with and rejects null. The module is its only state, and get() and the static proxy both
 * delegate to the same method.
 */
package com.example.dingdongoa.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final BaseActivityModule module;

  public BaseActivityModule_ProvideActivityFactory(BaseActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // A module built with a null Activity fails here with NullPointerException, not when the
    // module is constructed.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BaseActivityModule_ProvideActivityFactory create(BaseActivityModule module) {
    return new BaseActivityModule_ProvideActivityFactory(module);
  }

  /** Proxies {@link BaseActivityModule#provideActivity()}. */
  public static Activity provideActivity(BaseActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
