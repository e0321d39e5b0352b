/*
 * Adapts UserInfoViewModel_Factory to the UserInfoViewModel.Factory interface. create() forwards
 * to the delegate's get(), so each call builds a new view model from the current provider values.
 */
package ru.telvolin.books.profile.screens.userinfo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UserInfoViewModel_Factory_Impl implements UserInfoViewModel.Factory {
  private final UserInfoViewModel_Factory delegateFactory;

  UserInfoViewModel_Factory_Impl(UserInfoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserInfoViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Wraps a single adapter in a Dagger InstanceFactory, so every get() on the returned provider
   * yields that same adapter.
   */
  public static Provider<UserInfoViewModel.Factory> create(
      UserInfoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserInfoViewModel_Factory_Impl(delegateFactory));
  }
}
