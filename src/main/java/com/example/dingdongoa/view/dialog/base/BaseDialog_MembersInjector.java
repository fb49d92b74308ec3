/*
 * Sets the presenter field of a BaseDialog from a Provider, so each dialog gets its presenter
 * without passing it through a constructor.
 */
package com.example.dingdongoa.view.dialog.base;

import com.example.dingdongoa.base.interfaces.BasePresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseDialog_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseDialog<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseDialog_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseDialog<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseDialog_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseDialog<T> instance) {
    // Asks the provider for a value on every call, so each dialog gets whatever the provider hands
    // out at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.example.dingdongoa.view.dialog.base.BaseDialog.mPresenter")
  public static <T extends BasePresenter> void injectMPresenter(BaseDialog<T> instance,
      T mPresenter) {
    // Writes the field directly, so mPresenter must be visible from this package.
    instance.mPresenter = mPresenter;
  }
}
