/*
 * Sets a WelcomeActivity's presenter. It stores the presenter provider, and injectMembers takes
 * one presenter from it per call and passes it to the base activity's injector, which sets
 * mPresenter. create is a static factory that returns a new injector around the given provider.
 */
package com.example.dingdongoa.activity;

import com.example.dingdongoa.base.BaseMVPActivity_MembersInjector;
import com.example.dingdongoa.mvp.presenter.activity.WelcomeActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<WelcomeActivityPresenter> mPresenterProvider;

  public WelcomeActivity_MembersInjector(Provider<WelcomeActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<WelcomeActivityPresenter> mPresenterProvider) {
    return new WelcomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
