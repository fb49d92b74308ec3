/*
 * Dagger members injector that gives an AddProjectActivity its presenter. It keeps the Provider
 * from its constructor or from create(), and on each injectMembers call it gets one presenter from
 * that provider and hands it to the base activity's injector, which sets the mPresenter field.
 */
package com.example.dingdongoa.activity.work.submit;

import com.example.dingdongoa.base.BaseMVPActivity_MembersInjector;
import com.example.dingdongoa.mvp.presenter.activity.work.submit.AboutSubmitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddProjectActivity_MembersInjector implements MembersInjector<AddProjectActivity> {
  private final Provider<AboutSubmitPresenter> mPresenterProvider;

  public AddProjectActivity_MembersInjector(Provider<AboutSubmitPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddProjectActivity> create(
      Provider<AboutSubmitPresenter> mPresenterProvider) {
    return new AddProjectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddProjectActivity instance) {
    // The provider is asked on every injection, not once when the injector is built.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
