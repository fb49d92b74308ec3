/*
 * Searches approval matters by keyword and shows the results as a paged list with pull-to-refresh
 * and load-more. The filters dataType and isNotRead are read once from the launching intent in
 * initialize. codeName is set only when the search icon is tapped. Refresh, load-more and search
 * each call the presenter's getApproveList with these three values and the next page number.
 * Results come back through updateUi, which records the returned page number and page count for
 * the load-more check and then replaces or appends the adapter's rows.
 */
package com.example.dingdongoa.activity.matter;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.adapter.matter.MatterListActivityAdapter;
import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.BaseMVPActivity;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.PageBean;
import com.example.dingdongoa.mvp.presenter.activity.matter.AboutMatterPresenter;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.view.EditTextView;
import com.example.dingdongoa.view.MyRecyclerView;
import com.example.dingdongoa.view.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 事项查询
 */
public class SearchMatterActivity extends BaseMVPActivity<AboutMatterPresenter> implements BaseContractView<Object> {

    @BindView(R.id.etv_asm)
    EditTextView etv_asm;
    @BindView(R.id.srl_asm)
    MySmartRefreshLayout srl_asm;
    @BindView(R.id.rv_asm)
    MyRecyclerView rv_asm;

    private MatterListActivityAdapter matterListActivityAdapter;//事项列表适配器
    /**
     * The last page number the server returned, 0 before any result; every request asks for
     * pageNum + 1.
     */
    private int pageNum = 0;//当前页数
    /**
     * Total page count from the last result; it stays 0 until a result arrives.
     */
    private int pages;//总页数
    /**
     * The keyword from the last search tap, not the live text. It is null until the first tap, so
     * a refresh before any search sends no keyword.
     */
    private String codeName;//搜索关键字
    private int dataType;//审批状态
    private Integer isNotRead;//是否未读

    @Override
    public void initInject() {
        super.initInject();
        DaggerBaseActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build()
                .injectSearchMatterActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_matter;
    }

    @Override
    protected void initialize() {
        showReturn();
        String title = getIntent().getStringExtra("TitleName");
        setTitle(title);
        // A missing extra gives 0.
        dataType = getIntent().getIntExtra("dataType", 0);
        String isNotReadExtra = getIntent().getStringExtra("isNotRead");
        if (StringUtil.isEmpty(isNotReadExtra)) {
            isNotRead = null;
        } else {
            // A non-numeric extra makes this constructor throw NumberFormatException.
            isNotRead = new Integer(isNotReadExtra);
        }

        srl_asm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes after 1000 ms whether or not the request has answered.
                srl_asm.finishRefresh(1000);
                // Resetting to 0 makes the request ask for page 1, and updateUi clears the old
                // rows when page 1 arrives.
                pageNum = 0;
                mPresenter.getApproveList(null, null, codeName, dataType, isNotRead, pageNum + 1);
            }
        });
        srl_asm.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                srl_asm.finishLoadmore(1000);
                // Example: with pages = 3, once page 3 arrives pageNum is 3, so 3 <= 3 stops here;
                // after page 2, pageNum is 2 and page 3 is requested.
                if (pages <= pageNum) {
                    showMsg("已是最后一页");
                    return;
                }
                mPresenter.getApproveList(null, null, codeName, dataType, isNotRead, pageNum + 1);
            }
        });

        matterListActivityAdapter = new MatterListActivityAdapter(mContext);
        rv_asm.setAdapter(matterListActivityAdapter);
    }

    @OnClick({R.id.iv_asm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_asm:
                pageNum = 0;
                // The trimmed text is saved so that later refresh and load-more calls keep the
                // same keyword even if the box is edited.
                codeName = etv_asm.getText().toString().trim();
                mPresenter.getApproveList(null, null, codeName, dataType, isNotRead, pageNum + 1);
                break;
        }
    }

    @Override
    public void updateUi(Object data, int updateType) {
        switch (updateType) {
            case BaseApiConstants.GETAPPROVELIST://获取事项列表
                PageBean pageBean = (PageBean) data;
                // A null result clears the list instead of leaving rows from an earlier search.
                if (null == pageBean) {
                    matterListActivityAdapter.cleanDate();
                    showToast("未查询到数据");
                } else {
                    pageNum = pageBean.getPageNum();
                    pages = pageBean.getPages();
                    // Page 1 means a new search or a refresh, so the old rows are dropped before
                    // adding; any later page is appended.
                    if (1 == pageNum) {
                        matterListActivityAdapter.cleanDate();
                    }
                    matterListActivityAdapter.addDate(pageBean.getList());
                }
                break;

        }
    }
}
