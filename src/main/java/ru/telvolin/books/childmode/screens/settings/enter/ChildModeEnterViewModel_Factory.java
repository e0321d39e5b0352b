/*
 * Supplies ChildModeEnterViewModel objects built from four injected services: a ComposeClew and
 * the child-mode input, output and analytics APIs. The static create only stores providers, and
 * nothing is resolved until get runs. get asks each provider once, in the order of the fields, and
 * passes the results to newInstance, the single place that calls the constructor.
 */
package ru.telvolin.books.childmode.screens.settings.enter;

import javax.inject.Provider;

import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi;
import ru.telvolin.books.childmode.di.api.ChildInputApi;
import ru.telvolin.books.childmode.di.api.ChildOutputApi;
import ru.telvolin.books.compose.clew.ComposeClew;

public final class ChildModeEnterViewModel_Factory {
  private final Provider<ComposeClew> clewProvider;

  private final Provider<ChildInputApi> inputApiProvider;

  private final Provider<ChildOutputApi> outputApiProvider;

  private final Provider<ChildAnalyticsApi> analyticsApiProvider;

  public ChildModeEnterViewModel_Factory(Provider<ComposeClew> clewProvider,
      Provider<ChildInputApi> inputApiProvider, Provider<ChildOutputApi> outputApiProvider,
      Provider<ChildAnalyticsApi> analyticsApiProvider) {
    this.clewProvider = clewProvider;
    this.inputApiProvider = inputApiProvider;
    this.outputApiProvider = outputApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
  }

  public ChildModeEnterViewModel get() {
    // Each call builds a new view model and looks up every dependency again; nothing is cached in
    // this class.
    return newInstance(clewProvider.get(), inputApiProvider.get(), outputApiProvider.get(), analyticsApiProvider.get());
  }

  /**
   * Only keeps references to the providers; a provider that cannot supply its value fails later,
   * inside get, not here.
   */
  public static ChildModeEnterViewModel_Factory create(Provider<ComposeClew> clewProvider,
      Provider<ChildInputApi> inputApiProvider, Provider<ChildOutputApi> outputApiProvider,
      Provider<ChildAnalyticsApi> analyticsApiProvider) {
    return new ChildModeEnterViewModel_Factory(clewProvider, inputApiProvider, outputApiProvider, analyticsApiProvider);
  }

  /**
   * Usable without any providers when the caller already holds the four services. The parameter
   * order must stay aligned with the constructor: clew, input, output, analytics.
   */
  public static ChildModeEnterViewModel newInstance(ComposeClew clew, ChildInputApi inputApi,
      ChildOutputApi outputApi, ChildAnalyticsApi analyticsApi) {
    return new ChildModeEnterViewModel(clew, inputApi, outputApi, analyticsApi);
  }
}
