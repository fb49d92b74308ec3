/*
 * Supplies SignMainFragment's presenter through Dagger. The provider given at creation is asked
 * for a SignMainFragmentPresenter on every injectMembers call, and the result is stored in
 * mPresenter by the base fragment's injector.
 */
package com.example.dingdongoa.fragment.sign;

import com.example.dingdongoa.base.BaseMVPFragment_MembersInjector;
import com.example.dingdongoa.mvp.presenter.fragment.sign.SignMainFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignMainFragment_MembersInjector implements MembersInjector<SignMainFragment> {
  private final Provider<SignMainFragmentPresenter> mPresenterProvider;

  public SignMainFragment_MembersInjector(Provider<SignMainFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignMainFragment> create(
      Provider<SignMainFragmentPresenter> mPresenterProvider) {
    return new SignMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignMainFragment instance) {
    // Any other members of the base fragment are not injected here.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
