/*
 * Supplies a CcMeAllMatterFragment with its presenter. It keeps a Provider, and on injectMembers
 * it asks that provider for an AboutMatterPresenter and passes it to the base-fragment injector,
 * which sets mPresenter.
 */
package com.example.dingdongoa.fragment.matter.ccme;

import com.example.dingdongoa.base.BaseMVPFragment_MembersInjector;
import com.example.dingdongoa.mvp.presenter.activity.matter.AboutMatterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CcMeAllMatterFragment_MembersInjector implements MembersInjector<CcMeAllMatterFragment> {
  private final Provider<AboutMatterPresenter> mPresenterProvider;

  public CcMeAllMatterFragment_MembersInjector(Provider<AboutMatterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<CcMeAllMatterFragment> create(
      Provider<AboutMatterPresenter> mPresenterProvider) {
    return new CcMeAllMatterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CcMeAllMatterFragment instance) {
    // The presenter comes from the provider each time a fragment is injected.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
