/*
 * Shows one unread page of the 抄送我的 list at a time through AboutMatterPresenter, whose replies
 * reach updateUi() tagged GETFILTERCONDITIONS or GETAPPROVELIST. Every list request passes the
 * current type, two nulls, dataType, NOT_READ and pageNum + 1. The filter, the clear button, pull,
 * load-more and the broadcast differ only in whether they reset pageNum first. Filter choices are
 * fetched on a tap while menuDialogBeans is null and are kept there afterwards. checkIds carries
 * the last choice into each new MenuDialog.
 */
package com.example.dingdongoa.fragment.matter.ccme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.matter.SearchMatterActivity;
import com.example.dingdongoa.adapter.matter.MatterListActivityAdapter;
import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.BaseMVPFragment;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.PageBean;
import com.example.dingdongoa.mvp.presenter.activity.matter.AboutMatterPresenter;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.view.MyRecyclerView;
import com.example.dingdongoa.view.MySmartRefreshLayout;
import com.example.dingdongoa.view.dialog.MenuDialog;
import com.example.dingdongoa.view.dialog.bean.MenuDialogBean;
import com.example.dingdongoa.view.dialog.bean.MenuDialogItemBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 抄送我的-未阅：the unread matters (isNotRead 1) page by page, with the approval-type filter,
 * search, and a reload whenever a detail screen has been opened (it marks the matter read).
 */
public class CcMeNoReadMatterFragment extends BaseMVPFragment<AboutMatterPresenter> implements BaseContractView<Object> {
    /**
     * Sent as the isNotRead value of every list request and of the search screen's bundle.
     */
    private static final int NOT_READ = 1;//未阅
    @BindView(R.id.ll_fcmnrm_no_examination)
    LinearLayout ll_fcmnrm_no_examination;
    @BindView(R.id.tv_fcmnrm_default)
    TextView tv_fcmnrm_default;
    @BindView(R.id.tv_fcmnrm_filter)
    TextView tv_fcmnrm_filter;
    @BindView(R.id.ll_fcmnrm_all)
    LinearLayout ll_fcmnrm_all;
    @BindView(R.id.tv_fcmnrm_all)
    TextView tv_fcmnrm_all;
    @BindView(R.id.srl_fcmnrm)
    MySmartRefreshLayout srl_fcmnrm;
    @BindView(R.id.rv_fcmnrm)
    MyRecyclerView rv_fcmnrm;
    private MatterListActivityAdapter matterListActivityAdapter;
    private String title;
    /**
     * null means no type filter, and it stays null when the 全部 entry is picked.
     */
    private Integer type = null;//筛选类型
    /**
     * Holds the last page the server returned; it is 0 before any reply and after each reset.
     */
    private int pageNum = 0;
    private int pages;
    private List<MenuDialogItemBean> checkIds;
    private List<MenuDialogBean> menuDialogBeans;
    private int dataType;
    private MenuDialog menuDialog;

    /**
     * This constructor lets the system recreate the fragment; title and dataType then come from
     * the saved arguments.
     */
    public CcMeNoReadMatterFragment() {
    }

    /**
     * dataType must not be null, because it unboxes into the int field.
     */
    public CcMeNoReadMatterFragment(String title, Integer dataType) {
        this.title = title;
        this.dataType = dataType;
        // Kept as arguments too, so that a fragment the system creates again gets them back.
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putInt("dataType", dataType);
        setArguments(arguments);
    }

    @Override
    public void initInject() {
        super.initInject();
        DaggerBaseActivityComponent.builder().appComponent(MyApplication.getAppComponent()).
                baseActivityModule(new BaseActivityModule(mActivity)).build().injectCcMeNoReadMatterFragment(this);
    }

    @Override
    protected void initialize() {
        // Both values are read back from the arguments, since the fields are unset after the
        // system recreates the fragment.
        title = getArguments().getString("title");
        dataType = getArguments().getInt("dataType");
        IntentFilter intentFilter = new IntentFilter(CcMeNoReadMatterFragment.class.getName());
        mContext.registerReceiver(chatMessageReceiver, intentFilter);
        checkIds = new ArrayList<>();
        matterListActivityAdapter = new MatterListActivityAdapter(mActivity);
        srl_fcmnrm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                srl_fcmnrm.finishRefresh(1000);
                pageNum = 0;
                mPresenter.getApproveList(type, null, null, dataType, NOT_READ, pageNum + 1);
            }
        });
        srl_fcmnrm.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                srl_fcmnrm.finishLoadmore(1000);
                if (pages <= pageNum) {
                    showMsg("已是最后一页");
                } else {
                    mPresenter.getApproveList(type, null, null, dataType, NOT_READ, pageNum + 1);
                }
            }
        });

        // Starts in the unfiltered look: the default label is shown, the chosen-name row is
        // hidden, and the filter text uses the _606060 color.
        tv_fcmnrm_default.setVisibility(View.VISIBLE);
        ll_fcmnrm_all.setVisibility(View.GONE);
        tv_fcmnrm_filter.setTextColor(mContext.getResources().getColor(R.color._606060));
        rv_fcmnrm.setAdapter(matterListActivityAdapter);
        mPresenter.getApproveList(type, null, null, dataType, NOT_READ, pageNum + 1);
    }

    @OnClick({R.id.tv_fcmnrm_filter, R.id.iv_fcmnrm_clear, R.id.ll_fcmnrm_search})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fcmnrm_filter:
                // The first tap only fetches the choices, and updateUi() opens the dialog when
                // they arrive. Later taps reuse menuDialogBeans.
                if (menuDialogBeans == null)
                    mPresenter.getFilterConditions(dataType);
                else {
                    menuDialog = new MenuDialog(mActivity, menuDialogBeans, checkIds, dialogListener);
                    menuDialog.show();
                }
                break;
            case R.id.iv_fcmnrm_clear:
                tv_fcmnrm_default.setVisibility(View.VISIBLE);
                ll_fcmnrm_all.setVisibility(View.GONE);
                tv_fcmnrm_filter.setTextColor(mContext.getResources().getColor(R.color._606060));
                tv_fcmnrm_all.setText("");
                checkIds.clear();
                // Clearing resets type and checkIds together and reloads page 1 with no filter.
                type = null;
                pageNum = 0;
                mPresenter.getApproveList(type, null, null, dataType, NOT_READ, pageNum + 1);
                break;
            case R.id.ll_fcmnrm_search:
                Bundle bundle = new Bundle();
                // The search screen receives the list name with a -未阅 suffix, the NOT_READ flag as
                // a string, and dataType.
                bundle.putString("TitleName", title + "-未阅");
                bundle.putString("isNotRead", "" + NOT_READ);
                bundle.putInt("dataType", dataType);
                // finish is false, so the host activity stays open behind the search screen.
                startActivity(mActivity, SearchMatterActivity.class, bundle, false);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cc_me_no_read_matter;
    }

    /**
     * 全部已读：no unread matter is left.
     */
    public void cleanAllList() {
        // Empties the adapter and shows the no-matter view without sending a request.
        matterListActivityAdapter.cleanDate();
        ll_fcmnrm_no_examination.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateUi(Object data, int methodTag) {
        switch (methodTag) {
            case BaseApiConstants.GETFILTERCONDITIONS://筛选数据
                Map<Integer, List<MenuDialogItemBean>> approveType = (Map<Integer, List<MenuDialogItemBean>>) data;
                menuDialogBeans = new ArrayList<>();
                List<MenuDialogItemBean> menuDialogItemBeans = new ArrayList<>();
                MenuDialogBean filter = new MenuDialogBean();
                // Key 2 of the reply holds the approval types; without it, no filter group is
                // added.
                if (approveType.get(2) != null) {
                    filter.setTypeName("审批类型");
                    MenuDialogItemBean all = new MenuDialogItemBean();
                    // The 全部 entry is placed first, ahead of the server's types.
                    all.setId(200001);
                    all.setName("全部");
                    menuDialogItemBeans.add(all);
                    menuDialogItemBeans.addAll(approveType.get(2));
                    filter.setList(menuDialogItemBeans);
                    menuDialogBeans.add(filter);
                }
                // With no group, menuDialogBeans goes back to null, so the next tap on the filter
                // asks the server again.
                if (menuDialogBeans.size() == 0) menuDialogBeans = null;
                menuDialog = new MenuDialog(mActivity, menuDialogBeans, checkIds, dialogListener);
                menuDialog.show();
                break;
            case BaseApiConstants.GETAPPROVELIST://审批列表
                ll_fcmnrm_no_examination.setVisibility(View.GONE);
                PageBean pageBean = (PageBean) data;
                // A null page clears the rows and shows the empty view, leaving pageNum and pages
                // unchanged.
                if (pageBean == null) {
                    ll_fcmnrm_no_examination.setVisibility(View.VISIBLE);
                    matterListActivityAdapter.cleanDate();
                    return;
                }
                pageNum = pageBean.getPageNum();
                pages = pageBean.getPages();
                // Page 1 replaces the rows and later pages are added. For example, a pull-up after
                // page 1 of 2 asks for page 2, which is appended; pageNum becomes 2, so a further
                // pull-up shows the last-page toast.
                if (1 == pageNum) matterListActivityAdapter.cleanDate();
                matterListActivityAdapter.addDate(pageBean.getList());
                // The empty view follows the adapter's whole list, not the size of this page.
                if (matterListActivityAdapter.getDate().size() == 0) {
                    ll_fcmnrm_no_examination.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private MenuDialog.DialogListener dialogListener = new MenuDialog.DialogListener() {
        @Override
        public void confirm(List<MenuDialogItemBean> beans) {
            menuDialog.dismiss();
            // checkIds takes the dialog's result even when it is null or empty; in that case
            // nothing is reloaded and type keeps its old value.
            checkIds = beans;
            if (checkIds != null && checkIds.size() > 0) {
                type = null;
                String names = "";
                // Only the first picked item sets type and the label.
                MenuDialogItemBean menuDialogItemBean = checkIds.get(0);
                // 200001 is the "全部" entry: no type.
                if (200001 != menuDialogItemBean.getId()) {
                    names = menuDialogItemBean.getName();
                    type = menuDialogItemBean.getId();
                }
                // When 全部 is picked, names is never set from an item, so the unfiltered look is
                // shown while checkIds still holds that entry.
                if (StringUtil.isEmpty(names)) {
                    tv_fcmnrm_default.setVisibility(View.VISIBLE);
                    ll_fcmnrm_all.setVisibility(View.GONE);
                    tv_fcmnrm_filter.setTextColor(mContext.getResources().getColor(R.color._606060));
                } else {
                    tv_fcmnrm_default.setVisibility(View.GONE);
                    ll_fcmnrm_all.setVisibility(View.VISIBLE);
                    tv_fcmnrm_filter.setTextColor(mContext.getResources().getColor(R.color.yello));
                }
                tv_fcmnrm_all.setText(names);
                pageNum = 0;
                mPresenter.getApproveList(type, null, null, dataType, NOT_READ, pageNum + 1);
            }
            // The dialog reference is dropped after each confirm, and a new MenuDialog is built on
            // the next tap.
            menuDialog = null;
        }
    };

    // A detail screen was opened: the matter it showed is read now, so the unread list is reloaded.
    private BroadcastReceiver chatMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with this action reloads page 1 with the current filter; the intent's
            // extras are not read.
            pageNum = 0;
            mPresenter.getApproveList(type, null, null, dataType, NOT_READ, pageNum + 1);
        }
    };

    @Override
    public void onDestroy() {
        // The receiver is removed before the base teardown detaches mPresenter, because onReceive
        // calls the presenter directly.
        if (null != chatMessageReceiver) {
            mContext.unregisterReceiver(chatMessageReceiver);
        }
        super.onDestroy();
    }
}
