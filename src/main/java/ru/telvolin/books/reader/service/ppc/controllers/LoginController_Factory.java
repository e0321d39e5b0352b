/*
 * Builds LoginController from a LoginEventProvider and the reader input API. Both are resolved
 * from their providers on each get call and forwarded in that order through newInstance.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.reader.di.api.ComicsReaderInputApi;
import ru.telvolin.books.reader.service.ppc.providers.LoginEventProvider;

public final class LoginController_Factory implements Factory<LoginController> {
  private final Provider<LoginEventProvider> loginEventProvider;

  private final Provider<ComicsReaderInputApi> inputApiProvider;

  public LoginController_Factory(Provider<LoginEventProvider> loginEventProvider,
      Provider<ComicsReaderInputApi> inputApiProvider) {
    this.loginEventProvider = loginEventProvider;
    this.inputApiProvider = inputApiProvider;
  }

  @Override
  public LoginController get() {
    // loginEventProvider is queried before inputApiProvider, so if it throws, the input API is
    // never requested.
    return newInstance(loginEventProvider.get(), inputApiProvider.get());
  }

  public static LoginController_Factory create(Provider<LoginEventProvider> loginEventProvider,
      Provider<ComicsReaderInputApi> inputApiProvider) {
    return new LoginController_Factory(loginEventProvider, inputApiProvider);
  }

  /**
   * Lets callers that already hold both objects build a controller without going through
   * providers.
   */
  public static LoginController newInstance(LoginEventProvider loginEvent,
      ComicsReaderInputApi inputApi) {
    return new LoginController(loginEvent, inputApi);
  }
}
