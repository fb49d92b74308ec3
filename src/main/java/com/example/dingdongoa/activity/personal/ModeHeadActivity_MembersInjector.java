/*
 * Supplies the presenter to a ModeHeadActivity. injectMembers takes one ModeHeadActivityPresenter
 * from the provider given at construction. It passes that presenter to the shared base-activity
 * injector, which sets the activity's presenter field. Whether each call gets a fresh presenter
 * depends on how the provider is scoped.
 */
package com.example.dingdongoa.activity.personal;

import com.example.dingdongoa.base.BaseMVPActivity_MembersInjector;
import com.example.dingdongoa.mvp.presenter.activity.personal.ModeHeadActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModeHeadActivity_MembersInjector implements MembersInjector<ModeHeadActivity> {
    private final Provider<ModeHeadActivityPresenter> mPresenterProvider;

    public ModeHeadActivity_MembersInjector(Provider<ModeHeadActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ModeHeadActivity> create(Provider<ModeHeadActivityPresenter> mPresenterProvider) {
        return new ModeHeadActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ModeHeadActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
