/*
 * Dagger injector that gives a FieldClockPositioningActivity its presenter. The provider passed to
 * the constructor or to create is asked for a SignMainFragmentPresenter on each injectMembers
 * call, and the base activity's injector stores it.
 */
package com.example.dingdongoa.activity.sign;

import com.example.dingdongoa.base.BaseMVPActivity_MembersInjector;
import com.example.dingdongoa.mvp.presenter.fragment.sign.SignMainFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FieldClockPositioningActivity_MembersInjector implements MembersInjector<FieldClockPositioningActivity> {
	private final Provider<SignMainFragmentPresenter> mPresenterProvider;

	public FieldClockPositioningActivity_MembersInjector(Provider<SignMainFragmentPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<FieldClockPositioningActivity> create(Provider<SignMainFragmentPresenter> mPresenterProvider) {
		return new FieldClockPositioningActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(FieldClockPositioningActivity instance) {
		// get() runs once per call, so injecting the same activity twice asks the provider twice.
		BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
	}
}
