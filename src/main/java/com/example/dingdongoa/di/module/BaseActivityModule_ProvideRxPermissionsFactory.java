/*
 * Turns BaseActivityModule.provideRxPermissions into a Factory. It asks its Activity provider for
 * the Activity and has the module wrap it in a new RxPermissions. The result is null-checked
 * before it is returned.
 */
package com.example.dingdongoa.di.module;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_ProvideRxPermissionsFactory
    implements Factory<RxPermissions> {
  private final BaseActivityModule module;

  private final Provider<Activity> activityProvider;

  public BaseActivityModule_ProvideRxPermissionsFactory(
      BaseActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RxPermissions get() {
    // Each get() reaches the module, which constructs a new RxPermissions. One instance is reused
    // only if the component scopes this factory, as the module's @ActivityScope annotation asks.
    return Preconditions.checkNotNull(
        module.provideRxPermissions(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BaseActivityModule_ProvideRxPermissionsFactory create(
      BaseActivityModule module, Provider<Activity> activityProvider) {
    return new BaseActivityModule_ProvideRxPermissionsFactory(module, activityProvider);
  }

  /** Proxies {@link BaseActivityModule#provideRxPermissions(Activity)}. */
  public static RxPermissions provideRxPermissions(
      BaseActivityModule instance, Activity activity) {
    return Preconditions.checkNotNull(
        instance.provideRxPermissions(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
