/*
 * Dagger members injector that gives an AddExpenseActivity its presenter. It keeps the Provider
 * handed to its constructor or to create(), and each injectMembers call takes one presenter from
 * that provider and passes it to the base activity's injector, which sets the mPresenter field.
 */
package com.example.dingdongoa.activity.work.submit;

import com.example.dingdongoa.base.BaseMVPActivity_MembersInjector;
import com.example.dingdongoa.mvp.presenter.activity.work.submit.AboutSubmitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddExpenseActivity_MembersInjector implements MembersInjector<AddExpenseActivity> {
  private final Provider<AboutSubmitPresenter> mPresenterProvider;

  public AddExpenseActivity_MembersInjector(Provider<AboutSubmitPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddExpenseActivity> create(
      Provider<AboutSubmitPresenter> mPresenterProvider) {
    return new AddExpenseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddExpenseActivity instance) {
    // The presenter is fetched at injection time, not at construction, so each call to
    // injectMembers asks the provider again.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
