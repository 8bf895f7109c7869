/*
 * Dagger factory: get constructs the presenter with the repository obtained from $repoProvider at
 * that moment, injects its members and returns it. The static create method wraps the constructor
 * behind the Factory type.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a fresh PersonalPhoneCodePresenter per get() call and takes a repository from the provider each time.
 */
public final class PersonalPhoneCodePresenterFactory implements Factory<PersonalPhoneCodePresenter> {
  /**
   * Applied only to an already constructed presenter; it never constructs one itself.
   */
  private final MembersInjector<PersonalPhoneCodePresenter> membersInjector;

  /**
   * Held as a provider, not a repository, so each get receives whatever instance the binding
   * supplies.
   */
  private final Provider<ForwardingShopApi> $repoProvider;

  public PersonalPhoneCodePresenterFactory(
      MembersInjector<PersonalPhoneCodePresenter> membersInjector, Provider<ForwardingShopApi> $repoProvider) {
    this.membersInjector = membersInjector;
    this.$repoProvider = $repoProvider;
  }

  @Override
  public PersonalPhoneCodePresenter get() {
    PersonalPhoneCodePresenter instance = new PersonalPhoneCodePresenter($repoProvider.get());
    // Field injection must follow construction. Moving it earlier would leave no instance to
    // inject into.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PersonalPhoneCodePresenter> create(
      MembersInjector<PersonalPhoneCodePresenter> membersInjector,
      Provider<ForwardingShopApi> $repoProvider) {
    return new PersonalPhoneCodePresenterFactory(membersInjector, $repoProvider);
  }
}
