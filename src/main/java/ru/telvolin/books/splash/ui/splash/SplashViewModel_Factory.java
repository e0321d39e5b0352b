/*
 * Builds SplashViewModel instances that mix three values known only at call time with four
 * dependencies taken from providers. The constructor only stores the providers, and get resolves
 * each one and forwards everything to newInstance, the one place here that calls the
 * SplashViewModel constructor. create is a static alias for the constructor, and
 * SplashViewModel_Factory_Impl wraps an instance of this class to serve the
 * SplashViewModel.Factory interface.
 */
package ru.telvolin.books.splash.ui.splash;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.splash.di.api.InputSplashApi;
import ru.telvolin.books.splash.di.api.OutputSplashApi;
import ru.telvolin.books.splash.di.api.SplashPollApi;

public final class SplashViewModel_Factory {
  private final Provider<InputSplashApi> inputSplashApiProvider;

  private final Provider<OutputSplashApi> outputSplashApiProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<SplashPollApi> splashPollApiProvider;

  public SplashViewModel_Factory(Provider<InputSplashApi> inputSplashApiProvider,
      Provider<OutputSplashApi> outputSplashApiProvider, Provider<ComposeClew> clewProvider,
      Provider<SplashPollApi> splashPollApiProvider) {
    this.inputSplashApiProvider = inputSplashApiProvider;
    this.outputSplashApiProvider = outputSplashApiProvider;
    this.clewProvider = clewProvider;
    this.splashPollApiProvider = splashPollApiProvider;
  }

  /**
   * Every provider is queried again on each call, so whether two view models share a dependency
   * depends on how each provider is bound. The call-time values go first: get(true, false, s)
   * becomes newInstance(true, false, s, input, output, clew, poll).
   */
  public SplashViewModel get(boolean isAuthorised, boolean isFirstLaunch, String onFailIntent) {
    return newInstance(isAuthorised, isFirstLaunch, onFailIntent, inputSplashApiProvider.get(), outputSplashApiProvider.get(), clewProvider.get(), splashPollApiProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<InputSplashApi> inputSplashApiProvider,
      Provider<OutputSplashApi> outputSplashApiProvider, Provider<ComposeClew> clewProvider,
      Provider<SplashPollApi> splashPollApiProvider) {
    return new SplashViewModel_Factory(inputSplashApiProvider, outputSplashApiProvider, clewProvider, splashPollApiProvider);
  }

  public static SplashViewModel newInstance(boolean isAuthorised, boolean isFirstLaunch,
      String onFailIntent, InputSplashApi inputSplashApi, OutputSplashApi outputSplashApi,
      ComposeClew clew, SplashPollApi splashPollApi) {
    return new SplashViewModel(isAuthorised, isFirstLaunch, onFailIntent, inputSplashApi, outputSplashApi, clew, splashPollApi);
  }
}
