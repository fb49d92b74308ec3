/*
 * Every call to get builds a new RxPresenter, while create always returns one shared factory.
 */
package com.example.dingdongoa.base;

import com.example.dingdongoa.base.interfaces.BaseView;

import dagger.internal.Factory;

public final class RxPresenter_Factory<T extends BaseView> implements Factory<RxPresenter<T>> {
  @Override
  public RxPresenter<T> get() {
    return newInstance();
  }

  public static <T extends BaseView> RxPresenter_Factory<T> create() {
    return InstanceHolder.INSTANCE;
  }

  public static <T extends BaseView> RxPresenter<T> newInstance() {
    return new RxPresenter<T>();
  }

  private static final class InstanceHolder {
    /**
     * One raw-typed instance serves every T, since the factory holds no state.
     */
    private static final RxPresenter_Factory INSTANCE = new RxPresenter_Factory();
  }
}
