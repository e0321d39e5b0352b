/*
 * Exposes PasswordViewModel_Factory through the PasswordViewModel.Factory interface, forwarding
 * each no-argument create to the delegate's get.
 */
package ru.telvolin.books.childmode.screens.settings.password;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PasswordViewModel_Factory_Impl implements PasswordViewModel.Factory {
  private final PasswordViewModel_Factory delegateFactory;

  PasswordViewModel_Factory_Impl(PasswordViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PasswordViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<PasswordViewModel.Factory> create(PasswordViewModel_Factory delegateFactory) {
    // InstanceFactory makes the returned Provider give out this single adapter on every get.
    return InstanceFactory.create(new PasswordViewModel_Factory_Impl(delegateFactory));
  }
}
