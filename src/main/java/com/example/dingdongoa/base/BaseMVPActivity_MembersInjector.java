/*
 * Puts a presenter from the given provider into the mPresenter field of a BaseMVPActivity.
 * injectMembers takes one presenter from the provider and passes it to injectMPresenter, which can
 * also be called on its own with a presenter that is already built.
 */
package com.example.dingdongoa.base;

import com.example.dingdongoa.base.interfaces.BasePresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseMVPActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseMVPActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMVPActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMVPActivity<T>> create(Provider<T> mPresenterProvider) {
    return new BaseMVPActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMVPActivity<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.example.dingdongoa.base.BaseMVPActivity.mPresenter")
  public static <T extends BasePresenter> void injectMPresenter(BaseMVPActivity<T> instance,
      T mPresenter) {
    // The field is assigned directly, so mPresenter must stay visible within this package.
    instance.mPresenter = mPresenter;
  }
}
