/*
 * Lets the user search for and pick a project, then returns the choice to the caller as an
 * activity result. On start it asks the injected presenter for project data with no search text.
 * Every change in the search box asks again with the current text. The presenter answers through
 * updateUi, which hands the list to the adapter. Tapping an item finishes the screen with
 * RESULT_OK and puts the item under the MobileProjectDictModel extra.
 */
package com.example.dingdongoa.activity.work.submit;

import android.content.Intent;

import butterknife.BindView;

import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.adapter.SelectProjectAdapter;
import com.example.dingdongoa.base.BaseMVPActivity;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.work.submit.MobileProjectDictModel;
import com.example.dingdongoa.mvp.presenter.activity.work.submit.AboutSubmitPresenter;
import com.example.dingdongoa.view.EditTextView;
import com.example.dingdongoa.view.MyRecyclerView;
import com.example.dingdongoa.view.RecyclerViewSpacesItemDecoration;

import java.util.List;

public class SelectProjectActivity extends BaseMVPActivity<AboutSubmitPresenter> implements BaseContractView<Object> {
    @BindView(R.id.etv_asp)
    EditTextView etv_asp;
    @BindView(R.id.mrv_asp)
    MyRecyclerView mrv_asp;

    /**
     * The adapter invokes this with the tapped item, and the caller reads the item back from the
     * result Intent by the same key.
     */
    private SelectProjectAdapter.ClickListener clickListener = new SelectProjectAdapter.ClickListener() {
        @Override
        public void listener(MobileProjectDictModel item) {
            Intent intent = new Intent();
            intent.putExtra("MobileProjectDictModel", item);
            setResult(RESULT_OK, intent);
            finish();
        }
    };
    private SelectProjectAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_project;
    }

    @Override
    public void initInject() {
        super.initInject();
        DaggerBaseActivityComponent.builder().appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(this)).build().injectSelectProjectActivity(this);
    }

    @Override
    protected void initialize() {
        showReturn();
        setTitle("选择项目");
        etv_asp.addTextChange(new EditTextView.TextChange() {
            @Override
            public void textChange(String s) {
                // Fires one request per text change, so typing five characters triggers five
                // lookups.
                mPresenter.getProjectDict(s);
            }
        });
        // Zero spacing between list rows.
        mrv_asp.addItemDecoration(new RecyclerViewSpacesItemDecoration(0));
        adapter = new SelectProjectAdapter(mContext, clickListener);
        mrv_asp.setAdapter(adapter);

        // The initial load passes null instead of a search string.
        mPresenter.getProjectDict(null);
    }

    @Override
    public void updateUi(Object data, int type) {
        // The type argument is ignored, and any data passed here is cast as a list of
        // MobileProjectDictModel.
        List<MobileProjectDictModel> list = (List<MobileProjectDictModel>) data;
        adapter.updateDate(list);
    }
}
