/*
 * Supplies the presenter to a ModePassWordActivity. injectMembers takes one
 * ModePassWordActivityPresenter from the provider given at construction. It passes that presenter
 * to the shared base-activity injector, which sets the activity's presenter field. Whether each
 * call gets a fresh presenter depends on how the provider is scoped.
 */
package com.example.dingdongoa.activity.personal;

import com.example.dingdongoa.base.BaseMVPActivity_MembersInjector;
import com.example.dingdongoa.mvp.presenter.activity.personal.ModePassWordActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModePassWordActivity_MembersInjector implements MembersInjector<ModePassWordActivity> {
    private final Provider<ModePassWordActivityPresenter> mPresenterProvider;

    public ModePassWordActivity_MembersInjector(Provider<ModePassWordActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ModePassWordActivity> create(Provider<ModePassWordActivityPresenter> mPresenterProvider) {
        return new ModePassWordActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ModePassWordActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
