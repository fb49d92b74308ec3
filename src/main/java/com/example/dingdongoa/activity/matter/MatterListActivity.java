/*
 * Shows a paged list of approval matters of the dataType given in the intent, with
 * pull-to-refresh, load-more, a filter dialog and a link to search. Every list request goes
 * through mPresenter.getApproveList with the current type and status filters and page pageNum + 1.
 * The result comes back in updateUi under GETAPPROVELIST, which stores the page number and total
 * pages used by the next request and by the last-page check. Filter groups are fetched on the
 * first filter tap and then cached. For dataType 2 only, a broadcast receiver registered in
 * initialize and removed in onDestroy reloads page 1 and lowers shared counters.
 */
package com.example.dingdongoa.activity.matter;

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
import com.example.dingdongoa.adapter.matter.MatterListActivityAdapter;
import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.BaseMVPActivity;
import com.example.dingdongoa.base.BaseParams;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.PageBean;
import com.example.dingdongoa.mvp.presenter.activity.matter.AboutMatterPresenter;
import com.example.dingdongoa.utils.SendBroadcastUtil;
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

public class MatterListActivity extends BaseMVPActivity<AboutMatterPresenter> implements BaseContractView<Object> {

    @BindView(R.id.ll_aml_no_examination)
    LinearLayout ll_aml_no_examination;

    @BindView(R.id.tv_aml_default)
    TextView tv_aml_default;

    @BindView(R.id.ll_aml_all)
    LinearLayout ll_aml_all;

    @BindView(R.id.srl_aml)
    MySmartRefreshLayout srl_aml;

    @BindView(R.id.rv_aml)
    MyRecyclerView rv_aml;

    @BindView(R.id.tv_aml_filter)
    TextView tv_aml_filter;

    @BindView(R.id.tv_aml_all)
    TextView tv_aml_all;

    private String title;
    /**
     * A dialog is built for each opening and set to null after confirm, so each filter tap creates
     * a new one.
     */
    private MenuDialog menuDialog;
    /**
     * The filter groups are held status first, then type. The field stays null until they are
     * fetched, and is reset to null when neither group comes back, so that the next tap fetches
     * them again.
     */
    private List<MenuDialogBean> menuDialogBeans;

    private int dataType;
    private MatterListActivityAdapter matterListActivityAdapter;
    /**
     * pageNum is the last page received, 0 before any page arrives or after a reset, so pageNum +
     * 1 is always the page to ask for; pages is the total taken from the same response.
     */
    private int pageNum, pages;
    /**
     * null means no filter on that field; the boxed type lets the null reach the presenter.
     */
    private Integer type = null;
    private Integer status = null;
    /**
     * Holds the items checked in the last confirmed dialog and is handed to each new MenuDialog.
     */
    private List<MenuDialogItemBean> checkIds;

    @Override
    public void initInject() {
        super.initInject();
        DaggerBaseActivityComponent.builder().appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build().injectMatterListActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matter_list;
    }

    @Override
    protected void initialize() {
        showReturn();
        title = getIntent().getStringExtra("TitleName");
        setTitle(title);
        // The list is created before anything can open the dialog, which receives it.
        checkIds = new ArrayList<>();
        dataType = getIntent().getIntExtra("dataType", 0);
        // Only dataType 2 listens for the reload broadcast. Its action is this class's name, and
        // onDestroy unregisters under the same test.
        if (2 == dataType) {
            IntentFilter chatMessageFilter = new IntentFilter(MatterListActivity.class.getName());
            mContext.registerReceiver(chatMessageReceiver, chatMessageFilter);
        }
        srl_aml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is closed after 1000 ms whether or not the request has answered.
                srl_aml.finishRefresh(1000);
                // Resetting to 0 asks for page 1, and updateUi then replaces the list rather than
                // appending to it.
                pageNum = 0;
                mPresenter.getApproveList(type, status, null, dataType, null, pageNum + 1);
            }
        });
        srl_aml.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                srl_aml.finishLoadmore(1000);
                // For example, with pages 3 and pageNum 3 the message is shown and nothing is
                // sent, while pageNum 2 asks for page 3. Before any response both values are 0, so
                // load-more only shows the message.
                if (pages <= pageNum) {
                    showMsg("已是最后一页");
                    return;
                }
                mPresenter.getApproveList(type, status, null, dataType, null, pageNum + 1);
            }
        });

        tv_aml_default.setVisibility(View.VISIBLE);
        ll_aml_all.setVisibility(View.GONE);
        tv_aml_filter.setTextColor(mContext.getResources().getColor(R.color._606060));
        matterListActivityAdapter = new MatterListActivityAdapter(mContext);
        rv_aml.setAdapter(matterListActivityAdapter);
        // The first load asks for page 1 with no filter.
        mPresenter.getApproveList(type, status, null, dataType, null, pageNum + 1);
    }

    @OnClick({R.id.ll_aml_search, R.id.tv_aml_filter, R.id.iv_aml_clear})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_aml_clear:
                //清除筛选
                tv_aml_default.setVisibility(View.VISIBLE);
                ll_aml_all.setVisibility(View.GONE);
                tv_aml_filter.setTextColor(mContext.getResources().getColor(R.color._606060));
                tv_aml_all.setText("");
                //筛选置空
                checkIds.clear();
                pageNum = 0;
                type = null;
                status = null;
                mPresenter.getApproveList(type, status, null, dataType, null, pageNum + 1);
                break;
            case R.id.ll_aml_search:
                Bundle bundle = new Bundle();
                bundle.putString("TitleName", title);
                bundle.putInt("dataType", dataType);
                // Search opens with the same title and dataType as this list.
                startActivity(mContext, SearchMatterActivity.class, bundle, false);
                break;
            case R.id.tv_aml_filter:
                // The first tap only fetches the groups; the dialog is then opened in updateUi
                // under GETFILTERCONDITIONS, and later taps reuse the cache.
                if (menuDialogBeans == null) {
                    mPresenter.getFilterConditions(dataType);
                } else {
                    menuDialog = new MenuDialog(mContext, menuDialogBeans, checkIds, dialogListener);
                    menuDialog.show();
                }
                break;
        }
    }

    private MenuDialog.DialogListener dialogListener = new MenuDialog.DialogListener() {

        @Override
        public void confirm(List<MenuDialogItemBean> beans) {
            // The checked list replaces checkIds even when it is empty. An empty or null result
            // sends no request and leaves type and status as they were.
            menuDialog.dismiss();
            checkIds = beans;
            if (checkIds != null && checkIds.size() > 0) {
                type = null;
                status = null;
                String filters = "";
                // One checked item is read as a status when the only group is the status group,
                // else as a type. Two are read as status, then type. The ids 100001 and 200001
                // belong to the added "全部" entries and set no filter.
                MenuDialogItemBean menuDialogItemBeanOne = checkIds.get(0);
                if (1 == checkIds.size()) {
                    // When the status group is present it is first and starts with the added
                    // 100001 entry, while the type group starts with 200001, so this is true
                    // exactly when the status group exists.
                    boolean statusOnly = 100001 == menuDialogBeans.get(0).getList().get(0).getId();
                    if (200001 != menuDialogItemBeanOne.getId() && 100001 != menuDialogItemBeanOne.getId()) {
                        if (!StringUtil.isEmpty(filters)) {
                            filters += "　";
                        }
                        filters += menuDialogItemBeanOne.getName();
                        if (statusOnly) {
                            status = new Integer(menuDialogItemBeanOne.getId());
                        } else {
                            type = new Integer(menuDialogItemBeanOne.getId());
                        }
                    }
                } else {
                    if (100001 != menuDialogItemBeanOne.getId()) {
                        // For example, with both groups, checking status item 3 together with the
                        // type group's 200001 entry gives filters equal to that status name,
                        // status 3 and type null.
                        filters = menuDialogItemBeanOne.getName();
                        status = new Integer(menuDialogItemBeanOne.getId());
                    }
                    MenuDialogItemBean menuDialogItemBeanTwo = checkIds.get(1);
                    if (200001 != menuDialogItemBeanTwo.getId()) {
                        // Names are joined with a full-width space.
                        if (!StringUtil.isEmpty(filters)) {
                            filters += "　";
                        }
                        filters += menuDialogItemBeanTwo.getName();
                        type = new Integer(menuDialogItemBeanTwo.getId());
                    }
                }

                // With no named filter the filter button goes back to its default look; otherwise
                // the names are shown and the button takes the yello colour.
                if (StringUtil.isEmpty(filters)) {
                    tv_aml_default.setVisibility(View.VISIBLE);
                    ll_aml_all.setVisibility(View.GONE);
                    tv_aml_filter.setTextColor(mContext.getResources().getColor(R.color._606060));
                } else {
                    tv_aml_default.setVisibility(View.GONE);
                    ll_aml_all.setVisibility(View.VISIBLE);
                    tv_aml_filter.setTextColor(mContext.getResources().getColor(R.color.yello));
                }

                tv_aml_all.setText(filters);
                // Any confirmed, non-empty selection reloads from page 1.
                pageNum = 0;
                mPresenter.getApproveList(type, status, null, dataType, null, pageNum + 1);
            }
            // Cleared so that the next tap builds a fresh dialog with the current checkIds.
            menuDialog = null;
        }
    };

    @Override
    public void updateUi(Object data, int flag) {
        switch (flag) {
            case BaseApiConstants.GETAPPROVELIST:
                // The empty view is hidden first and shown again below only if nothing remains to
                // display.
                ll_aml_no_examination.setVisibility(View.GONE);
                PageBean pageBean = (PageBean) data;
                // A null page shows the empty view and clears the list, but leaves pageNum and
                // pages unchanged.
                if (null == pageBean) {
                    ll_aml_no_examination.setVisibility(View.VISIBLE);
                    matterListActivityAdapter.cleanDate();
                    return;
                }
                pageNum = pageBean.getPageNum();
                pages = pageBean.getPages();
                // Page 1 replaces the list and later pages append to it; after a refresh, for
                // example, the reply with pageNum 1 clears the old rows first.
                if (1 == pageNum) {
                    matterListActivityAdapter.cleanDate();
                }
                matterListActivityAdapter.addDate(pageBean.getList());
                if (matterListActivityAdapter.getDate().size() == 0) {
                    ll_aml_no_examination.setVisibility(View.VISIBLE);
                }
                break;
            case BaseApiConstants.GETFILTERCONDITIONS:
                Map<Integer, List<MenuDialogItemBean>> map = (Map<Integer, List<MenuDialogItemBean>>) data;
                // Key 1 holds status items and key 2 holds type items. Each group gets a leading
                // 全部 entry with id 100001 or 200001, which confirm treats as no filter.
                menuDialogBeans = new ArrayList<>();
                List<MenuDialogItemBean> menuDialogItemBeanList1 = new ArrayList<>();
                MenuDialogBean menuDialogBean1 = new MenuDialogBean();
                if (map.get(1) != null) {
                    menuDialogBean1.setTypeName("审批状态");
                    MenuDialogItemBean menuDialogItemBean0 = new MenuDialogItemBean();
                    menuDialogItemBean0.setId(100001);
                    menuDialogItemBean0.setName("全部");
                    menuDialogItemBeanList1.add(menuDialogItemBean0);
                    menuDialogItemBeanList1.addAll(map.get(1));
                    menuDialogBean1.setList(menuDialogItemBeanList1);
                    menuDialogBeans.add(menuDialogBean1);
                }
                // The type group is added second, so when both groups exist the status group stays
                // at index 0, which confirm relies on.
                if (map.get(2) != null) {
                    List<MenuDialogItemBean> menuDialogItemBeanList2 = new ArrayList<>();
                    MenuDialogBean menuDialogBean2 = new MenuDialogBean();
                    menuDialogBean2.setTypeName("审批类型");
                    MenuDialogItemBean menuDialogItemBean1 = new MenuDialogItemBean();
                    menuDialogItemBean1.setId(200001);
                    menuDialogItemBean1.setName("全部");
                    menuDialogItemBeanList2.add(menuDialogItemBean1);
                    menuDialogItemBeanList2.addAll(map.get(2));
                    menuDialogBean2.setList(menuDialogItemBeanList2);
                    menuDialogBeans.add(menuDialogBean2);
                }
                // With neither key present the cache goes back to null, so the next filter tap
                // fetches again.
                if (menuDialogBeans.size() == 0) {
                    menuDialogBeans = null;
                }
                menuDialog = new MenuDialog(mContext, menuDialogBeans, checkIds, dialogListener);
                menuDialog.show();
                break;
        }
    }

    private BroadcastReceiver chatMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //刷新列表数据
            // The matter may have been handled from the search, not the row last tapped, so page
            // 1 is fetched again with the filter in place.
            pageNum = 0;
            mPresenter.getApproveList(type, status, null, dataType, null, pageNum + 1);
            // When BaseParams.matterFragmentCreat is false, this screen itself lowers both shared
            // counters by one and sends the broadcasts to the main activity and the work fragment.
            if (!BaseParams.matterFragmentCreat) {
                //刷新首页待办数据
                BaseParams.todoCount--;
                SendBroadcastUtil.sendMainActivity(mContext);
                //刷新工作数据
                BaseParams.myTaskCount--;
                SendBroadcastUtil.sendWorkFragment(mContext);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // This mirrors the registration test, because unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        if (null != chatMessageReceiver && 2 == dataType) {
            mContext.unregisterReceiver(chatMessageReceiver);
        }
        super.onDestroy();
    }
}
