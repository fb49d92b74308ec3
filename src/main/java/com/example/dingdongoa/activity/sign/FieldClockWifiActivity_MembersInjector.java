/*
 * Dagger injector that gives a FieldClockWifiActivity its presenter. On each injectMembers call it
 * asks the stored provider for a SignMainFragmentPresenter, and the base activity's injector
 * stores the result in the activity.
 */
package com.example.dingdongoa.activity.sign;

import com.example.dingdongoa.base.BaseMVPActivity_MembersInjector;
import com.example.dingdongoa.mvp.presenter.fragment.sign.SignMainFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FieldClockWifiActivity_MembersInjector implements MembersInjector<FieldClockWifiActivity> {
	private final Provider<SignMainFragmentPresenter> mPresenterProvider;

	public FieldClockWifiActivity_MembersInjector(Provider<SignMainFragmentPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<FieldClockWifiActivity> create(Provider<SignMainFragmentPresenter> mPresenterProvider) {
		return new FieldClockWifiActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(FieldClockWifiActivity instance) {
		// The provider is asked anew on every call, so a second injection asks it again.
		BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
	}
}
