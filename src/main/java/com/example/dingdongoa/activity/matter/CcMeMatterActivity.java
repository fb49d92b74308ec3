/*
 * Hosts two tabs of matters copied to the user, all and unread, as fragments stacked in one
 * container, and offers a button that asks the presenter to mark everything read. Tab clicks and
 * initialize both go through the two show methods. Each show method first hides every tagged
 * fragment through hideTab, then adds the chosen fragment once or shows it again, and restyles
 * both tab headers. The title and dataType from the intent are fixed into each fragment when it is
 * created. updateUi empties the unread list when the MARKEDREAD flag comes in.
 */
package com.example.dingdongoa.activity.matter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.base.BaseApiConstants;
import com.example.dingdongoa.base.BaseMVPActivity;
import com.example.dingdongoa.di.component.DaggerBaseActivityComponent;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.fragment.matter.ccme.CcMeAllMatterFragment;
import com.example.dingdongoa.fragment.matter.ccme.CcMeNoReadMatterFragment;
import com.example.dingdongoa.mvp.contract.BaseContractView;
import com.example.dingdongoa.mvp.presenter.activity.matter.AboutMatterPresenter;

public class CcMeMatterActivity extends BaseMVPActivity<AboutMatterPresenter> implements BaseContractView<Object> {

    @BindView(R.id.tv_acmm_all)
    TextView tv_acmm_all;

    @BindView(R.id.v_acmm_all)
    View v_acmm_all;

    @BindView(R.id.tv_acmm_no_read)
    TextView tv_acmm_no_read;

    @BindView(R.id.v_acmm_no_read)
    View v_acmm_no_read;

    private String title;
    private int dataType;

    private CcMeAllMatterFragment ccMeAllMatterFragment;
    private CcMeNoReadMatterFragment ccMeNoReadMatterFragment;


    @Override
    public void initInject() {
        // The component built here injects mPresenter, which onViewClick needs for markedRead, so
        // this must run before any click is handled.
        super.initInject();
        DaggerBaseActivityComponent.builder().appComponent(MyApplication.getAppComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build().injectCcMeMatterActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cc_me_matter;
    }

    @Override
    protected void initialize() {
        showReturn();
        // Both extras are read before the first fragment is made, because each fragment receives
        // title and dataType only in its constructor; a missing dataType becomes 0.
        title = getIntent().getStringExtra("TitleName");
        setTitle(title);
        dataType = getIntent().getIntExtra("dataType", 0);
        // The all tab is the one shown on entry.
        showCcMeAllMatterFragmentt();
    }

    @OnClick({R.id.ll_acmm_all, R.id.ll_acmm_no_read,R.id.tv_acmm_all_read})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_acmm_all:
                showCcMeAllMatterFragmentt();
                break;
            case R.id.ll_acmm_no_read:
                showCcMeNoRedMatterFragmentt();
                break;
            case R.id.tv_acmm_all_read:
                // This only sends the request; the unread list is emptied later in updateUi, when
                // the MARKEDREAD flag arrives.
                mPresenter.markedRead();
                break;
        }
    }

    /**
     * 全部
     */
    private void showCcMeAllMatterFragmentt() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Looking up by tag reuses a fragment already in the manager, so repeated taps never add a
        // second copy; the tag must match the one hideTab searches for.
        ccMeAllMatterFragment = (CcMeAllMatterFragment) fragmentManager.findFragmentByTag("CcMeAllMatterFragment");
        hideTab(transaction);
        if (ccMeAllMatterFragment == null) {
            // On the first visit the fragment is added into rl_acmm_main under its tag, which
            // every later lookup relies on.
            ccMeAllMatterFragment = new CcMeAllMatterFragment(title,dataType);
            transaction.add(R.id.rl_acmm_main, ccMeAllMatterFragment, "CcMeAllMatterFragment");
        } else {
            transaction.show(ccMeAllMatterFragment);
        }
        // The hides and the add or show are applied together in this one transaction.
        transaction.commit();

        // The selected tab gets 18sp bold dark text with its underline shown. The other tab drops
        // to 14sp normal grey, with its underline INVISIBLE rather than GONE so that it keeps its
        // space and the header does not shift.
        tv_acmm_all.setTextSize(18);
        tv_acmm_all.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_acmm_all.setTextColor(mContext.getResources().getColor(R.color._333333));
        v_acmm_all.setVisibility(View.VISIBLE);

        tv_acmm_no_read.setTextSize(14);
        tv_acmm_no_read.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_acmm_no_read.setTextColor(mContext.getResources().getColor(R.color._C1C1CB));
        v_acmm_no_read.setVisibility(View.INVISIBLE);
    }

    /**
     * 未读
     */
    private void showCcMeNoRedMatterFragmentt() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // This follows the same lookup, then add or show, as the all tab, under its own tag.
        ccMeNoReadMatterFragment = (CcMeNoReadMatterFragment) fragmentManager.findFragmentByTag("CcMeNoReadMatterFragment");
        hideTab(transaction);
        if (ccMeNoReadMatterFragment == null) {
            ccMeNoReadMatterFragment = new CcMeNoReadMatterFragment(title,dataType);
            transaction.add(R.id.rl_acmm_main, ccMeNoReadMatterFragment, "CcMeNoReadMatterFragment");
        } else {
            transaction.show(ccMeNoReadMatterFragment);
        }
        transaction.commit();

        // This mirrors the all tab's styling with the two roles swapped.
        tv_acmm_no_read.setTextSize(18);
        tv_acmm_no_read.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_acmm_no_read.setTextColor(mContext.getResources().getColor(R.color._333333));
        v_acmm_no_read.setVisibility(View.VISIBLE);

        tv_acmm_all.setTextSize(14);
        tv_acmm_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_acmm_all.setTextColor(mContext.getResources().getColor(R.color._C1C1CB));
        v_acmm_all.setVisibility(View.INVISIBLE);
    }

    //隐藏已添加的Fragment
    private void hideTab(FragmentTransaction transaction) {
        // Fragments restored after a recreation are in the manager before their fields are set.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // These lookups also refresh both fields, so after any tab switch ccMeNoReadMatterFragment
        // holds the unread fragment if it was ever added, and updateUi depends on that.
        ccMeAllMatterFragment = (CcMeAllMatterFragment) fragmentManager.findFragmentByTag("CcMeAllMatterFragment");
        ccMeNoReadMatterFragment = (CcMeNoReadMatterFragment) fragmentManager.findFragmentByTag("CcMeNoReadMatterFragment");
        // A tab that was never opened has no fragment yet and is skipped.
        if (ccMeAllMatterFragment != null) {
            transaction.hide(ccMeAllMatterFragment);
        }
        if (ccMeNoReadMatterFragment != null) {
            transaction.hide(ccMeNoReadMatterFragment);
        }
    }

    /**
     * Flag MARKEDREAD is the only result handled here. The unread list is emptied only if that tab's
     * fragment exists.
     */
    @Override
    public void updateUi(Object data, int flag) {
        switch (flag) {
            case BaseApiConstants.MARKEDREAD:
                if (ccMeNoReadMatterFragment != null) {
                    ccMeNoReadMatterFragment.cleanAllList();
                }
                break;
        }
    }


}
