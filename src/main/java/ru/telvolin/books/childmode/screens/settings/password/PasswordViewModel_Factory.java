/*
 * Creates PasswordViewModel objects from a ComposeClew and the child-mode input API. get resolves
 * both providers on each call and passes them to newInstance, which calls the constructor and can
 * be used directly with ready services.
 */
package ru.telvolin.books.childmode.screens.settings.password;

import javax.inject.Provider;

import ru.telvolin.books.childmode.di.api.ChildInputApi;
import ru.telvolin.books.compose.clew.ComposeClew;

public final class PasswordViewModel_Factory {
  private final Provider<ComposeClew> clewProvider;

  private final Provider<ChildInputApi> inputApiProvider;

  public PasswordViewModel_Factory(Provider<ComposeClew> clewProvider,
      Provider<ChildInputApi> inputApiProvider) {
    this.clewProvider = clewProvider;
    this.inputApiProvider = inputApiProvider;
  }

  public PasswordViewModel get() {
    // The clew is resolved before the input API, and both are fetched again on every call, so no
    // view model is reused.
    return newInstance(clewProvider.get(), inputApiProvider.get());
  }

  public static PasswordViewModel_Factory create(Provider<ComposeClew> clewProvider,
      Provider<ChildInputApi> inputApiProvider) {
    // Only stores the providers; resolution waits until get.
    return new PasswordViewModel_Factory(clewProvider, inputApiProvider);
  }

  public static PasswordViewModel newInstance(ComposeClew clew, ChildInputApi inputApi) {
    return new PasswordViewModel(clew, inputApi);
  }
}
