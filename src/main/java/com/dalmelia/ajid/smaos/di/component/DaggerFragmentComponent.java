/*
 * Wires fragment injection by hand. The Builder collects a FragmentModule and an AppComponent, and
 * the constructor runs initialize once to chain providers. The two inject methods then push a
 * presenter into a HomeMainFragment or a BankMainFragment. Data flows from AppComponent.getService
 * through a presenter factory into a fragment members injector, so each presenter is built on the
 * ForwardingShopApi the app component supplies. Both setters must be called with non-null values
 * before build.
 */
package com.dalmelia.ajid.smaos.di.component;

import android.app.Activity;

import com.dalmelia.ajid.smaos.base.BaseFragment;
import com.dalmelia.ajid.smaos.base.FragmentMembersInjector;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.di.module.FragmentModule;
import com.dalmelia.ajid.smaos.di.module.FragmentModuleFactory;
import com.dalmelia.ajid.smaos.presenter.BankMainPresenter;
import com.dalmelia.ajid.smaos.presenter.BankMainPresenterFactory;
import com.dalmelia.ajid.smaos.presenter.HomeMainPresenter;
import com.dalmelia.ajid.smaos.presenter.HomeMainPresenterFactory;
import com.dalmelia.ajid.smaos.ui.bank.fragment.BankMainFragment;
import com.dalmelia.ajid.smaos.ui.home.fragment.HomeMainFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Wrapped in a ScopedProvider, so the Activity is read from the fragment once, at the first get,
   * and is reused for the life of this component.
   */
  private Provider<Activity> activityProvider;

  private Provider<ForwardingShopApi> serviceProvider;

  private Provider<HomeMainPresenter> homePresenterProvider;

  private MembersInjector<BaseFragment<HomeMainPresenter>> baseFragmentHomeInjector;

  private MembersInjector<HomeMainFragment> homeMainFragmentInjector;

  private Provider<BankMainPresenter> bankPresenterProvider;

  private MembersInjector<BaseFragment<BankMainPresenter>> baseFragmentBankInjector;

  private MembersInjector<BankMainFragment> bankMainFragmentInjector;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from fields assigned above it. Moving a step
   * earlier would hand a still-null field to its factory.
   */
  private void initialize(final Builder builder) {

    this.activityProvider =
        ScopedProvider.create(FragmentModuleFactory.create(builder.fragmentModule));

    this.serviceProvider =
        new Factory<ForwardingShopApi>() {
          // Captured when initialize runs, so setting another AppComponent on the Builder
          // afterwards does not reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ForwardingShopApi get() {
            // Nothing is cached here: every get asks the app component again, and the presenter
            // factories receive whatever getService returns at that moment.
            return getService();
          }

          public ForwardingShopApi getService() {
              ForwardingShopApi forwardingShopApi = appComponent.getService();
              // A null from the app component fails here, when a presenter is first requested, not
              // when build runs.
              if (forwardingShopApi == null) {
                  throw new NullPointerException(
                          "Cannot return null from a non-@Nullable component method");
              }
              return forwardingShopApi;
          }
        };

    // The no-op injector is passed as the presenter's members injector, so nothing is injected
    // through it; the presenter's only graph input is serviceProvider.
    this.homePresenterProvider =
        HomeMainPresenterFactory.create(
            MembersInjectors.noOp(),
            serviceProvider);
    this.baseFragmentHomeInjector =
        FragmentMembersInjector.create(
            MembersInjectors.noOp(),
            homePresenterProvider);
    // HomeMainFragment receives only the members BaseFragment declares, filled with a
    // HomeMainPresenter.
    this.homeMainFragmentInjector =
        MembersInjectors.delegatingTo(baseFragmentHomeInjector);
    this.bankPresenterProvider =
        BankMainPresenterFactory.create(
            MembersInjectors.noOp(),
            serviceProvider);
    this.baseFragmentBankInjector =
        FragmentMembersInjector.create(
            MembersInjectors.noOp(),
            bankPresenterProvider);
    // The same holds for BankMainFragment, filled with a BankMainPresenter.
    this.bankMainFragmentInjector =
        MembersInjectors.delegatingTo(baseFragmentBankInjector);
  }

  @Override
  public void injectHomeMainFragment(HomeMainFragment homeMainFragment) {
    homeMainFragmentInjector.injectMembers(homeMainFragment);
  }

  @Override
  public void injectBankMainFragment(BankMainFragment bankMainFragment) {
    bankMainFragmentInjector.injectMembers(bankMainFragment);
  }

  /**
   * Each setter rejects null at once with a NullPointerException, while a field that was never set
   * is caught only in build, with an IllegalStateException.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      // The component reads this builder's fields only now, so later setter calls on the same
      // builder affect only components built after them.
      return new DaggerFragmentComponent(this);
    }

    public Builder setFragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
