/*
 * Builds PlayerScreenStateController objects from five dependencies: a screen-state observer, a
 * screen-state event producer, a catalog-state provider, the analytics API and an audio-data
 * observer. The factory holds a Provider for each. get() pulls every value at call time and passes
 * them through newInstance to the constructor. create() is the static constructor wrapper for the
 * injection graph. newInstance() builds a controller straight from concrete objects. No instance
 * is stored, so every get() creates a new controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenStateEventProducer;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.CatalogStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateObserveProvider;

public final class PlayerScreenStateController_Factory implements Factory<PlayerScreenStateController> {
  /**
   * This field is named playerStateObserveProvider but holds a PlayerScreenStateObserveProvider.
   * It is the first argument to the constructor.
   */
  private final Provider<PlayerScreenStateObserveProvider> playerStateObserveProvider;

  private final Provider<PlayerScreenStateEventProducer> playerScreenStateEventProducerProvider;

  private final Provider<CatalogStateEventProvider> catalogStateEventProvider;

  /**
   * The analytics API is passed through without use here; the factory only forwards it to the
   * controller.
   */
  private final Provider<PlayerAnalyticsApi> analyticsApiProvider;

  private final Provider<AudioDataObserveProvider> audioDataObserveProvider;

  public PlayerScreenStateController_Factory(
      Provider<PlayerScreenStateObserveProvider> playerStateObserveProvider,
      Provider<PlayerScreenStateEventProducer> playerScreenStateEventProducerProvider,
      Provider<CatalogStateEventProvider> catalogStateEventProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider) {
    // Only stores the providers; lookups happen later, on each get(), so a provider that cannot
    // yet supply its value does not fail here.
    this.playerStateObserveProvider = playerStateObserveProvider;
    this.playerScreenStateEventProducerProvider = playerScreenStateEventProducerProvider;
    this.catalogStateEventProvider = catalogStateEventProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.audioDataObserveProvider = audioDataObserveProvider;
  }

  @Override
  public PlayerScreenStateController get() {
    // The five providers are queried left to right, in the constructor's parameter order. An
    // exception from one stops the rest and produces no controller.
    return newInstance(playerStateObserveProvider.get(), playerScreenStateEventProducerProvider.get(), catalogStateEventProvider.get(), analyticsApiProvider.get(), audioDataObserveProvider.get());
  }

  public static PlayerScreenStateController_Factory create(
      Provider<PlayerScreenStateObserveProvider> playerStateObserveProvider,
      Provider<PlayerScreenStateEventProducer> playerScreenStateEventProducerProvider,
      Provider<CatalogStateEventProvider> catalogStateEventProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider) {
    return new PlayerScreenStateController_Factory(playerStateObserveProvider, playerScreenStateEventProducerProvider, catalogStateEventProvider, analyticsApiProvider, audioDataObserveProvider);
  }

  public static PlayerScreenStateController newInstance(
      PlayerScreenStateObserveProvider playerStateObserveProvider,
      PlayerScreenStateEventProducer playerScreenStateEventProducer,
      CatalogStateEventProvider catalogStateEventProvider, PlayerAnalyticsApi analyticsApi,
      AudioDataObserveProvider audioDataObserveProvider) {
    // The argument order here is the one get() depends on. It must stay aligned with the
    // PlayerScreenStateController constructor if either changes.
    return new PlayerScreenStateController(playerStateObserveProvider, playerScreenStateEventProducer, catalogStateEventProvider, analyticsApi, audioDataObserveProvider);
  }
}
