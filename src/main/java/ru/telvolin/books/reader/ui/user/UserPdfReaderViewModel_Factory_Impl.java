/*
 * Adapts UserPdfReaderViewModel_Factory to the UserPdfReaderViewModel.Factory interface: create()
 * forwards to the delegate's get(), so each call builds a fresh view model.
 */
package ru.telvolin.books.reader.ui.user;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UserPdfReaderViewModel_Factory_Impl implements UserPdfReaderViewModel.Factory {
  private final UserPdfReaderViewModel_Factory delegateFactory;

  UserPdfReaderViewModel_Factory_Impl(UserPdfReaderViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserPdfReaderViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Wraps one adapter in Dagger's InstanceFactory, so the returned Provider hands back that same
   * adapter on every get().
   */
  public static Provider<UserPdfReaderViewModel.Factory> create(
      UserPdfReaderViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserPdfReaderViewModel_Factory_Impl(delegateFactory));
  }
}
