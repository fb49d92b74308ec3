/*
 * Supplies FeedbackActivity with its presenter. For each activity passed to injectMembers, the
 * stored provider is asked for a presenter, which the base-class helper writes into mPresenter.
 */
package com.example.dingdongoa.activity.personal.setting;

import com.example.dingdongoa.base.BaseMVPActivity_MembersInjector;
import com.example.dingdongoa.mvp.presenter.other.FeedbackActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackActivityPresenter> mPresenterProvider;

  public FeedbackActivity_MembersInjector(
      Provider<FeedbackActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory doing the same as the constructor.
   */
  public static MembersInjector<FeedbackActivity> create(
      Provider<FeedbackActivityPresenter> mPresenterProvider) {
    return new FeedbackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // A presenter is requested from the provider on every injection.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
