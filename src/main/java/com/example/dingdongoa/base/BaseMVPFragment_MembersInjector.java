/*
 * Puts a presenter from the given provider into the mPresenter field of a BaseMVPFragment.
 * injectMembers takes one presenter from the provider and passes it to injectMPresenter, which can
 * also be called on its own with a presenter that is already built.
 */
package com.example.dingdongoa.base;

import com.example.dingdongoa.base.interfaces.BasePresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseMVPFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseMVPFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMVPFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMVPFragment<T>> create(Provider<T> mPresenterProvider) {
    return new BaseMVPFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMVPFragment<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.example.dingdongoa.base.BaseMVPFragment.mPresenter")
  public static <T extends BasePresenter> void injectMPresenter(BaseMVPFragment<T> instance,
      T mPresenter) {
    // The field is assigned directly, so mPresenter must stay visible within this package.
    instance.mPresenter = mPresenter;
  }
}
