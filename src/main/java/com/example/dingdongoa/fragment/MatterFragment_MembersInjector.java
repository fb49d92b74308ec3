/*
 * Gives a MatterFragment its presenter. The provider is kept from construction, and each
 * injectMembers call takes a presenter from it and passes it to the base fragment's presenter
 * injector.
 */
package com.example.dingdongoa.fragment;

import com.example.dingdongoa.base.BaseMVPFragment_MembersInjector;
import com.example.dingdongoa.mvp.presenter.fragment.MatterFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatterFragment_MembersInjector implements MembersInjector<MatterFragment> {
  private final Provider<MatterFragmentPresenter> mPresenterProvider;

  public MatterFragment_MembersInjector(Provider<MatterFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MatterFragment> create(
      Provider<MatterFragmentPresenter> mPresenterProvider) {
    return new MatterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MatterFragment instance) {
    // get() is called on every injection, so whether fragments share a presenter depends on how
    // the provider is bound.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
