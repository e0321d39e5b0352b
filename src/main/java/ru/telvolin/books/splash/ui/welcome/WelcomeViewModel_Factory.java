/*
 * Builds WelcomeViewModel instances from three injected dependencies and no call-time values. get
 * reads each stored provider and passes the results to newInstance, the one place here that calls
 * the WelcomeViewModel constructor. create is a static alias for the constructor, and
 * WelcomeViewModel_Factory_Impl wraps an instance to serve WelcomeViewModel.Factory.
 */
package ru.telvolin.books.splash.ui.welcome;

import javax.inject.Provider;

import ru.telvolin.books.splash.di.api.AnalyticSplashApi;
import ru.telvolin.books.splash.di.api.InputSplashApi;
import ru.telvolin.books.splash.di.api.OutputSplashApi;

public final class WelcomeViewModel_Factory {
  private final Provider<InputSplashApi> inputSplashApiProvider;

  private final Provider<OutputSplashApi> outputSplashApiProvider;

  private final Provider<AnalyticSplashApi> analyticSplashApiProvider;

  public WelcomeViewModel_Factory(Provider<InputSplashApi> inputSplashApiProvider,
      Provider<OutputSplashApi> outputSplashApiProvider,
      Provider<AnalyticSplashApi> analyticSplashApiProvider) {
    this.inputSplashApiProvider = inputSplashApiProvider;
    this.outputSplashApiProvider = outputSplashApiProvider;
    this.analyticSplashApiProvider = analyticSplashApiProvider;
  }

  /**
   * The providers are queried on every call, in the order input, output, analytic, so a provider
   * that yields a fresh object gives each view model its own instance.
   */
  public WelcomeViewModel get() {
    return newInstance(inputSplashApiProvider.get(), outputSplashApiProvider.get(), analyticSplashApiProvider.get());
  }

  public static WelcomeViewModel_Factory create(
      Provider<InputSplashApi> inputSplashApiProvider,
      Provider<OutputSplashApi> outputSplashApiProvider,
      Provider<AnalyticSplashApi> analyticSplashApiProvider) {
    return new WelcomeViewModel_Factory(inputSplashApiProvider, outputSplashApiProvider, analyticSplashApiProvider);
  }

  public static WelcomeViewModel newInstance(InputSplashApi inputSplashApi,
      OutputSplashApi outputSplashApi, AnalyticSplashApi analyticSplashApi) {
    return new WelcomeViewModel(inputSplashApi, outputSplashApi, analyticSplashApi);
  }
}
