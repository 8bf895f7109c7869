/*
 * Dagger factory whose get builds the presenter directly with a repository from $repoProvider,
 * then runs the members injector on it. The static create method is a wrapper around the
 * constructor.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a new PersonalPasswordPresenter on each get(). The repository comes from $repoProvider at that
 * moment, so calls share no instance.
 */
public final class PersonalPasswordPresenterFactory implements Factory<PersonalPasswordPresenter> {
  /**
   * Fills injectable members after construction; it does not create the presenter.
   */
  private final MembersInjector<PersonalPasswordPresenter> membersInjector;

  /**
   * Asked for a repository on every get; nothing is cached here.
   */
  private final Provider<ForwardingShopApi> $repoProvider;

  public PersonalPasswordPresenterFactory(
      MembersInjector<PersonalPasswordPresenter> membersInjector,
      Provider<ForwardingShopApi> $repoProvider) {
    this.membersInjector = membersInjector;
    this.$repoProvider = $repoProvider;
  }

  @Override
  public PersonalPasswordPresenter get() {
    PersonalPasswordPresenter instance = new PersonalPasswordPresenter($repoProvider.get());
    // Injection runs only once the constructor is done, so the constructor sees just the
    // repository.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Lets callers obtain the factory through the Factory interface only.
   */
  public static Factory<PersonalPasswordPresenter> create(
      MembersInjector<PersonalPasswordPresenter> membersInjector,
      Provider<ForwardingShopApi> $repoProvider) {
    return new PersonalPasswordPresenterFactory(membersInjector, $repoProvider);
  }
}
