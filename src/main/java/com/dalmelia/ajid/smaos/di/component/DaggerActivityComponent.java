/*
 * Implements ActivityComponent by wiring a fixed chain of providers and members injectors for each
 * screen once, at construction. Each inject call is then forwarded to the matching injector. The
 * builder must be given an ActivityModule and a parent AppComponent. The parent supplies the
 * ForwardingShopApi that every presenter factory receives through repositoryProvider. The
 * constructor runs initialize and then initializeMembersInjectors, and the second step depends on
 * repositoryProvider, which only the first assigns. repositoryProvider does not call the parent
 * until its own get runs.
 */
package com.dalmelia.ajid.smaos.di.component;

import android.app.Activity;

import com.dalmelia.ajid.smaos.base.ActivityMembersInjector;
import com.dalmelia.ajid.smaos.base.BaseActivity;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.di.module.ActivityModule;
import com.dalmelia.ajid.smaos.di.module.ActivityModuleFactory;
import com.dalmelia.ajid.smaos.presenter.AccountPresenter;
import com.dalmelia.ajid.smaos.presenter.AccountPresenterFactory;
import com.dalmelia.ajid.smaos.presenter.BankPresenter;
import com.dalmelia.ajid.smaos.presenter.BankPresenterFactory;
import com.dalmelia.ajid.smaos.presenter.CameraPresenter;
import com.dalmelia.ajid.smaos.presenter.CameraPresenterFactory;
import com.dalmelia.ajid.smaos.presenter.ForgetPhoneCodePresenter;
import com.dalmelia.ajid.smaos.presenter.ForgetPhoneCodePresenterFactory;
import com.dalmelia.ajid.smaos.presenter.ForgetResetPasswordPresenter;
import com.dalmelia.ajid.smaos.presenter.ForgetResetPasswordPresenterFactory;
import com.dalmelia.ajid.smaos.presenter.LoginPresenter;
import com.dalmelia.ajid.smaos.presenter.LoginPresenterFactory;
import com.dalmelia.ajid.smaos.presenter.MainPresenter;
import com.dalmelia.ajid.smaos.presenter.MainPresenterFactory;
import com.dalmelia.ajid.smaos.presenter.MobilePayPresenter;
import com.dalmelia.ajid.smaos.presenter.MobilePayPresenterFactory;
import com.dalmelia.ajid.smaos.presenter.PayPresenter;
import com.dalmelia.ajid.smaos.presenter.PayPresenterFactory;
import com.dalmelia.ajid.smaos.presenter.PersonalPasswordPresenter;
import com.dalmelia.ajid.smaos.presenter.PersonalPasswordPresenterFactory;
import com.dalmelia.ajid.smaos.presenter.PersonalPhoneCodePresenter;
import com.dalmelia.ajid.smaos.presenter.PersonalPhoneCodePresenterFactory;
import com.dalmelia.ajid.smaos.presenter.ProductPresenter;
import com.dalmelia.ajid.smaos.presenter.ProductPresenterFactory;
import com.dalmelia.ajid.smaos.presenter2.AboutPresenter;
import com.dalmelia.ajid.smaos.presenter2.AboutPresenterFactory;
import com.dalmelia.ajid.smaos.presenter2.ChangePhoneNextPresenter;
import com.dalmelia.ajid.smaos.presenter2.ChangePhoneNextPresenterFactory;
import com.dalmelia.ajid.smaos.presenter2.ChangePhonePasswordPresenter;
import com.dalmelia.ajid.smaos.presenter2.ChangePhonePasswordPresenterFactory;
import com.dalmelia.ajid.smaos.presenter2.NewPhoneNextPresenter;
import com.dalmelia.ajid.smaos.presenter2.NewPhoneNextPresenterFactory;
import com.dalmelia.ajid.smaos.presenter2.ResetPresenter;
import com.dalmelia.ajid.smaos.presenter2.ResetPresenterFactory;
import com.dalmelia.ajid.smaos.presenter2.TransactionDetailPresenter;
import com.dalmelia.ajid.smaos.presenter2.TransactionDetailPresenterFactory;
import com.dalmelia.ajid.smaos.presenter2.TransactionPresenter;
import com.dalmelia.ajid.smaos.presenter2.TransactionPresenterFactory;
import com.dalmelia.ajid.smaos.ui.bank.activity.BankActivity;
import com.dalmelia.ajid.smaos.ui.home.activity.MobilePayActivity;
import com.dalmelia.ajid.smaos.ui.home.activity.PayActivity;
import com.dalmelia.ajid.smaos.ui.home.activity.ProductActivity;
import com.dalmelia.ajid.smaos.ui.main.CompanyInfomationActivity;
import com.dalmelia.ajid.smaos.ui.main.ForgetPhoneCodeActivity;
import com.dalmelia.ajid.smaos.ui.main.ForgetResetPasswordActivity;
import com.dalmelia.ajid.smaos.ui.main.LoginActivity;
import com.dalmelia.ajid.smaos.ui.main.MainActivity;
import com.dalmelia.ajid.smaos.ui.main.PersonalInfomationActivity;
import com.dalmelia.ajid.smaos.ui.main.PersonalPasswordActivity;
import com.dalmelia.ajid.smaos.ui.main.PersonalPhoneCodeActivity;
import com.dalmelia.ajid.smaos.ui.mine.activity.personal.AboutActivity;
import com.dalmelia.ajid.smaos.ui.mine.activity.personal.TransactionActivity;
import com.dalmelia.ajid.smaos.ui.mine.activity.personal.TransactionDetailActivity;
import com.dalmelia.ajid.smaos.ui.mine.activity.setting.ChangePhoneNextActivity;
import com.dalmelia.ajid.smaos.ui.mine.activity.setting.ChangePhonePasswordActivity;
import com.dalmelia.ajid.smaos.ui.mine.activity.setting.NewPhoneNextActivity;
import com.dalmelia.ajid.smaos.ui.mine.activity.setting.ResetActivity;
import com.dalmelia.ajid.smaos.ui.mine.activity.setting.SettingActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Builds one chain per inject method: presenter provider, then BaseActivity injector, then
 * concrete activity injector. Fields are named after the activity they serve. For example,
 * mainPresenterProvider yields a MainPresenter and loginPresenterProvider a LoginPresenter.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in ScopedProvider, so the first get result is cached and returned for the life of this
   * component instance.
   */
  private Provider<Activity> activityProvider;

  /**
   * Unscoped bridge to the parent: every get goes back to AppComponent.getService, so any caching
   * is the parent's. With DaggerAppComponent as parent, that is one scoped instance.
   */
  private Provider<ForwardingShopApi> repositoryProvider;

  /**
   * Not wrapped in ScopedProvider, so this component keeps no presenter between calls. Whatever
   * MainPresenterFactory returns on each get is what an injection receives.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Injector for the BaseActivity<MainPresenter> supertype. It is built with mainPresenterProvider
   * and carries out the injection that MainActivity receives.
   */
  private MembersInjector<BaseActivity<MainPresenter>> baseMainMembersInjector;

  /**
   * Retyped view of baseMainMembersInjector; MainActivity adds no injection of its own here.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<BaseActivity<LoginPresenter>> baseLoginMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<ChangePhoneNextPresenter> changePhoneNextPresenterProvider;

  private MembersInjector<BaseActivity<ChangePhoneNextPresenter>> baseChangePhoneNextMembersInjector;

  private MembersInjector<ChangePhoneNextActivity> changePhoneNextActivityMembersInjector;

  private Provider<ChangePhonePasswordPresenter> changePhonePasswordPresenterProvider;

  private MembersInjector<BaseActivity<ChangePhonePasswordPresenter>> baseChangePhonePasswordMembersInjector;

  private MembersInjector<ChangePhonePasswordActivity> changePhonePasswordActivityMembersInjector;

  private Provider<NewPhoneNextPresenter> newPhoneNextPresenterProvider;

  private MembersInjector<BaseActivity<NewPhoneNextPresenter>> baseNewPhoneNextMembersInjector;

  private MembersInjector<NewPhoneNextActivity> newPhoneNextActivityMembersInjector;

  private Provider<ResetPresenter> resetPresenterProvider;

  private MembersInjector<BaseActivity<ResetPresenter>> baseResetMembersInjector;

  private MembersInjector<ResetActivity> resetActivityMembersInjector;

  private Provider<ForgetPhoneCodePresenter> forgetPhoneCodePresenterProvider;

  private MembersInjector<BaseActivity<ForgetPhoneCodePresenter>> baseForgetPhoneCodeMembersInjector;

  private MembersInjector<ForgetPhoneCodeActivity> forgetPhoneCodeActivityMembersInjector;

  private Provider<ForgetResetPasswordPresenter> forgetResetPasswordPresenterProvider;

  private MembersInjector<BaseActivity<ForgetResetPasswordPresenter>> baseForgetResetPasswordMembersInjector;

  private MembersInjector<ForgetResetPasswordActivity> forgetResetPasswordActivityMembersInjector;

  /**
   * Named for the activity, not the type: it yields a CameraPresenter. Through
   * basePersonalInfomationMembersInjector it serves both PersonalInfomationActivity and
   * CompanyInfomationActivity.
   */
  private Provider<CameraPresenter> personalInfomationPresenterProvider;

  private MembersInjector<BaseActivity<CameraPresenter>> basePersonalInfomationMembersInjector;

  private MembersInjector<PersonalInfomationActivity> personalInfomationActivityMembersInjector;

  private Provider<PersonalPhoneCodePresenter> personalPhoneCodePresenterProvider;

  private MembersInjector<BaseActivity<PersonalPhoneCodePresenter>> basePersonalPhoneCodeMembersInjector;

  private MembersInjector<PersonalPhoneCodeActivity> personalPhoneCodeActivityMembersInjector;

  private Provider<PersonalPasswordPresenter> personalPasswordPresenterProvider;

  private MembersInjector<BaseActivity<PersonalPasswordPresenter>> basePersonalPasswordMembersInjector;

  private MembersInjector<PersonalPasswordActivity> personalPasswordActivityMembersInjector;

  /**
   * The only activity injector without its own presenter provider or base injector. It reuses
   * basePersonalInfomationMembersInjector, so CompanyInfomationActivity is handed a
   * CameraPresenter.
   */
  private MembersInjector<CompanyInfomationActivity> companyInfomationActivityMembersInjector;

  private Provider<TransactionDetailPresenter> transactionDetailPresenterProvider;

  private MembersInjector<BaseActivity<TransactionDetailPresenter>> baseTransactionDetailMembersInjector;

  private MembersInjector<TransactionDetailActivity> transactionDetailActivityMembersInjector;

  private Provider<TransactionPresenter> transactionPresenterProvider;

  private MembersInjector<BaseActivity<TransactionPresenter>> baseTransactionMembersInjector;

  private MembersInjector<TransactionActivity> transactionActivityMembersInjector;

  private Provider<BankPresenter> bankPresenterProvider;

  private MembersInjector<BaseActivity<BankPresenter>> baseBankMembersInjector;

  private MembersInjector<BankActivity> bankActivityMembersInjector;

  private Provider<ProductPresenter> productPresenterProvider;

  private MembersInjector<BaseActivity<ProductPresenter>> baseProductMembersInjector;

  private MembersInjector<ProductActivity> productActivityMembersInjector;

  private Provider<PayPresenter> payPresenterProvider;

  private MembersInjector<BaseActivity<PayPresenter>> basePayMembersInjector;

  private MembersInjector<PayActivity> payActivityMembersInjector;

  private Provider<MobilePayPresenter> mobilePayPresenterProvider;

  private MembersInjector<BaseActivity<MobilePayPresenter>> baseMobilePayMembersInjector;

  private MembersInjector<MobilePayActivity> mobilePayActivityMembersInjector;

  /**
   * Named for SettingActivity but yields an AccountPresenter. Like the About chain, it is assigned
   * in initializeMembersInjectors, not in initialize.
   */
  private Provider<AccountPresenter> settingPresenterProvider;

  private MembersInjector<BaseActivity<AccountPresenter>> baseSettingMembersInjector;

  /**
   * Retypes baseSettingMembersInjector, so SettingActivity must extend
   * BaseActivity<AccountPresenter> for this to compile.
   */
  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private Provider<AboutPresenter> aboutPresenterProvider;

  private MembersInjector<BaseActivity<AboutPresenter>> baseAboutMembersInjector;

  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  /**
   * The order is required: initializeMembersInjectors passes repositoryProvider, which only
   * initialize assigns. Swapping the calls would hand null to AccountPresenterFactory and
   * AboutPresenterFactory.
   */
  private DaggerActivityComponent(ActivityComponentBuilder builder) {
    initialize(builder);
    initializeMembersInjectors(builder);
  }

  /**
   * The builder's constructor is private, so this is the only way for callers to obtain one.
   */
  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  /**
   * Wires 17 presenter chains plus CompanyInfomationActivity's shared injector. Assignments run
   * top to bottom, and each create or delegatingTo call receives a field's value at that moment. A
   * provider must therefore be assigned above anything built from it, or that consumer receives
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityComponentBuilder builder) {
    // The module is read from the builder only here. Setting a different module on the builder
    // after build does not change this component.
    this.activityProvider =
        ScopedProvider.create(ActivityModuleFactory.create(builder.activityModule));
    // Takes the repository from the parent component
    this.repositoryProvider =
        new Factory<ForwardingShopApi>() {
          // Copied from the builder when this factory is created, so a later appComponent call on
          // the builder does not redirect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ForwardingShopApi get() {
            // A null from the parent is stopped here with NullPointerException on the first get,
            // instead of flowing into a presenter factory.
            ForwardingShopApi c =appComponent.getService();
            if (c == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return c;
          }
        };
    // MembersInjectors.noOp is passed as the presenter's members injector, so the only input this
    // component gives the factory is repositoryProvider.
    this.mainPresenterProvider =
        MainPresenterFactory.create(MembersInjectors.noOp(), repositoryProvider);
    // The noOp first argument adds no injection beyond what ActivityMembersInjector does with
    // mainPresenterProvider. The BaseActivity type argument must match the provider's presenter
    // type.
    this.baseMainMembersInjector =
        ActivityMembersInjector.create(MembersInjectors.noOp(), mainPresenterProvider);
    // This delegatingTo call only compiles while MainActivity is a subtype of
    // BaseActivity<MainPresenter>. Changing an activity's presenter type means changing its
    // provider and base injector too.
    this.mainActivityMembersInjector = MembersInjectors.delegatingTo(baseMainMembersInjector);
    // Login follows the same three steps as Main: presenter provider, then BaseActivity injector,
    // then an activity injector delegating to it. The blocks below repeat the pattern with their
    // own presenter types.
    this.loginPresenterProvider =
        LoginPresenterFactory.create(MembersInjectors.noOp(), repositoryProvider);
    this.baseLoginMembersInjector =
        ActivityMembersInjector.create(MembersInjectors.noOp(), loginPresenterProvider);
    // Retyping only: LoginActivity receives nothing beyond what baseLoginMembersInjector performs.
    this.loginActivityMembersInjector = MembersInjectors.delegatingTo(baseLoginMembersInjector);
    this.changePhoneNextPresenterProvider =
        ChangePhoneNextPresenterFactory.create(MembersInjectors.noOp(), repositoryProvider);
    this.baseChangePhoneNextMembersInjector =
        ActivityMembersInjector.create(MembersInjectors.noOp(), changePhoneNextPresenterProvider);
    this.changePhoneNextActivityMembersInjector =
        MembersInjectors.delegatingTo(baseChangePhoneNextMembersInjector);
    this.changePhonePasswordPresenterProvider =
        ChangePhonePasswordPresenterFactory.create(MembersInjectors.noOp(), repositoryProvider);
    this.baseChangePhonePasswordMembersInjector =
        ActivityMembersInjector.create(MembersInjectors.noOp(), changePhonePasswordPresenterProvider);
    this.changePhonePasswordActivityMembersInjector =
        MembersInjectors.delegatingTo(
            baseChangePhonePasswordMembersInjector);
    this.newPhoneNextPresenterProvider =
        NewPhoneNextPresenterFactory.create(MembersInjectors.noOp(), repositoryProvider);
    this.baseNewPhoneNextMembersInjector =
        ActivityMembersInjector.create(MembersInjectors.noOp(), newPhoneNextPresenterProvider);
    this.newPhoneNextActivityMembersInjector =
        MembersInjectors.delegatingTo(baseNewPhoneNextMembersInjector);
    this.resetPresenterProvider =
        ResetPresenterFactory.create(MembersInjectors.noOp(), repositoryProvider);
    this.baseResetMembersInjector =
        ActivityMembersInjector.create(MembersInjectors.noOp(), resetPresenterProvider);
    this.resetActivityMembersInjector = MembersInjectors.delegatingTo(baseResetMembersInjector);
    this.forgetPhoneCodePresenterProvider =
        ForgetPhoneCodePresenterFactory.create(MembersInjectors.noOp(), repositoryProvider);
    this.baseForgetPhoneCodeMembersInjector =
        ActivityMembersInjector.create(MembersInjectors.noOp(), forgetPhoneCodePresenterProvider);
    this.forgetPhoneCodeActivityMembersInjector =
        MembersInjectors.delegatingTo(baseForgetPhoneCodeMembersInjector);
    this.forgetResetPasswordPresenterProvider =
        ForgetResetPasswordPresenterFactory.create(MembersInjectors.noOp(), repositoryProvider);
    this.baseForgetResetPasswordMembersInjector =
        ActivityMembersInjector.create(
            MembersInjectors.noOp(), forgetResetPasswordPresenterProvider);
    this.forgetResetPasswordActivityMembersInjector =
        MembersInjectors.delegatingTo(
            baseForgetResetPasswordMembersInjector);
    // Uses CameraPresenterFactory even though the fields are named for PersonalInfomation. The
    // provider type and the BaseActivity type argument must change together.
    this.personalInfomationPresenterProvider =
        CameraPresenterFactory.create(MembersInjectors.noOp(), repositoryProvider);
    this.basePersonalInfomationMembersInjector =
        ActivityMembersInjector.create(
            MembersInjectors.noOp(), personalInfomationPresenterProvider);
    this.personalInfomationActivityMembersInjector =
        MembersInjectors.delegatingTo(
            basePersonalInfomationMembersInjector);
    this.personalPhoneCodePresenterProvider =
        PersonalPhoneCodePresenterFactory.create(MembersInjectors.noOp(), repositoryProvider);
    this.basePersonalPhoneCodeMembersInjector =
        ActivityMembersInjector.create(
            MembersInjectors.noOp(), personalPhoneCodePresenterProvider);
    this.personalPhoneCodeActivityMembersInjector =
        MembersInjectors.delegatingTo(
            basePersonalPhoneCodeMembersInjector);
    this.personalPasswordPresenterProvider =
        PersonalPasswordPresenterFactory.create(MembersInjectors.noOp(), repositoryProvider);
    this.basePersonalPasswordMembersInjector =
        ActivityMembersInjector.create(
            MembersInjectors.noOp(), personalPasswordPresenterProvider);
    this.personalPasswordActivityMembersInjector =
        MembersInjectors.delegatingTo(
            basePersonalPasswordMembersInjector);
    // Must stay after basePersonalInfomationMembersInjector is assigned, because delegatingTo
    // receives the field's current value; moved above it, it would receive null. It also compiles
    // only while CompanyInfomationActivity is a subtype of BaseActivity<CameraPresenter>.
    this.companyInfomationActivityMembersInjector =
        MembersInjectors.delegatingTo(
            basePersonalInfomationMembersInjector);
    this.transactionDetailPresenterProvider =
        TransactionDetailPresenterFactory.create(MembersInjectors.noOp(), repositoryProvider);
    this.baseTransactionDetailMembersInjector =
        ActivityMembersInjector.create(MembersInjectors.noOp(), transactionDetailPresenterProvider);
    this.transactionDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(
            baseTransactionDetailMembersInjector);
    this.transactionPresenterProvider =
        TransactionPresenterFactory.create(MembersInjectors.noOp(), repositoryProvider);
    this.baseTransactionMembersInjector =
        ActivityMembersInjector.create(MembersInjectors.noOp(), transactionPresenterProvider);
    this.transactionActivityMembersInjector =
        MembersInjectors.delegatingTo(baseTransactionMembersInjector);
    this.bankPresenterProvider =
        BankPresenterFactory.create(MembersInjectors.noOp(), repositoryProvider);
    this.baseBankMembersInjector =
        ActivityMembersInjector.create(MembersInjectors.noOp(), bankPresenterProvider);
    this.bankActivityMembersInjector = MembersInjectors.delegatingTo(baseBankMembersInjector);
    this.productPresenterProvider =
        ProductPresenterFactory.create(MembersInjectors.noOp(), repositoryProvider);
    this.baseProductMembersInjector =
        ActivityMembersInjector.create(MembersInjectors.noOp(), productPresenterProvider);
    this.productActivityMembersInjector =
        MembersInjectors.delegatingTo(baseProductMembersInjector);
    this.payPresenterProvider =
        PayPresenterFactory.create(MembersInjectors.noOp(), repositoryProvider);
    this.basePayMembersInjector =
        ActivityMembersInjector.create(MembersInjectors.noOp(), payPresenterProvider);
    this.payActivityMembersInjector = MembersInjectors.delegatingTo(basePayMembersInjector);
    // Last chain set up in initialize. Every chain from either setup method exists before any
    // inject call, because both run in the constructor.
    this.mobilePayPresenterProvider =
        MobilePayPresenterFactory.create(MembersInjectors.noOp(), repositoryProvider);
    this.baseMobilePayMembersInjector =
        ActivityMembersInjector.create(MembersInjectors.noOp(), mobilePayPresenterProvider);
    this.mobilePayActivityMembersInjector =
        MembersInjectors.delegatingTo(baseMobilePayMembersInjector);
  }

  /**
   * Holds the last two chains, Setting and About. It needs repositoryProvider, which initialize
   * must already have assigned.
   */
  @SuppressWarnings("unchecked")
  private void initializeMembersInjectors(final ActivityComponentBuilder builder) {
    // AccountPresenterFactory backs SettingActivity; both this provider and the BaseActivity type
    // argument below are AccountPresenter.
    this.settingPresenterProvider =
        AccountPresenterFactory.create(MembersInjectors.noOp(), repositoryProvider);
    this.baseSettingMembersInjector =
        ActivityMembersInjector.create(MembersInjectors.noOp(), settingPresenterProvider);
    this.settingActivityMembersInjector =
        MembersInjectors.delegatingTo(baseSettingMembersInjector);
    this.aboutPresenterProvider =
        AboutPresenterFactory.create(MembersInjectors.noOp(), repositoryProvider);
    this.baseAboutMembersInjector =
        ActivityMembersInjector.create(MembersInjectors.noOp(), aboutPresenterProvider);
    this.aboutActivityMembersInjector = MembersInjectors.delegatingTo(baseAboutMembersInjector);
  }

  /**
   * Example path: inject(MainActivity) reaches baseMainMembersInjector, which was built with
   * mainPresenterProvider. That provider was built with repositoryProvider, whose get calls the
   * parent's getService.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChangePhoneNextActivity activity) {
    changePhoneNextActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChangePhonePasswordActivity activity) {
    changePhonePasswordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewPhoneNextActivity activity) {
    newPhoneNextActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ResetActivity activity) {
    resetActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ForgetPhoneCodeActivity activity) {
    forgetPhoneCodeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ForgetResetPasswordActivity activity) {
    forgetResetPasswordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PersonalInfomationActivity activity) {
    personalInfomationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PersonalPhoneCodeActivity activity) {
    personalPhoneCodeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PersonalPasswordActivity activity) {
    personalPasswordActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Shares its injector with PersonalInfomationActivity, so both screens draw presenters from
   * personalInfomationPresenterProvider.
   */
  @Override
  public void inject(CompanyInfomationActivity activity) {
    companyInfomationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TransactionDetailActivity activity) {
    transactionDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TransactionActivity activity) {
    transactionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BankActivity activity) {
    bankActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProductActivity activity) {
    productActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PayActivity activity) {
    payActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MobilePayActivity activity) {
    mobilePayActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    // Reaches the AccountPresenter chain from initializeMembersInjectors. That chain is always
    // assigned by now, since the private constructor runs both setup steps.
    settingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AboutActivity activity) {
    aboutActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Setters reject null at once and build rejects a missing one,
   * so every built component has both.
   */
  public static final class ActivityComponentBuilder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private ActivityComponentBuilder() {}

    /**
     * activityModule is checked first, so when neither input is set the message names
     * activityModule. Each call creates a new component with its own ScopedProvider caches, even
     * from the same builder.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Null fails here with NullPointerException. Calling it again before build replaces the
     * earlier module.
     */
    public ActivityComponentBuilder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * The parent must already be built; null fails here with NullPointerException rather than at
     * build.
     */
    public ActivityComponentBuilder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
