/*
 * Dagger component that fills the injected fields of the app's screens: activities, tab and list
 * fragments, and one upload dialog. It builds objects from BaseActivityModule plus the four
 * provisions AppComponent exposes, because a component dependency can reach only what the parent
 * declares as provision methods. A screen's @Inject fields are set only when its matching method
 * here is called; before that, reference fields hold null. Adding a screen means adding a method
 * here that takes that exact type.
 */
package com.example.dingdongoa.di.component;

import com.example.dingdongoa.activity.LoginActivity;
import com.example.dingdongoa.activity.MainActivity;
import com.example.dingdongoa.activity.WelcomeActivity;
import com.example.dingdongoa.activity.matter.CcMeMatterActivity;
import com.example.dingdongoa.activity.matter.MatterListActivity;
import com.example.dingdongoa.activity.matter.SearchMatterActivity;
import com.example.dingdongoa.activity.personal.ModeHeadActivity;
import com.example.dingdongoa.activity.personal.ModePassWordActivity;
import com.example.dingdongoa.activity.personal.ModeUserNameActivity;
import com.example.dingdongoa.activity.personal.SettingActivity;
import com.example.dingdongoa.activity.personal.setting.FeedbackActivity;
import com.example.dingdongoa.activity.sign.FieldClockPositioningActivity;
import com.example.dingdongoa.activity.sign.FieldClockWifiActivity;
import com.example.dingdongoa.activity.work.MessageActivity;
import com.example.dingdongoa.activity.work.details.AccountDetailsActivity;
import com.example.dingdongoa.activity.work.details.ContractDetailsActivity;
import com.example.dingdongoa.activity.work.details.ProjectDetailsActivity;
import com.example.dingdongoa.activity.work.message.MessageDetailsActivity;
import com.example.dingdongoa.activity.work.submit.AddContractActivity;
import com.example.dingdongoa.activity.work.submit.AddExpenseActivity;
import com.example.dingdongoa.activity.work.submit.AddProjectActivity;
import com.example.dingdongoa.activity.work.submit.SelectProjectActivity;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.di.scope.ActivityScope;
import com.example.dingdongoa.fragment.InformFragment;
import com.example.dingdongoa.fragment.MatterFragment;
import com.example.dingdongoa.fragment.MyFragment;
import com.example.dingdongoa.fragment.WorkFragment;
import com.example.dingdongoa.fragment.matter.ccme.CcMeAllMatterFragment;
import com.example.dingdongoa.fragment.matter.ccme.CcMeNoReadMatterFragment;
import com.example.dingdongoa.fragment.sign.SignMainFragment;
import com.example.dingdongoa.view.dialog.UploadFileDialog;

import dagger.Component;

/**
 * ActivityScope must differ from the Singleton scope of AppComponent, because Dagger rejects a
 * dependent component that shares its parent's scope. Objects bound with ActivityScope are cached
 * per instance of this component, not across the whole app.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = BaseActivityModule.class)
public interface BaseActivityComponent {

    /**
     * Members injection works from the declared parameter type, so each screen needs a method
     * taking its concrete class. Passing a subclass would fill only the fields visible on the
     * declared type.
     */
    void injectWelcomeActivity(WelcomeActivity activity);

    void injectLoginActivity(LoginActivity activity);

    void injectMainActivity(MainActivity activity);

    void injectSettingActivity(SettingActivity activity);//设置

    void injectMyFragment(MyFragment fragment);

    void injectModeHeadActivity(ModeHeadActivity activity);//修改头像

    void injectModePassWordActivity(ModePassWordActivity activity);//修改密码

    void injectModeUserNameActivity(ModeUserNameActivity activity);//修改姓名

    void injectFeedbackActivity(FeedbackActivity activity);

    void injectWorkFragment(WorkFragment fragment);

    void injectMessageActivity(MessageActivity activity);//消息提醒界面

    void injectSignMainFragment(SignMainFragment fragment);//打卡界面

    void injectFieldClockWifiActivity(FieldClockWifiActivity activity);//自动wifi-打卡界面

    void injectFieldClockPositioningActivity(FieldClockPositioningActivity activity);//现场考勤

    /**
     * Fragments use the same component as activities, with no separate fragment scope, so a
     * fragment's scoped objects come from whichever instance of this component it is given.
     */
    void injectInformFragment(InformFragment fragment);//消息tab
    void injectMessageDetailsActivity(MessageDetailsActivity activity);//消息提醒详情，通用新闻公告

    void injectMatterFragment(MatterFragment fragment);//审批tab
    void injectProjectDetailsActivity(ProjectDetailsActivity activity);//审批详情-项目信息
    void injectAccountDetailsActivity(AccountDetailsActivity activity);//审批详情-付款申请
    void injectContractDetailsActivity(ContractDetailsActivity activity);//审批详情-合同信息

    void injectCcMeMatterActivity(CcMeMatterActivity activity);//审批-抄送我的
    void injectCcMeAllMatterFragment(CcMeAllMatterFragment fragment);//抄送我的-全部
    void injectCcMeNoReadMatterFragment(CcMeNoReadMatterFragment fragment);//抄送我的-未阅


    /**
     * Dialogs are injected the same way as screens, so this dialog receives the same scoped
     * objects as everything else sharing this component instance.
     */
    void  injectUploadFileDialog(UploadFileDialog dialog);//上传dialog

    void injectMatterListActivity(MatterListActivity activity);

    void injectSearchMatterActivity(SearchMatterActivity activity);

    void injectSelectProjectActivity(SelectProjectActivity activity);

    void injectAddExpenseActivity(AddExpenseActivity activity);
    void injectAddProjectActivity(AddProjectActivity activity);
    void injectAddContractActivity(AddContractActivity activity);


}
