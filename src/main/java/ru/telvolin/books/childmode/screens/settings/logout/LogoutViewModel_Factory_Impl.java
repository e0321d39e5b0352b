/*
 * Lets code depending only on LogoutViewModel.Factory create a logout view model. Each create call
 * is forwarded to the wrapped LogoutViewModel_Factory.
 */
package ru.telvolin.books.childmode.screens.settings.logout;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LogoutViewModel_Factory_Impl implements LogoutViewModel.Factory {
  private final LogoutViewModel_Factory delegateFactory;

  LogoutViewModel_Factory_Impl(LogoutViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LogoutViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<LogoutViewModel.Factory> create(LogoutViewModel_Factory delegateFactory) {
    // The returned Provider hands back this same adapter instance every time.
    return InstanceFactory.create(new LogoutViewModel_Factory_Impl(delegateFactory));
  }
}
