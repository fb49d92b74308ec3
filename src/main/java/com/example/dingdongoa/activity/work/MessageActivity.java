/*
 * Loads the news list page by page through the presenter, which answers in updateUi with a flag
 * per request. Page data refills or extends the adapter, and the read and delete answers act on
 * the picked rows. Paging state is the last page number received plus the page count the server
 * reported. Pull-to-refresh restarts at page 1, and load-more asks for the next page until the two
 * counts meet. A broadcast receiver, registered in initialize and unregistered in onDestroy,
 * applies reads and removals done on a message's details page to the same adapter.
 */
package com.example.dingdongoa.activity.work;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.adapter.work.MessageActivityAdapter;
import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.BaseMVPActivity;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.model.base.PageBean;
import com.example.dingdongoa.mvp.presenter.activity.work.MessageActivityPresenter;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.view.MyRecyclerView;
import com.example.dingdongoa.view.MySmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息提醒：the news list page by page; the title bar's right button switches the select mode,
 * in which the picked messages are marked read or deleted.
 */
public class MessageActivity extends BaseMVPActivity<MessageActivityPresenter> implements BaseContractView<Object> {

    @BindView(R.id.ll_ame_no_message)
    LinearLayout ll_ame_no_message;
    @BindView(R.id.srl_ame)
    MySmartRefreshLayout srl_ame;
    @BindView(R.id.rv_ame)
    MyRecyclerView rv_ame;
    @BindView(R.id.ll_ame_operation)
    LinearLayout ll_ame_operation;
    @BindView(R.id.cb_ame_all)
    CheckBox cb_ame_all;

    private MessageActivityAdapter messageActivityAdapter;
    /**
     * pageNum is the page last delivered (0 before any) and pages is the total from the server.
     * Every request asks for pageNum + 1.
     */
    private int pageNum, pages;
    private boolean isSelect;//选择模式

    @Override
    public void initInject() {
        super.initInject();
        DaggerBaseActivityComponent.builder().appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build().injectMessageActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initialize() {
        showReturn();
        setTitle("消息提醒");
        showSelect(false);
        // The filter's action is this class's name, so only intents sent with that action reach
        // chatMessageReceiver. It must be unregistered in onDestroy.
        mContext.registerReceiver(chatMessageReceiver, new IntentFilter(MessageActivity.class.getName()));
        srl_ame.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes after a fixed 1000 ms rather than when the answer arrives.
                srl_ame.finishRefresh(1000);
                // Resetting to 0 makes the request ask for page 1, and updateUi clears the list
                // when page 1 comes back.
                pageNum = 0;
                mPresenter.getNewsList(pageNum + 1);
            }
        });
        srl_ame.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                srl_ame.finishLoadmore(1000);
                // Example: pages 3 and pageNum 3 means nothing more to fetch. Before any page has
                // arrived both values are 0, so load-more also stops at that point.
                if (pages <= pageNum) {
                    showMsg("已是最后一页");
                    return;
                }
                mPresenter.getNewsList(pageNum + 1);
            }
        });
        messageActivityAdapter = new MessageActivityAdapter(mContext);
        rv_ame.setAdapter(messageActivityAdapter);
        // First load: pageNum is still 0, so page 1 is requested.
        mPresenter.getNewsList(pageNum + 1);
    }

    //编辑/取消
    @Override
    public void rightClick() {
        super.rightClick();
        showSelect(!isSelect);
    }

    private void showSelect(boolean select) {
        isSelect = select;
        showRightButtion(select ? "取消" : "编辑", getResources().getColor(R.color._333333));
        ll_ame_operation.setVisibility(select ? View.VISIBLE : View.GONE);
        // The select-all box is reset on every switch, so it does not carry a check over from the
        // previous selection.
        cb_ame_all.setChecked(false);
        // During initialize the adapter is not yet created, so the first showSelect(false) only
        // sets the title button and the bar.
        if (null != messageActivityAdapter) {
            // A row tapped earlier stays picked in the adapter; a new selection starts empty.
            messageActivityAdapter.selectAll(false);
            messageActivityAdapter.showSelect(select);
        }
    }

    @OnClick({R.id.cb_ame_all, R.id.tv_ame_read, R.id.tv_ame_delete})
    public void onViewClick(View view) {
        // The picked ids are joined into one string, and an empty string means nothing was picked.
        String ids = StringUtil.listToString(messageActivityAdapter.getListSelectId());
        switch (view.getId()) {
            case R.id.cb_ame_all://全选
                // The box's state is read after the click has toggled it. Checking it picks all
                // rows, and unchecking it clears them.
                messageActivityAdapter.selectAll(cb_ame_all.isChecked());
                break;
            case R.id.tv_ame_read://标为已读
                if (StringUtil.isEmpty(ids)) {
                    showMsg("请选择消息");
                } else {
                    mPresenter.marksRead(ids);
                }
                break;
            case R.id.tv_ame_delete://删除
                if (StringUtil.isEmpty(ids)) {
                    showMsg("请选择消息");
                } else {
                    mPresenter.deleteNews(ids);
                }
                break;
        }
    }

    @Override
    public void updateUi(Object data, int flag) {
        switch (flag) {
            case BaseApiConstants.GETNEWSLIST://消息列表
                PageBean pageBean = (PageBean) data;
                // A null page empties the list, and checkMessage then shows the no-message view.
                if (null == pageBean) {
                    messageActivityAdapter.cleanDate();
                } else {
                    pageNum = pageBean.getPageNum();
                    pages = pageBean.getPages();
                    // Page 1 replaces the rows and later pages are appended. Example: page 2 of 3
                    // is added after page 1's rows, and load-more may still ask for page 3.
                    if (1 == pageNum) {
                        messageActivityAdapter.cleanDate();
                    }
                    messageActivityAdapter.addDate(pageBean.getList());
                }
                checkMessage();
                break;
            case BaseApiConstants.MARKSREAD://已读
                // Marks the picked rows read, then leaves select mode, which also clears the
                // picks.
                messageActivityAdapter.setRead();
                showSelect(false);
                break;
            case BaseApiConstants.DELETENEWS://删除
                // Picked rows are removed before checkMessage runs, so deleting the last rows
                // shows the empty view.
                messageActivityAdapter.removeSelect();
                checkMessage();
                showSelect(false);
                break;
        }
    }

    private void checkMessage() {
        // The empty view follows the adapter's total row count, not the size of the last page.
        ll_ame_no_message.setVisibility(messageActivityAdapter.getDate().size() == 0 ? View.VISIBLE : View.GONE);
    }

    // 消息详情的已读、删除
    private BroadcastReceiver chatMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the two literal tokens are acted on; any other token is ignored.
            String token = intent.getStringExtra("Token");
            if ("Message_Read".equals(token)) {
                // setRead drops the opened message's pick, which its details' delete (Message_Remove) still needs.
                List<String> opened = new ArrayList<>(messageActivityAdapter.getListSelectId());
                messageActivityAdapter.setRead();
                messageActivityAdapter.getListSelectId().addAll(opened);
            } else if ("Message_Remove".equals(token)) {
                // Removes the picked rows and refreshes the empty view, as the delete answer in
                // updateUi does.
                messageActivityAdapter.removeSelect();
                checkMessage();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown. Without this, the receiver registered in
        // initialize would stay registered after the activity is gone.
        mContext.unregisterReceiver(chatMessageReceiver);
        super.onDestroy();
    }
}
