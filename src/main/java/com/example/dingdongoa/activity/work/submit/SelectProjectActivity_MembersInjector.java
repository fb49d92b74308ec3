/*
 * Fills the presenter field of a SelectProjectActivity from a Provider and delegates the actual
 * field assignment to BaseMVPActivity_MembersInjector.
 */
package com.example.dingdongoa.activity.work.submit;

import com.example.dingdongoa.base.BaseMVPActivity_MembersInjector;
import com.example.dingdongoa.mvp.presenter.activity.work.submit.AboutSubmitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectProjectActivity_MembersInjector implements MembersInjector<SelectProjectActivity> {
  private final Provider<AboutSubmitPresenter> mPresenterProvider;

  public SelectProjectActivity_MembersInjector(Provider<AboutSubmitPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectProjectActivity> create(
      Provider<AboutSubmitPresenter> mPresenterProvider) {
    return new SelectProjectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectProjectActivity instance) {
    // A presenter is fetched from the provider on each call. Whether it is a fresh instance
    // depends on the provider.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
