/*
 * Wraps ApplicationModule.provideSharePrefManager as a Factory. On every get() it takes a Context
 * from its provider and passes it to the module. The module's result is null-checked, so a module
 * that returns null fails here with a NullPointerException instead of injecting null.
 */
package com.example.dingdongoa.di.module;

import android.content.Context;

import com.example.dingdongoa.utils.SharePrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharePrefManagerFactory
    implements Factory<SharePrefManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSharePrefManagerFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharePrefManager get() {
    // Nothing is cached here, and each call asks the module again. Whether one SharePrefManager is
    // shared therefore depends on the scope the component applies around this factory.
    return Preconditions.checkNotNull(
        module.provideSharePrefManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideSharePrefManagerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSharePrefManagerFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideSharePrefManager(Context)}. */
  public static SharePrefManager provideSharePrefManager(
      ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSharePrefManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
