/*
 * Creates LogoutViewModel objects from a ComposeClew and the child-mode input and output APIs.
 * create stores three providers, get resolves them in field order on each call, and newInstance is
 * the one spot that invokes the constructor, so it can also serve callers that already hold the
 * services.
 */
package ru.telvolin.books.childmode.screens.settings.logout;

import javax.inject.Provider;

import ru.telvolin.books.childmode.di.api.ChildInputApi;
import ru.telvolin.books.childmode.di.api.ChildOutputApi;
import ru.telvolin.books.compose.clew.ComposeClew;

public final class LogoutViewModel_Factory {
  private final Provider<ComposeClew> clewProvider;

  private final Provider<ChildInputApi> inputApiProvider;

  private final Provider<ChildOutputApi> outputApiProvider;

  public LogoutViewModel_Factory(Provider<ComposeClew> clewProvider,
      Provider<ChildInputApi> inputApiProvider, Provider<ChildOutputApi> outputApiProvider) {
    this.clewProvider = clewProvider;
    this.inputApiProvider = inputApiProvider;
    this.outputApiProvider = outputApiProvider;
  }

  public LogoutViewModel get() {
    // No caching: every call yields a new view model and asks all three providers again.
    return newInstance(clewProvider.get(), inputApiProvider.get(), outputApiProvider.get());
  }

  public static LogoutViewModel_Factory create(Provider<ComposeClew> clewProvider,
      Provider<ChildInputApi> inputApiProvider, Provider<ChildOutputApi> outputApiProvider) {
    return new LogoutViewModel_Factory(clewProvider, inputApiProvider, outputApiProvider);
  }

  /**
   * Keep the parameters in the constructor's order, clew, input, output, or the wrong service
   * would be passed.
   */
  public static LogoutViewModel newInstance(ComposeClew clew, ChildInputApi inputApi,
      ChildOutputApi outputApi) {
    return new LogoutViewModel(clew, inputApi, outputApi);
  }
}
