/*
 * Supplies ModeUserNameActivity with its presenter. The injector keeps a presenter provider. For
 * each activity handed to injectMembers, it stores the provider's current presenter through the
 * shared base-class helper.
 */
package com.example.dingdongoa.activity.personal;

import com.example.dingdongoa.base.BaseMVPActivity_MembersInjector;
import com.example.dingdongoa.mvp.presenter.activity.personal.ModeUserNameActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModeUserNameActivity_MembersInjector implements MembersInjector<ModeUserNameActivity> {
  private final Provider<ModeUserNameActivityPresenter> mPresenterProvider;

  public ModeUserNameActivity_MembersInjector(
      Provider<ModeUserNameActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor, so callers can obtain the injector
   * without naming the class.
   */
  public static MembersInjector<ModeUserNameActivity> create(
      Provider<ModeUserNameActivityPresenter> mPresenterProvider) {
    return new ModeUserNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModeUserNameActivity instance) {
    // Queries the provider on every call, so each activity receives whatever presenter the
    // provider hands out at that moment.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
