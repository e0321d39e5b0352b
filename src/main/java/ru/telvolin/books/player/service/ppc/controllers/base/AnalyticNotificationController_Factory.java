/*
 * Builds AnalyticNotificationController instances for Dagger from three injected providers: the
 * analytic notification observe provider, the player analytics API and the audio data observe
 * provider. The constructor and create only store the providers, and nothing is resolved until
 * get() runs. get() then pulls one value from each provider and passes them to newInstance, which
 * calls the controller constructor.
 */
package ru.telvolin.books.player.service.ppc.controllers.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;
import ru.telvolin.books.player.service.ppc.providers.AnalyticNotificationObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;

public final class AnalyticNotificationController_Factory implements Factory<AnalyticNotificationController> {
  private final Provider<AnalyticNotificationObserveProvider> analyticNotificationObserveProvider;

  private final Provider<PlayerAnalyticsApi> analyticsApiProvider;

  private final Provider<AudioDataObserveProvider> audioDataObserveProvider;

  public AnalyticNotificationController_Factory(
      Provider<AnalyticNotificationObserveProvider> analyticNotificationObserveProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider) {
    this.analyticNotificationObserveProvider = analyticNotificationObserveProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.audioDataObserveProvider = audioDataObserveProvider;
  }

  @Override
  public AnalyticNotificationController get() {
    // Each call resolves the three providers left to right and returns a new controller. This
    // class caches nothing, so whether the dependencies are shared between controllers depends on
    // the providers passed in.
    return newInstance(analyticNotificationObserveProvider.get(), analyticsApiProvider.get(), audioDataObserveProvider.get());
  }

  public static AnalyticNotificationController_Factory create(
      Provider<AnalyticNotificationObserveProvider> analyticNotificationObserveProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider) {
    return new AnalyticNotificationController_Factory(analyticNotificationObserveProvider, analyticsApiProvider, audioDataObserveProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller holding the instances can build the
   * controller without any Provider.
   */
  public static AnalyticNotificationController newInstance(
      AnalyticNotificationObserveProvider analyticNotificationObserveProvider,
      PlayerAnalyticsApi analyticsApi, AudioDataObserveProvider audioDataObserveProvider) {
    return new AnalyticNotificationController(analyticNotificationObserveProvider, analyticsApi, audioDataObserveProvider);
  }
}
