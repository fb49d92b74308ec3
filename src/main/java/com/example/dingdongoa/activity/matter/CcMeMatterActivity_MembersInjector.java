/*
 * Supplies a CcMeMatterActivity with its presenter. Each injectMembers call takes one
 * AboutMatterPresenter from the provider and stores it in the activity's mPresenter through the
 * base activity's injector. create is a static factory that does the same as the constructor.
 */
package com.example.dingdongoa.activity.matter;

import com.example.dingdongoa.base.BaseMVPActivity_MembersInjector;
import com.example.dingdongoa.mvp.presenter.activity.matter.AboutMatterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CcMeMatterActivity_MembersInjector implements MembersInjector<CcMeMatterActivity> {
  private final Provider<AboutMatterPresenter> mPresenterProvider;

  public CcMeMatterActivity_MembersInjector(Provider<AboutMatterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CcMeMatterActivity> create(
      Provider<AboutMatterPresenter> mPresenterProvider) {
    return new CcMeMatterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CcMeMatterActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
