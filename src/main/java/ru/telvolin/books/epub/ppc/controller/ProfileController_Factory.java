/*
 * Builds ProfileController objects for Dagger from three dependencies: the input API, the reader
 * coroutine scope and a login event provider. get() resolves each Provider in constructor order
 * and passes the values to newInstance, which calls the constructor.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.epub.ppc.provider.LoginEventProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class ProfileController_Factory implements Factory<ProfileController> {
  private final Provider<EpubInputApi> inputApiProvider;

  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  /**
   * Resolved only when get() runs, like the other two providers. A null provider stored here fails
   * at that point, not at construction.
   */
  private final Provider<LoginEventProvider> loginEventProvider;

  public ProfileController_Factory(Provider<EpubInputApi> inputApiProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<LoginEventProvider> loginEventProvider) {
    this.inputApiProvider = inputApiProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.loginEventProvider = loginEventProvider;
  }

  /**
   * Returns a new controller on every call, after querying all three providers again in argument
   * order.
   */
  @Override
  public ProfileController get() {
    return newInstance(inputApiProvider.get(), coroutineScopeProvider.get(), loginEventProvider.get());
  }

  public static ProfileController_Factory create(Provider<EpubInputApi> inputApiProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<LoginEventProvider> loginEventProvider) {
    return new ProfileController_Factory(inputApiProvider, coroutineScopeProvider, loginEventProvider);
  }

  /**
   * Constructs the controller directly from resolved dependencies, bypassing the providers.
   */
  public static ProfileController newInstance(EpubInputApi inputApi,
      EpubCoroutineScope coroutineScope, LoginEventProvider loginEventProvider) {
    return new ProfileController(inputApi, coroutineScope, loginEventProvider);
  }
}
