/*
 * Adapts a UserEpubReaderViewModel_Factory to UserEpubReaderViewModel.Factory, so each create()
 * returns a new view model from the delegate's get(). The static create wraps one adapter in a
 * Dagger InstanceFactory that returns that same adapter each time.
 */
package ru.telvolin.books.epub.ui.screens.readers.user;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UserEpubReaderViewModel_Factory_Impl implements UserEpubReaderViewModel.Factory {
  private final UserEpubReaderViewModel_Factory delegateFactory;

  UserEpubReaderViewModel_Factory_Impl(UserEpubReaderViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserEpubReaderViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<UserEpubReaderViewModel.Factory> create(
      UserEpubReaderViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserEpubReaderViewModel_Factory_Impl(delegateFactory));
  }
}
