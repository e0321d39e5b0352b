/*
 * Adapts ProfileViewModel_Factory to the ProfileViewModel.Factory interface. create(paramType)
 * hands the string straight to the delegate's get, and the static create wraps one adapter in an
 * InstanceFactory, so the returned Provider always yields that same adapter.
 */
package ru.telvolin.books.profile.screens.main;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory_Impl implements ProfileViewModel.Factory {
  private final ProfileViewModel_Factory delegateFactory;

  ProfileViewModel_Factory_Impl(ProfileViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProfileViewModel create(String paramType) {
    return delegateFactory.get(paramType);
  }

  public static Provider<ProfileViewModel.Factory> create(ProfileViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileViewModel_Factory_Impl(delegateFactory));
  }
}
