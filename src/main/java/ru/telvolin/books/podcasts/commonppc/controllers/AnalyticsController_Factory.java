/*
 * Builds AnalyticsController objects for injection. The two providers are held until get() is
 * called; then each is asked for its value, and both values go through newInstance to the
 * controller's constructor. create() is the static way to wrap the providers. newInstance() lets a
 * caller that already holds both values skip the providers.
 */
package ru.telvolin.books.podcasts.commonppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.di.api.AnalyticsPodcastApi;
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsObserveProvider;

public final class AnalyticsController_Factory implements Factory<AnalyticsController> {
  private final Provider<AnalyticsObserveProvider> analyticsObserveProvider;

  private final Provider<AnalyticsPodcastApi> analyticsPodcastApiProvider;

  public AnalyticsController_Factory(
      Provider<AnalyticsObserveProvider> analyticsObserveProvider,
      Provider<AnalyticsPodcastApi> analyticsPodcastApiProvider) {
    this.analyticsObserveProvider = analyticsObserveProvider;
    this.analyticsPodcastApiProvider = analyticsPodcastApiProvider;
  }

  @Override
  public AnalyticsController get() {
    // The providers are read left to right, in constructor parameter order, on every call. Each
    // get() therefore returns a new controller.
    return newInstance(analyticsObserveProvider.get(), analyticsPodcastApiProvider.get());
  }

  public static AnalyticsController_Factory create(
      Provider<AnalyticsObserveProvider> analyticsObserveProvider,
      Provider<AnalyticsPodcastApi> analyticsPodcastApiProvider) {
    return new AnalyticsController_Factory(analyticsObserveProvider, analyticsPodcastApiProvider);
  }

  public static AnalyticsController newInstance(AnalyticsObserveProvider analyticsObserveProvider,
      AnalyticsPodcastApi analyticsPodcastApi) {
    return new AnalyticsController(analyticsObserveProvider, analyticsPodcastApi);
  }
}
