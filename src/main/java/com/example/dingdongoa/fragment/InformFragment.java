/*
 * Drives the notice tab through InformFragmentPresenter, which answers through updateUi() with a
 * flag that names the call. pageNum and pages are taken from each list reply. A pull or a
 * new-notice broadcast resets pageNum to 0 and asks for page 1, while load-more asks for pageNum +
 * 1 until pageNum reaches pages. mList holds every notice loaded so far and is handed whole to the
 * adapter after each page. The new-notice bar reads its count from the shared id list in
 * BaseParams.
 */
package com.example.dingdongoa.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.BaseParams;
import com.example.dingdongoa.adapter.InformAdapter;
import com.example.dingdongoa.base.BaseMVPFragment;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.PageBean;
import com.example.dingdongoa.mvp.model.inform.MobileNoticeModel;
import com.example.dingdongoa.mvp.presenter.fragment.InformFragmentPresenter;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.view.MyRecyclerView;
import com.example.dingdongoa.view.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知tab：the notice list page by page; 编辑 switches the select mode, in which the picked
 * notices are marked read.
 */
public class InformFragment extends BaseMVPFragment<InformFragmentPresenter> implements BaseContractView<Object> {

    @BindView(R.id.tv_fi_edit)
    TextView tv_fi_edit;
    @BindView(R.id.ll_fi_no_inform)
    LinearLayout ll_fi_no_inform;
    @BindView(R.id.ll_fi_newMessage)
    LinearLayout ll_fi_newMessage;//新通知
    @BindView(R.id.tv_fi_newCount)
    TextView tv_fi_newCount;
    @BindView(R.id.srl_fi)
    MySmartRefreshLayout srl_fi;
    @BindView(R.id.rv_fi)
    MyRecyclerView rv_fi;
    @BindView(R.id.ll_fi_operation)
    LinearLayout ll_fi_operation;
    @BindView(R.id.cb_fi_all)
    CheckBox cb_fi_all;

    private InformAdapter informAdapter;
    private List<MobileNoticeModel> mList = new ArrayList<>();
    /**
     * Both start at 0, so the first request asks for page 1, and load-more is refused until a
     * reply has set pages above pageNum.
     */
    private int pageNum, pages;
    private boolean isSelect;//选择模式

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inform;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Builds a new component on each call, with the host activity in BaseActivityModule. It
        // sets mPresenter before the base class attaches it.
        DaggerBaseActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(mActivity))
                .build()
                .injectInformFragment(this);
    }

    @Override
    protected void initialize() {
        // The filter's action is this class's full name, so senders must use the same string, with
        // a Token extra that onReceive checks.
        mContext.registerReceiver(chatMessageReceiver, new IntentFilter(InformFragment.class.getName()));
        srl_fi.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                srl_fi.finishRefresh(1000);
                // A pull shows every notice, so the new ones are no longer counted.
                BaseParams.getNoticeCountIdss().clear();
                checkNewMessage();
                pageNum = 0;
                mPresenter.getNoticeList(pageNum + 1);
            }
        });
        srl_fi.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                srl_fi.finishLoadmore(1000);
                // For example, after page 3 of 3, pageNum is 3 and pages is 3, so a further
                // pull-up shows only the last-page toast.
                if (pages <= pageNum) {
                    showMsg("已是最后一页");
                    return;
                }
                mPresenter.getNoticeList(pageNum + 1);
            }
        });
        informAdapter = new InformAdapter(mContext);
        rv_fi.setAdapter(informAdapter);
        // showSelect() uses informAdapter, so it must run after the adapter is made.
        showSelect(false);
        mPresenter.getNoticeList(pageNum + 1);
    }

    private void showSelect(boolean select) {
        isSelect = select;
        tv_fi_edit.setText(select ? "取消" : "编辑");
        ll_fi_operation.setVisibility(select ? View.VISIBLE : View.GONE);
        // Every switch, in either direction, clears the all-box and each row's pick, so a new
        // select session starts with nothing picked.
        cb_fi_all.setChecked(false);
        informAdapter.selectAll(false);
        informAdapter.showSelect(select);
    }

    @OnClick({R.id.tv_fi_edit, R.id.cb_fi_all, R.id.tv_fi_read})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fi_edit://编辑/取消
                showSelect(!isSelect);
                break;
            case R.id.cb_fi_all://全选
                // isChecked() already holds the new state when the click fires, so the adapter
                // follows the box.
                informAdapter.selectAll(cb_fi_all.isChecked());
                break;
            case R.id.tv_fi_read://标为已读
                // The picked ids are joined into one string for the request. If StringUtil reports
                // it empty, the user is asked to choose instead.
                String ids = StringUtil.listToString(informAdapter.getListSelectId());
                if (StringUtil.isEmpty(ids)) {
                    showMsg("请选择通知");
                } else {
                    mPresenter.marksRead(ids);
                }
                break;
        }
    }

    @Override
    public void updateUi(Object data, int flag) {
        switch (flag) {
            case BaseApiConstants.GETNOTICELIS://通知列表
                PageBean<MobileNoticeModel> pageBean = (PageBean<MobileNoticeModel>) data;
                if (null == pageBean) {
                    // A null page empties the list but leaves pageNum and pages unchanged.
                    mList = new ArrayList<>();
                } else {
                    pageNum = pageBean.getPageNum();
                    pages = pageBean.getPages();
                    // Page 1 starts a new list, later pages are appended.
                    if (1 == pageNum) {
                        mList = new ArrayList<>();
                    }
                    if (null != pageBean.getList()) {
                        mList.addAll(pageBean.getList());
                    }
                }
                informAdapter.updateDate(mList);
                ll_fi_no_inform.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                break;
            case BaseApiConstants.NOTICE_MARKSREAD://已读
                // No list request follows here; updating the rows is left to
                // informAdapter.toRead().
                informAdapter.toRead();
                // Select mode is left after a mark made from the edit bar. A mark sent by the Read
                // broadcast outside that mode leaves the view as it is.
                if (isSelect) {
                    showSelect(false);
                }
                break;
        }
    }

    /**
     * Shows the bar with the number of new notice ids from the pushes, and hides it when there are
     * none.
     */
    private void checkNewMessage() {
        int count = BaseParams.getNoticeCountIdss().size();
        ll_fi_newMessage.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tv_fi_newCount.setText("新的通知：" + count);
    }

    // 通知已阅（网页已打开）、新通知
    private BroadcastReceiver chatMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The Token extra picks the action; any other value, or none, is ignored.
            String token = intent.getStringExtra("Token");
            if ("InformFragment_Read".equals(token)) {
                // The opened notice is the adapter's only pick.
                String ids = StringUtil.listToString(informAdapter.getListSelectId());
                if (!StringUtil.isEmpty(ids)) {
                    mPresenter.marksRead(ids);
                }
            } else if ("InformFragment_newMessage".equals(token)) {
                checkNewMessage();
                // A new-notice push reloads from page 1 but, unlike a pull, keeps the id list, so
                // the bar keeps counting.
                pageNum = 0;
                mPresenter.getNoticeList(pageNum + 1);
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregistering before the base teardown detaches mPresenter means no broadcast reaches
        // onReceive after the detach.
        if (null != chatMessageReceiver) {
            mContext.unregisterReceiver(chatMessageReceiver);
        }
        super.onDestroy();
    }
}
