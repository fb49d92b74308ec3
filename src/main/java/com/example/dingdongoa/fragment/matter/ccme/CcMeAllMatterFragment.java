/*
 * Shows a paged, pull-to-refresh list of approval matters for one dataType, with an optional
 * single approval-type filter. Requests go out through mPresenter.getApproveList or
 * getFilterConditions, and results come back through updateUi, chosen by methodTag: list pages
 * either replace or extend the adapter, and filter data builds the menu and opens it. The filter
 * choice, held in type and checkIds, is shared by refresh, load-more, clear and dialog confirm.
 * Refresh, clear and confirm first reset pageNum to 0, so they ask for page 1. The search box
 * opens SearchMatterActivity with the title and dataType.
 */
package com.example.dingdongoa.fragment.matter.ccme;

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

public class CcMeAllMatterFragment extends BaseMVPFragment<AboutMatterPresenter> implements BaseContractView<Object> {
    @BindView(R.id.ll_fcmam_no_examination)
    LinearLayout ll_fcmam_no_examination;
    @BindView(R.id.tv_fcmam_default)
    TextView tv_fcmam_default;
    @BindView(R.id.tv_fcmam_filter)
    TextView tv_fcmam_filter;
    @BindView(R.id.ll_fcmam_all)
    LinearLayout ll_fcmam_all;
    @BindView(R.id.tv_fcmam_all)
    TextView tv_fcmam_all;
    @BindView(R.id.srl_fcmam)
    MySmartRefreshLayout srl_fcmam;
    @BindView(R.id.rv_fcmam)
    MyRecyclerView rv_fcmam;
    private MatterListActivityAdapter matterListActivityAdapter;
    private String title;
    /**
     * Null means no type filter; it is passed as the first argument of every getApproveList call.
     */
    private Integer type = null;//筛选类型
    /**
     * Last page number the server reported; requests always ask for pageNum + 1, so 0 makes the
     * next request fetch page 1.
     */
    private int pageNum = 0;
    /**
     * Total page count from the last PageBean; load-more stops once pages <= pageNum.
     */
    private int pages;
    /**
     * Current filter selection, handed to MenuDialog so it can show what is chosen; replaced by
     * the dialog result and emptied by the clear button.
     */
    private List<MenuDialogItemBean> checkIds;
    /**
     * Cached filter menu; null until filter data first arrives, and set back to null if that data
     * had no approval-type group, so the next tap asks again.
     */
    private List<MenuDialogBean> menuDialogBeans;
    private int dataType;
    private MenuDialog menuDialog;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; initialize
     * then restores title and dataType from the arguments.
     */
    public CcMeAllMatterFragment() {
    }

    public CcMeAllMatterFragment(String title, Integer dataType) {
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
        // Builds the Dagger component from the application-wide component and an activity module,
        // then injects this fragment, which supplies mPresenter.
        DaggerBaseActivityComponent.builder().appComponent(MyApplication.getAppComponent()).
                baseActivityModule(new BaseActivityModule(mActivity)).build().injectCcMeAllMatterFragment(this);
    }

    @Override
    protected void initialize() {
        // Read from the arguments rather than the fields, so an instance the system recreated
        // still has them.
        title = getArguments().getString("title");
        dataType = getArguments().getInt("dataType");
        checkIds = new ArrayList<>();
        matterListActivityAdapter = new MatterListActivityAdapter(mActivity);
        srl_fcmam.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the spinner after a one-second delay, whether or not the request has
                // answered.
                srl_fcmam.finishRefresh(1000);
                // Page 1 is requested, and updateUi clears the adapter when page 1 arrives, so a
                // refresh replaces the list.
                pageNum = 0;
                // Every list request here uses the same arguments; only type and the page number
                // vary.
                mPresenter.getApproveList(type, null, null, dataType, 2, pageNum + 1);
            }
        });
        srl_fcmam.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                srl_fcmam.finishLoadmore(1000);
                // Example: after page 3 of 3 arrives, pageNum and pages are both 3, so the
                // last-page message shows instead of a request for page 4. Before any response
                // both are 0, so the message also shows.
                if (pages <= pageNum) {
                    showMsg("已是最后一页");
                } else {
                    mPresenter.getApproveList(type, null, null, dataType, 2, pageNum + 1);
                }
            }
        });

        // Starting look with no filter: the default label is shown, the selected-filter row is
        // hidden and the filter text is grey, the same as after clear.
        tv_fcmam_default.setVisibility(View.VISIBLE);
        ll_fcmam_all.setVisibility(View.GONE);
        tv_fcmam_filter.setTextColor(mContext.getResources().getColor(R.color._606060));
        rv_fcmam.setAdapter(matterListActivityAdapter);
        mPresenter.getApproveList(type, null, null, dataType, 2, pageNum + 1);
    }

    @OnClick({R.id.tv_fcmam_filter, R.id.iv_fcmam_clear, R.id.ll_fcmam_search})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fcmam_filter:
                // The first tap only fetches the filter conditions, and updateUi opens the dialog
                // when they arrive; later taps reuse the cached menu.
                if (menuDialogBeans == null)
                    mPresenter.getFilterConditions(dataType);
                else {
                    menuDialog = new MenuDialog(mActivity, menuDialogBeans, checkIds, dialogListener);
                    menuDialog.show();
                }
                break;

            case R.id.iv_fcmam_clear:
                // Clear restores the unfiltered header, drops the selection and type, and reloads
                // from page 1.
                tv_fcmam_default.setVisibility(View.VISIBLE);
                ll_fcmam_all.setVisibility(View.GONE);
                tv_fcmam_filter.setTextColor(mContext.getResources().getColor(R.color._606060));
                tv_fcmam_all.setText("");
                checkIds.clear();
                type = null;
                pageNum = 0;
                mPresenter.getApproveList(type, null, null, dataType, 2, pageNum + 1);
                break;
            case R.id.ll_fcmam_search:
                Bundle bundle = new Bundle();
                bundle.putString("TitleName", title + "-全部");
                bundle.putString("isNotRead", "2");
                bundle.putInt("dataType", dataType);
                startActivity(mActivity, SearchMatterActivity.class, bundle, false);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cc_me_all_matter;
    }

    @Override
    public void updateUi(Object data, int methodTag) {
        switch (methodTag) {
            case BaseApiConstants.GETFILTERCONDITIONS://筛选数据
                // Only key 2 of the map is used; its items become the single "审批类型" group.
                Map<Integer, List<MenuDialogItemBean>> approveType = (Map<Integer, List<MenuDialogItemBean>>) data;
                menuDialogBeans = new ArrayList<>();
                List<MenuDialogItemBean> menuDialogItemBeans = new ArrayList<>();
                MenuDialogBean filter = new MenuDialogBean();
                if (approveType.get(2) != null) {
                    filter.setTypeName("审批类型");
                    MenuDialogItemBean all = new MenuDialogItemBean();
                    // A leading "全部" item with id 200001 is added; confirm treats that id as no
                    // type filter.
                    all.setId(200001);
                    all.setName("全部");
                    menuDialogItemBeans.add(all);
                    menuDialogItemBeans.addAll(approveType.get(2));
                    filter.setList(menuDialogItemBeans);
                    menuDialogBeans.add(filter);
                }
                // With no group, the list goes back to null so the next tap refetches; the dialog
                // is still shown, with that null list.
                if (menuDialogBeans.size() == 0) menuDialogBeans = null;
                menuDialog = new MenuDialog(mActivity, menuDialogBeans, checkIds, dialogListener);
                menuDialog.show();
                break;
            case BaseApiConstants.GETAPPROVELIST://审批列表
                // The empty view is hidden first and shown again below only if nothing is left to
                // display.
                ll_fcmam_no_examination.setVisibility(View.GONE);
                PageBean pageBean = (PageBean) data;
                // A null page shows the empty view and clears any rows already shown.
                if (pageBean == null) {
                    ll_fcmam_no_examination.setVisibility(View.VISIBLE);
                    matterListActivityAdapter.cleanDate();
                    return;
                }
                // pageNum is taken from the response, not from the number requested, so load-more
                // continues from the page actually returned.
                pageNum = pageBean.getPageNum();
                pages = pageBean.getPages();
                // Page 1 (from refresh, clear or a new filter) replaces the list; later pages are
                // appended.
                if (1 == pageNum) matterListActivityAdapter.cleanDate();
                matterListActivityAdapter.addDate(pageBean.getList());
                // The empty view depends on the whole adapter, so a later page with no rows keeps
                // the earlier rows visible.
                if (matterListActivityAdapter.getDate().size() == 0) {
                    ll_fcmam_no_examination.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private MenuDialog.DialogListener dialogListener = new MenuDialog.DialogListener() {
        @Override
        public void confirm(List<MenuDialogItemBean> beans) {
            menuDialog.dismiss();
            checkIds = beans;
            menuDialog.dismiss();
            checkIds = beans;
            // When beans is null, type, the header and the list are left as they were and nothing
            // is requested; menuDialog is still cleared below.
            if (checkIds != null) {//判断是否选择要筛选的条件，是在调用刷新接口
                type = null;
                String names = "";
                // Only the first selected item is used. Picking the 200001 item leaves type null
                // and names empty, which the check below treats as the unfiltered state.
                MenuDialogItemBean menuDialogItemBean = checkIds.get(0);
                if (200001 != menuDialogItemBean.getId()) {
                    names = menuDialogItemBean.getName();
                    type = new Integer(menuDialogItemBean.getId());
                }
                if (StringUtil.isEmpty(names)) {//是否是全部
                    tv_fcmam_default.setVisibility(View.VISIBLE);
                    ll_fcmam_all.setVisibility(View.GONE);
                    tv_fcmam_filter.setTextColor(mContext.getResources().getColor(R.color._606060));
                } else {//显示筛选条件
                    tv_fcmam_default.setVisibility(View.GONE);
                    ll_fcmam_all.setVisibility(View.VISIBLE);
                    tv_fcmam_filter.setTextColor(mContext.getResources().getColor(R.color.yello));
                }
                // For the "全部" choice the label is set to an empty string.
                tv_fcmam_all.setText(names);
                pageNum = 0;
                mPresenter.getApproveList(type, null, null, dataType, 2, pageNum + 1);
            }
            // The reference is dropped, so the next tap on the filter builds a new dialog.
            menuDialog = null;
        }
    };
}
