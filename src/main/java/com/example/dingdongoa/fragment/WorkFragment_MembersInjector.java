/*
 * Injects the fragment's presenter: it holds a provider for WorkFragmentPresenter and, on each
 * injectMembers call, takes one instance from it and hands it to the base fragment's presenter
 * field.
 */
package com.example.dingdongoa.fragment;

import com.example.dingdongoa.base.BaseMVPFragment_MembersInjector;
import com.example.dingdongoa.mvp.presenter.fragment.WorkFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkFragment_MembersInjector implements MembersInjector<WorkFragment> {
  private final Provider<WorkFragmentPresenter> mPresenterProvider;

  public WorkFragment_MembersInjector(Provider<WorkFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkFragment> create(
      Provider<WorkFragmentPresenter> mPresenterProvider) {
    return new WorkFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkFragment instance) {
    // A fresh get() on each injection; whether that yields a new or a shared presenter depends on
    // the provider's scope.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
