/*
 * Declares the activity-scoped Dagger component that injects 20 screens, one inject overload per
 * activity class. It depends on AppComponent, so the ForwardingShopApi that AppComponent exposes
 * can reach the presenters built here. ActivityModule adds the bindings local to one activity.
 * DaggerActivityComponent is the implementation that callers build and call.
 */
package com.dalmelia.ajid.smaos.di.component;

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

import com.dalmelia.ajid.smaos.di.module.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(modules = {ActivityModule.class}, dependencies = {AppComponent.class}
)
public interface ActivityComponent {
    // Overloads are picked by the static type at the call site, so a caller must pass the concrete
    // activity class. An activity passed as a listed supertype receives only that supertype's
    // injection.
    void inject(MainActivity activity);
    void inject(LoginActivity activity);
    void inject(ChangePhoneNextActivity activity);
    void inject(ChangePhonePasswordActivity activity);
    void inject(NewPhoneNextActivity activity);
    void inject(ResetActivity activity);
    void inject(ForgetPhoneCodeActivity activity);
    void inject(ForgetResetPasswordActivity activity);
    void inject(PersonalInfomationActivity activity);
    void inject(PersonalPhoneCodeActivity activity);
    void inject(PersonalPasswordActivity activity);
    // In the implementation this screen has no presenter chain of its own; it shares
    // PersonalInfomationActivity's base injector.
    void inject(CompanyInfomationActivity activity);
    void inject(TransactionDetailActivity activity);
    void inject(TransactionActivity activity);
    void inject(BankActivity activity);
    void inject(ProductActivity activity);
    void inject(PayActivity activity);
    void inject(MobilePayActivity activity);
    void inject(SettingActivity activity);
    void inject(AboutActivity activity);
}
