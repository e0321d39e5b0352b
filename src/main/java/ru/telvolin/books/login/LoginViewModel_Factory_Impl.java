/*
 * Exposes LoginViewModel_Factory through the LoginViewModel.Factory interface, so callers supply
 * only the four per-call values while the delegate fills in the injected services.
 */
package ru.telvolin.books.login;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LoginViewModel_Factory_Impl implements LoginViewModel.Factory {
  private final LoginViewModel_Factory delegateFactory;

  LoginViewModel_Factory_Impl(LoginViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LoginViewModel create(boolean showClose, String logoUrl, String disclaimerRegisterText,
      String hintText) {
    return delegateFactory.get(showClose, logoUrl, disclaimerRegisterText, hintText);
  }

  /**
   * Returns a Provider that yields this one adapter instance on every get.
   */
  public static Provider<LoginViewModel.Factory> create(LoginViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LoginViewModel_Factory_Impl(delegateFactory));
  }
}
