/*
 * Dagger MembersInjector for UploadFileDialog. It keeps a Provider of UploadFileOrImagePresenter,
 * and injectMembers takes one presenter from it and stores it through
 * BaseDialog_MembersInjector.injectMPresenter into the mPresenter field that UploadFileDialog
 * inherits. create is a static factory that does the same as the constructor.
 */
package com.example.dingdongoa.view.dialog;

import com.example.dingdongoa.mvp.presenter.other.UploadFileOrImagePresenter;
import com.example.dingdongoa.view.dialog.base.BaseDialog_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadFileDialog_MembersInjector implements MembersInjector<UploadFileDialog> {
  private final Provider<UploadFileOrImagePresenter> mPresenterProvider;

  public UploadFileDialog_MembersInjector(
      Provider<UploadFileOrImagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UploadFileDialog> create(
      Provider<UploadFileOrImagePresenter> mPresenterProvider) {
    return new UploadFileDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UploadFileDialog instance) {
    // get() is called on every injection, so whether dialogs share one presenter depends on how
    // the provider is scoped.
    BaseDialog_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
