/*
 * Builds the presenter for each screen, fragment and dialog of the app and hands it to that object
 * before use. A Builder takes a BaseActivityModule and a parent AppComponent, and construction
 * wires a provider chain: the parent's Retrofit.Builder and OkHttpClient feed the module's
 * Retrofit factory, and that Retrofit feeds the module's AppApi factory. Retrofit and AppApi are
 * each cached, so every presenter made by one component instance shares the same AppApi, while the
 * presenters themselves are created fresh on every injection. Each public inject method forwards
 * to a private helper that builds the matching presenter from the shared AppApi and the parent's
 * Context, then passes it to the members injector for activities, fragments or dialogs.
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
import com.example.dingdongoa.base.BaseMVPActivity_MembersInjector;
import com.example.dingdongoa.base.BaseMVPFragment_MembersInjector;
import com.example.dingdongoa.di.api.AppApi;
import com.example.dingdongoa.di.module.BaseActivityModule;
import com.example.dingdongoa.di.module.BaseActivityModule_ProvideAppApiFactory;
import com.example.dingdongoa.di.module.BaseActivityModule_ProvideAppApiRetrofitFactory;
import com.example.dingdongoa.fragment.InformFragment;
import com.example.dingdongoa.fragment.MatterFragment;
import com.example.dingdongoa.fragment.MyFragment;
import com.example.dingdongoa.fragment.WorkFragment;
import com.example.dingdongoa.fragment.matter.ccme.CcMeAllMatterFragment;
import com.example.dingdongoa.fragment.matter.ccme.CcMeNoReadMatterFragment;
import com.example.dingdongoa.fragment.sign.SignMainFragment;
import com.example.dingdongoa.mvp.presenter.activity.LoginActivityPresenter;
import com.example.dingdongoa.mvp.presenter.activity.MainActivityPresenter;
import com.example.dingdongoa.mvp.presenter.activity.WelcomeActivityPresenter;
import com.example.dingdongoa.mvp.presenter.activity.matter.AboutMatterPresenter;
import com.example.dingdongoa.mvp.presenter.activity.personal.ModeHeadActivityPresenter;
import com.example.dingdongoa.mvp.presenter.activity.personal.ModePassWordActivityPresenter;
import com.example.dingdongoa.mvp.presenter.activity.personal.ModeUserNameActivityPresenter;
import com.example.dingdongoa.mvp.presenter.activity.personal.SettingActivityPresenter;
import com.example.dingdongoa.mvp.presenter.activity.work.MessageActivityPresenter;
import com.example.dingdongoa.mvp.presenter.activity.work.details.AboutDetailsPresenter;
import com.example.dingdongoa.mvp.presenter.activity.work.message.MessageDetailsActivityPresenter;
import com.example.dingdongoa.mvp.presenter.activity.work.submit.AboutSubmitPresenter;
import com.example.dingdongoa.mvp.presenter.fragment.InformFragmentPresenter;
import com.example.dingdongoa.mvp.presenter.fragment.MatterFragmentPresenter;
import com.example.dingdongoa.mvp.presenter.fragment.MyFragmentPresenter;
import com.example.dingdongoa.mvp.presenter.fragment.WorkFragmentPresenter;
import com.example.dingdongoa.mvp.presenter.fragment.sign.SignMainFragmentPresenter;
import com.example.dingdongoa.mvp.presenter.other.FeedbackActivityPresenter;
import com.example.dingdongoa.mvp.presenter.other.UploadFileOrImagePresenter;
import com.example.dingdongoa.view.dialog.UploadFileDialog;
import com.example.dingdongoa.view.dialog.base.BaseDialog_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds the parent component and four providers that are set once in initialize and never
 * reassigned, so one instance can inject many targets in any order. Callers obtain it only through
 * builder(), because the constructor is private.
 */
public final class DaggerBaseActivityComponent implements BaseActivityComponent {
  /**
   * Kept after construction because every presenter getter asks it for the Context at call time
   * rather than caching one, so each presenter gets whatever the parent returns at the moment of
   * injection.
   */
  private final AppComponent appComponent;

  /**
   * Unscoped: each get() asks the parent component again. It is read only while the cached
   * Retrofit provider builds its instance.
   */
  private Provider<Retrofit.Builder> getRetrofitBuilderProvider;

  /**
   * Like the Retrofit.Builder provider, it re-queries the parent on each get(). It is consumed
   * only by the Retrofit factory in initialize.
   */
  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Wrapped in DoubleCheck, so the module's Retrofit factory runs at most once per component
   * instance. That happens on the first AppApi request, and later calls return that same Retrofit.
   */
  private Provider<Retrofit> provideAppApiRetrofitProvider;

  /**
   * The AppApi shared by every presenter this component makes. It is cached by DoubleCheck, so the
   * first presenter getter call triggers building Retrofit and then AppApi, and all later calls
   * reuse the result.
   */
  private Provider<AppApi> provideAppApiProvider;

  /**
   * Both arguments have already passed the Builder's null and presence checks, so neither is null
   * here.
   */
  private DaggerBaseActivityComponent(BaseActivityModule baseActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Must run in the constructor because the provider fields are not final and every getter and
    // inject method dereferences provideAppApiProvider. Any call that reached a getter before this
    // would throw NullPointerException.
    initialize(baseActivityModuleParam, appComponentParam);
  }

  /**
   * Entry point for construction. Both baseActivityModule and appComponent must be set on the
   * returned Builder before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on each call. The AppApi comes from the cached provider and is the same
   * object every time, while the Context is fetched from the parent. If the parent returns a null
   * Context, checkNotNull throws NullPointerException with the given message instead of passing
   * null into the presenter. The getters below follow the same pattern and differ only in
   * presenter type.
   */
  private MainActivityPresenter getMainActivityPresenter() {
    return new MainActivityPresenter(provideAppApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoginActivityPresenter getLoginActivityPresenter() {
    return new LoginActivityPresenter(provideAppApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private WelcomeActivityPresenter getWelcomeActivityPresenter() {
    return new WelcomeActivityPresenter(provideAppApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private InformFragmentPresenter getInformFragmentPresenter() {
    return new InformFragmentPresenter(provideAppApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private MatterFragmentPresenter getMatterFragmentPresenter() {
    return new MatterFragmentPresenter(provideAppApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private WorkFragmentPresenter getWorkFragmentPresenter() {
    return new WorkFragmentPresenter(provideAppApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private MessageActivityPresenter getMessageActivityPresenter() {
    return new MessageActivityPresenter(provideAppApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private MessageDetailsActivityPresenter getMessageDetailsActivityPresenter() {
    return new MessageDetailsActivityPresenter(provideAppApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private MyFragmentPresenter getMyFragmentPresenter() {
    return new MyFragmentPresenter(provideAppApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private ModePassWordActivityPresenter getModePassWordActivityPresenter() {
    return new ModePassWordActivityPresenter(provideAppApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private ModeUserNameActivityPresenter getModeUserNameActivityPresenter() {
    return new ModeUserNameActivityPresenter(provideAppApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private ModeHeadActivityPresenter getModeHeadActivityPresenter() {
    return new ModeHeadActivityPresenter(provideAppApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private SettingActivityPresenter getSettingActivityPresenter() {
    return new SettingActivityPresenter(provideAppApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves MatterListActivity, SearchMatterActivity, CcMeMatterActivity and both CcMe fragments.
   * Each injection still gets its own AboutMatterPresenter, so these targets share only the AppApi
   * and never presenter state.
   */
  private AboutMatterPresenter getAboutMatterPresenter() {
    return new AboutMatterPresenter(provideAppApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used for ContractDetailsActivity, ProjectDetailsActivity and AccountDetailsActivity, each
   * receiving a separate instance.
   */
  private AboutDetailsPresenter getAboutDetailsPresenter() {
    return new AboutDetailsPresenter(provideAppApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter type for the four submit-package activities, including SelectProjectActivity,
   * with a fresh instance per injection.
   */
  private AboutSubmitPresenter getAboutSubmitPresenter() {
    return new AboutSubmitPresenter(provideAppApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only UploadFileDialog receives this presenter, and it goes through the dialog members injector
   * rather than the activity or fragment one.
   */
  private UploadFileOrImagePresenter getUploadFileOrImagePresenter() {
    return new UploadFileOrImagePresenter(provideAppApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private FeedbackActivityPresenter getFeedbackActivityPresenter() {
    return new FeedbackActivityPresenter(provideAppApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Besides SignMainFragment, FieldClockPositioningActivity and FieldClockWifiActivity are
   * injected with this presenter type, each with its own instance.
   */
  private SignMainFragmentPresenter getSignMainFragmentPresenter() {
    return new SignMainFragmentPresenter(provideAppApiProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The statement order matters because each factory captures the current value of the provider
   * field assigned before it. Moving a line up would hand a null provider to the next factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final BaseActivityModule baseActivityModuleParam,
      final AppComponent appComponentParam) {
    // These adapters over the parent's getRetrofitBuilder() and getOkHttpClient() must exist
    // before the Retrofit factory below reads them.
    this.getRetrofitBuilderProvider = new RetrofitBuilderProvider(appComponentParam);
    this.getOkHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // On first use, a presenter getter calls provideAppApiProvider.get(), which calls this
    // provider. This provider pulls a Retrofit.Builder and an OkHttpClient from the parent and
    // hands them, with the module, to the module's Retrofit factory. The result is stored, so a
    // second presenter skips all of that.
    this.provideAppApiRetrofitProvider = DoubleCheck.provider(BaseActivityModule_ProvideAppApiRetrofitFactory.create(baseActivityModuleParam, getRetrofitBuilderProvider, getOkHttpClientProvider));
    // Depends on the cached Retrofit provider rather than the raw factory, so AppApi is built from
    // the single shared Retrofit.
    this.provideAppApiProvider = DoubleCheck.provider(BaseActivityModule_ProvideAppApiFactory.create(baseActivityModuleParam, provideAppApiRetrofitProvider));
  }

  /**
   * Each public inject method discards the helper's returned instance; its only effect is the
   * presenter handed to the argument. It must therefore be called before the target uses its
   * presenter.
   */
  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    injectMainActivity2(mainActivity);
  }

  @Override
  public void injectLoginActivity(LoginActivity loginActivity) {
    injectLoginActivity2(loginActivity);
  }

  @Override
  public void injectWelcomeActivity(WelcomeActivity welcomeActivity) {
    injectWelcomeActivity2(welcomeActivity);
  }

  @Override
  public void injectInformFragment(InformFragment informFragment) {
    injectInformFragment2(informFragment);
  }

  @Override
  public void injectMatterFragment(MatterFragment matterFragment) {
    injectMatterFragment2(matterFragment);
  }

  @Override
  public void injectWorkFragment(WorkFragment workFragment) {
    injectWorkFragment2(workFragment);
  }

  @Override
  public void injectMessageActivity(MessageActivity messageActivity) {
    injectMessageActivity2(messageActivity);
  }

  @Override
  public void injectMessageDetailsActivity(MessageDetailsActivity messageDetailsActivity) {
    injectMessageDetailsActivity2(messageDetailsActivity);
  }

  @Override
  public void injectMyFragment(MyFragment myFragment) {
    injectMyFragment2(myFragment);
  }

  @Override
  public void injectModePassWordActivity(ModePassWordActivity modePassWordActivity) {
    injectModePassWordActivity2(modePassWordActivity);
  }

  @Override
  public void injectModeUserNameActivity(ModeUserNameActivity modeUserNameActivity) {
    injectModeUserNameActivity2(modeUserNameActivity);
  }

  @Override
  public void injectModeHeadActivity(ModeHeadActivity modeHeadActivity) {
    injectModeHeadActivity2(modeHeadActivity);
  }

  @Override
  public void injectSettingActivity(SettingActivity settingActivity) {
    injectSettingActivity2(settingActivity);
  }

  @Override
  public void injectMatterListActivity(MatterListActivity matterListActivity) {
    injectMatterListActivity2(matterListActivity);
  }

  @Override
  public void injectSearchMatterActivity(SearchMatterActivity searchMatterActivity) {
    injectSearchMatterActivity2(searchMatterActivity);
  }

  @Override
  public void injectCcMeMatterActivity(CcMeMatterActivity ccMeMatterActivity) {
    injectCcMeMatterActivity2(ccMeMatterActivity);
  }

  @Override
  public void injectCcMeAllMatterFragment(CcMeAllMatterFragment ccMeAllMatterFragment) {
    injectCcMeAllMatterFragment2(ccMeAllMatterFragment);
  }

  @Override
  public void injectCcMeNoReadMatterFragment(CcMeNoReadMatterFragment ccMeNoReadMatterFragment) {
    injectCcMeNoReadMatterFragment2(ccMeNoReadMatterFragment);
  }

  @Override
  public void injectContractDetailsActivity(ContractDetailsActivity contractDetailsActivity) {
    injectContractDetailsActivity2(contractDetailsActivity);
  }

  @Override
  public void injectProjectDetailsActivity(ProjectDetailsActivity projectDetailsActivity) {
    injectProjectDetailsActivity2(projectDetailsActivity);
  }

  @Override
  public void injectAccountDetailsActivity(AccountDetailsActivity accountDetailsActivity) {
    injectAccountDetailsActivity2(accountDetailsActivity);
  }

  @Override
  public void injectAddContractActivity(AddContractActivity addContractActivity) {
    injectAddContractActivity2(addContractActivity);
  }

  @Override
  public void injectAddExpenseActivity(AddExpenseActivity addExpenseActivity) {
    injectAddExpenseActivity2(addExpenseActivity);
  }

  @Override
  public void injectAddProjectActivity(AddProjectActivity addProjectActivity) {
    injectAddProjectActivity2(addProjectActivity);
  }

  @Override
  public void injectSelectProjectActivity(SelectProjectActivity selectProjectActivity) {
    injectSelectProjectActivity2(selectProjectActivity);
  }

  @Override
  public void injectUploadFileDialog(UploadFileDialog uploadFileDialog) {
    injectUploadFileDialog2(uploadFileDialog);
  }

  @Override
  public void injectFeedbackActivity(FeedbackActivity feedbackActivity) {
    injectFeedbackActivity2(feedbackActivity);
  }

  @Override
  public void injectSignMainFragment(SignMainFragment signMainFragment) {
    injectSignMainFragment2(signMainFragment);
  }

  @Override
  public void injectFieldClockPositioningActivity(
      FieldClockPositioningActivity fieldClockPositioningActivity) {
    injectFieldClockPositioningActivity2(fieldClockPositioningActivity);
  }

  @Override
  public void injectFieldClockWifiActivity(FieldClockWifiActivity fieldClockWifiActivity) {
    injectFieldClockWifiActivity2(fieldClockWifiActivity);
  }

  /**
   * Helpers return the same instance they received, but the public methods ignore that value.
   * Activities go through BaseMVPActivity_MembersInjector, which receives a presenter built just
   * for this call.
   */
  private MainActivity injectMainActivity2(MainActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getMainActivityPresenter());
    return instance;
  }

  private LoginActivity injectLoginActivity2(LoginActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getLoginActivityPresenter());
    return instance;
  }

  private WelcomeActivity injectWelcomeActivity2(WelcomeActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getWelcomeActivityPresenter());
    return instance;
  }

  /**
   * Fragment targets go through BaseMVPFragment_MembersInjector, with the same
   * fresh-presenter-per-call behaviour as the activity helpers.
   */
  private InformFragment injectInformFragment2(InformFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getInformFragmentPresenter());
    return instance;
  }

  private MatterFragment injectMatterFragment2(MatterFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getMatterFragmentPresenter());
    return instance;
  }

  private WorkFragment injectWorkFragment2(WorkFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getWorkFragmentPresenter());
    return instance;
  }

  private MessageActivity injectMessageActivity2(MessageActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getMessageActivityPresenter());
    return instance;
  }

  private MessageDetailsActivity injectMessageDetailsActivity2(MessageDetailsActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getMessageDetailsActivityPresenter());
    return instance;
  }

  private MyFragment injectMyFragment2(MyFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getMyFragmentPresenter());
    return instance;
  }

  private ModePassWordActivity injectModePassWordActivity2(ModePassWordActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getModePassWordActivityPresenter());
    return instance;
  }

  private ModeUserNameActivity injectModeUserNameActivity2(ModeUserNameActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getModeUserNameActivityPresenter());
    return instance;
  }

  private ModeHeadActivity injectModeHeadActivity2(ModeHeadActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getModeHeadActivityPresenter());
    return instance;
  }

  private SettingActivity injectSettingActivity2(SettingActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSettingActivityPresenter());
    return instance;
  }

  /**
   * Calls the shared getAboutMatterPresenter rather than a list-specific getter. Because that
   * getter constructs a new object, this activity and the other AboutMatterPresenter users never
   * observe each other's presenter fields.
   */
  private MatterListActivity injectMatterListActivity2(MatterListActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getAboutMatterPresenter());
    return instance;
  }

  private SearchMatterActivity injectSearchMatterActivity2(SearchMatterActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getAboutMatterPresenter());
    return instance;
  }

  private CcMeMatterActivity injectCcMeMatterActivity2(CcMeMatterActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getAboutMatterPresenter());
    return instance;
  }

  /**
   * A fragment target that receives the same presenter type as the matter activities, but through
   * the fragment injector.
   */
  private CcMeAllMatterFragment injectCcMeAllMatterFragment2(CcMeAllMatterFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getAboutMatterPresenter());
    return instance;
  }

  private CcMeNoReadMatterFragment injectCcMeNoReadMatterFragment2(CcMeNoReadMatterFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getAboutMatterPresenter());
    return instance;
  }

  /**
   * All three details activities receive AboutDetailsPresenter, so changing that presenter's
   * constructor or behaviour affects contract, project and account details together.
   */
  private ContractDetailsActivity injectContractDetailsActivity2(ContractDetailsActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getAboutDetailsPresenter());
    return instance;
  }

  private ProjectDetailsActivity injectProjectDetailsActivity2(ProjectDetailsActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getAboutDetailsPresenter());
    return instance;
  }

  private AccountDetailsActivity injectAccountDetailsActivity2(AccountDetailsActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getAboutDetailsPresenter());
    return instance;
  }

  /**
   * AboutSubmitPresenter backs all four submit activities. A constructor change there must keep
   * the (AppApi, Context) arguments that getAboutSubmitPresenter passes.
   */
  private AddContractActivity injectAddContractActivity2(AddContractActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getAboutSubmitPresenter());
    return instance;
  }

  private AddExpenseActivity injectAddExpenseActivity2(AddExpenseActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getAboutSubmitPresenter());
    return instance;
  }

  private AddProjectActivity injectAddProjectActivity2(AddProjectActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getAboutSubmitPresenter());
    return instance;
  }

  private SelectProjectActivity injectSelectProjectActivity2(SelectProjectActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getAboutSubmitPresenter());
    return instance;
  }

  /**
   * Dialogs use BaseDialog_MembersInjector. As with activities, the dialog has no presenter until
   * this runs.
   */
  private UploadFileDialog injectUploadFileDialog2(UploadFileDialog instance) {
    BaseDialog_MembersInjector.injectMPresenter(instance, getUploadFileOrImagePresenter());
    return instance;
  }

  private FeedbackActivity injectFeedbackActivity2(FeedbackActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getFeedbackActivityPresenter());
    return instance;
  }

  /**
   * Fragment injection of SignMainFragmentPresenter. The two FieldClock activities below receive
   * this same presenter type through the activity injector.
   */
  private SignMainFragment injectSignMainFragment2(SignMainFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getSignMainFragmentPresenter());
    return instance;
  }

  private FieldClockPositioningActivity injectFieldClockPositioningActivity2(
      FieldClockPositioningActivity instance) {
    // Receives a new SignMainFragmentPresenter through the activity injector, the same presenter
    // type that FieldClockWifiActivity gets below.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSignMainFragmentPresenter());
    return instance;
  }

  private FieldClockWifiActivity injectFieldClockWifiActivity2(FieldClockWifiActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSignMainFragmentPresenter());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters can be called in any order and repeated, and the
   * last value wins.
   */
  public static final class Builder {
    private BaseActivityModule baseActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately with NullPointerException, so a null module is caught at the call
     * site rather than at build().
     */
    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Constructs the component once both inputs are present. Its providers are wired at this
     * point, but nothing is built from the parent's Retrofit.Builder or OkHttpClient until the
     * first injection asks for AppApi.
     */
    public BaseActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class. For
      // example, builder().appComponent(c).build() fails here because baseActivityModule is still
      // null.
      Preconditions.checkBuilderRequirement(baseActivityModule, BaseActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBaseActivityComponent(baseActivityModule, appComponent);
    }
  }

  /**
   * Adapts the parent's getOkHttpClient() to a Provider. It caches nothing itself; caching of what
   * is built from it comes from the DoubleCheck wrapper on Retrofit.
   */
  private static class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    OkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      // A null client from the parent fails here with NullPointerException instead of reaching the
      // Retrofit factory.
      return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same adapter shape for the parent's Retrofit.Builder. Each get() returns whatever the
   * parent returns, and it is read only while the cached Retrofit is first built.
   */
  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // A null builder from the parent becomes a NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
