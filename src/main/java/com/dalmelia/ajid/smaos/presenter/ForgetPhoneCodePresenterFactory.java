/*
 * Wires ForgetPhoneCodePresenter for Dagger from a members injector and a repository provider. get
 * does construction and member injection in one step, without the createPresenter helper the other
 * presenter factories use. create builds the factory itself.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new ForgetPhoneCodePresenter each time get() is called. No instance is shared between calls.
 */
public final class ForgetPhoneCodePresenterFactory implements Factory<ForgetPhoneCodePresenter> {
  private final MembersInjector<ForgetPhoneCodePresenter> membersInjector;

  /**
   * Each get() pulls one repository from this provider.
   */
  private final Provider<ForwardingShopApi> $repoProvider;

  public ForgetPhoneCodePresenterFactory(
      MembersInjector<ForgetPhoneCodePresenter> membersInjector,
      Provider<ForwardingShopApi> $repoProvider) {
    this.membersInjector = membersInjector;
    this.$repoProvider = $repoProvider;
  }

  @Override
  public ForgetPhoneCodePresenter get() {
    ForgetPhoneCodePresenter instance = new ForgetPhoneCodePresenter($repoProvider.get());
    // Member injection comes after construction, so injected fields are unavailable inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only stores both arguments; no presenter is built yet.
   */
  public static Factory<ForgetPhoneCodePresenter> create(
      MembersInjector<ForgetPhoneCodePresenter> membersInjector,
      Provider<ForwardingShopApi> $repoProvider) {
    return new ForgetPhoneCodePresenterFactory(membersInjector, $repoProvider);
  }
}
