/*
 * Generic view callback: updateUi hands the view data of type T along with an int tab flag.
 */
package com.example.dingdongoa.mvp.contract;

import com.example.dingdongoa.base.interfaces.BaseView;

public interface BaseContractView<T> extends BaseView {
    void updateUi(T data, int tabFlag);
}
