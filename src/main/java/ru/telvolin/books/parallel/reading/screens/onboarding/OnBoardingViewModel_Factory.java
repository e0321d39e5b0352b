/*
 * Creates OnBoardingViewModel instances from three injected dependencies: the input API, the
 * analytics API and the clew. The providers are stored at construction, and each get call reads
 * them and passes the values to newInstance, which calls the view model constructor. The static
 * create does the same job as the constructor. Unlike the access and scanner factories, this one
 * needs no per-call argument.
 */
package ru.telvolin.books.parallel.reading.screens.onboarding;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.parallel.reading.di.api.AnalyticsParallelReadingApi;
import ru.telvolin.books.parallel.reading.di.api.InputParallelReadingApi;

public final class OnBoardingViewModel_Factory {
  private final Provider<InputParallelReadingApi> inputApiProvider;

  private final Provider<AnalyticsParallelReadingApi> analyticsApiProvider;

  private final Provider<ComposeClew> clewProvider;

  public OnBoardingViewModel_Factory(Provider<InputParallelReadingApi> inputApiProvider,
      Provider<AnalyticsParallelReadingApi> analyticsApiProvider,
      Provider<ComposeClew> clewProvider) {
    this.inputApiProvider = inputApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.clewProvider = clewProvider;
  }

  /**
   * All three providers are queried again on each call, so whether view models share these objects
   * depends on the providers' scoping.
   */
  public OnBoardingViewModel get() {
    return newInstance(inputApiProvider.get(), analyticsApiProvider.get(), clewProvider.get());
  }

  public static OnBoardingViewModel_Factory create(
      Provider<InputParallelReadingApi> inputApiProvider,
      Provider<AnalyticsParallelReadingApi> analyticsApiProvider,
      Provider<ComposeClew> clewProvider) {
    return new OnBoardingViewModel_Factory(inputApiProvider, analyticsApiProvider, clewProvider);
  }

  public static OnBoardingViewModel newInstance(InputParallelReadingApi inputApi,
      AnalyticsParallelReadingApi analyticsApi, ComposeClew clew) {
    return new OnBoardingViewModel(inputApi, analyticsApi, clew);
  }
}
