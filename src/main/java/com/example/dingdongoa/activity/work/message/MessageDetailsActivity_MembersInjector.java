/*
 * Supplies MessageDetailsActivity with its presenter. A presenter provider is stored at
 * construction, and each injectMembers call takes a presenter from it and hands it to the base
 * class's injector, which sets mPresenter.
 */
package com.example.dingdongoa.activity.work.message;

import com.example.dingdongoa.base.BaseMVPActivity_MembersInjector;
import com.example.dingdongoa.mvp.presenter.activity.work.message.MessageDetailsActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailsActivity_MembersInjector implements MembersInjector<MessageDetailsActivity> {
  private final Provider<MessageDetailsActivityPresenter> mPresenterProvider;

  public MessageDetailsActivity_MembersInjector(
      Provider<MessageDetailsActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageDetailsActivity> create(
      Provider<MessageDetailsActivityPresenter> mPresenterProvider) {
    return new MessageDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageDetailsActivity instance) {
    // get() is called on every injection, so whether activities share one presenter depends on how
    // the provider is bound.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
