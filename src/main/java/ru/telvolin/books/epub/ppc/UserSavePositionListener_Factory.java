/*
 * Creates UserSavePositionListener objects for Dagger from a single EpubInputApi provider. get()
 * resolves the provider on each call, so every call returns a new listener. create() stores the
 * provider without resolving it, and newInstance() bypasses providers entirely.
 */
package ru.telvolin.books.epub.ppc;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.epub.di.api.EpubInputApi;

public final class UserSavePositionListener_Factory implements Factory<UserSavePositionListener> {
  private final Provider<EpubInputApi> inputApiProvider;

  public UserSavePositionListener_Factory(Provider<EpubInputApi> inputApiProvider) {
    this.inputApiProvider = inputApiProvider;
  }

  @Override
  public UserSavePositionListener get() {
    // Whatever inputApiProvider returns, null included, goes straight into the listener's
    // constructor without a check.
    return newInstance(inputApiProvider.get());
  }

  public static UserSavePositionListener_Factory create(Provider<EpubInputApi> inputApiProvider) {
    return new UserSavePositionListener_Factory(inputApiProvider);
  }

  public static UserSavePositionListener newInstance(EpubInputApi inputApi) {
    return new UserSavePositionListener(inputApi);
  }
}
