/*
 * Supplies the presenter to a SearchMatterActivity. injectMembers takes one AboutMatterPresenter
 * from the provider given at construction. It hands that presenter to the shared base-activity
 * injector, which sets the activity's presenter field. Whether each call gets a fresh presenter
 * depends on how the provider is scoped.
 */
package com.example.dingdongoa.activity.matter;

import com.example.dingdongoa.base.BaseMVPActivity_MembersInjector;
import com.example.dingdongoa.mvp.presenter.activity.matter.AboutMatterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchMatterActivity_MembersInjector implements MembersInjector<SearchMatterActivity> {
    private final Provider<AboutMatterPresenter> mPresenterProvider;

    public SearchMatterActivity_MembersInjector(Provider<AboutMatterPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SearchMatterActivity> create(Provider<AboutMatterPresenter> mPresenterProvider) {
        return new SearchMatterActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SearchMatterActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
