/*
 * Builds HelpViewModel instances from four injected providers: a NetworkChecker, the input and
 * output profile APIs, and a ComposeClew. The constructor and the static create only keep the
 * providers. get resolves each one when it is called and forwards the results to newInstance,
 * which is the one place that calls the HelpViewModel constructor.
 */
package ru.telvolin.books.profile.screens.help;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.utils.NetworkChecker;
import ru.telvolin.books.profile.di.api.InputProfileApi;
import ru.telvolin.books.profile.di.api.OutputProfileApi;

public final class HelpViewModel_Factory {
  private final Provider<NetworkChecker> networkCheckerProvider;

  private final Provider<InputProfileApi> inputProfileApiProvider;

  private final Provider<OutputProfileApi> outputProfileApiProvider;

  private final Provider<ComposeClew> clewProvider;

  public HelpViewModel_Factory(Provider<NetworkChecker> networkCheckerProvider,
      Provider<InputProfileApi> inputProfileApiProvider,
      Provider<OutputProfileApi> outputProfileApiProvider, Provider<ComposeClew> clewProvider) {
    this.networkCheckerProvider = networkCheckerProvider;
    this.inputProfileApiProvider = inputProfileApiProvider;
    this.outputProfileApiProvider = outputProfileApiProvider;
    this.clewProvider = clewProvider;
  }

  public HelpViewModel get() {
    // Providers are read left to right, network checker first and clew last. If any of them
    // throws, the exception reaches the caller of get and no HelpViewModel is created.
    return newInstance(networkCheckerProvider.get(), inputProfileApiProvider.get(), outputProfileApiProvider.get(), clewProvider.get());
  }

  public static HelpViewModel_Factory create(Provider<NetworkChecker> networkCheckerProvider,
      Provider<InputProfileApi> inputProfileApiProvider,
      Provider<OutputProfileApi> outputProfileApiProvider, Provider<ComposeClew> clewProvider) {
    return new HelpViewModel_Factory(networkCheckerProvider, inputProfileApiProvider, outputProfileApiProvider, clewProvider);
  }

  /**
   * Callers that already hold all four dependencies can call this directly and skip the providers
   * entirely.
   */
  public static HelpViewModel newInstance(NetworkChecker networkChecker,
      InputProfileApi inputProfileApi, OutputProfileApi outputProfileApi, ComposeClew clew) {
    return new HelpViewModel(networkChecker, inputProfileApi, outputProfileApi, clew);
  }
}
