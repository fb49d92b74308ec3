/*
 * Pairs a view and a presenter for a building lookup: getBuild starts the request with a token, an
 * id and buildmodel, and the outcome comes back through success_build or failure.
 */
package com.example.dingdongoa.mvp.contract;

import com.example.dingdongoa.base.interfaces.BasePresenter;
import com.example.dingdongoa.base.interfaces.BaseView;
import com.example.dingdongoa.mvp.model.base.BaseBean;

public interface BuildingSelectActivityContract {
    interface View extends BaseView {
        void success_build(BaseBean data);

        void failure(String message);

    }

    interface Presenter extends BasePresenter<View> {
        void getBuild(String token, String id, String buildmodel);

    }
}
