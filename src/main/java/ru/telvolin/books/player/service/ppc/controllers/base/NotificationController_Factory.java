/*
 * Builds NotificationController objects from six dependencies: four observe-style providers, an
 * event producer and the AudioPlayer. The factory keeps a Provider for each one. get() resolves
 * all six at call time and forwards them to newInstance, which calls the NotificationController
 * constructor. create() builds the factory from providers, and newInstance() accepts ready objects
 * for callers outside the injection graph. Nothing is cached, so each get() gives a separate
 * controller. Any sharing of the underlying player or observers comes only from what the providers
 * return.
 */
package ru.telvolin.books.player.service.ppc.controllers.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.service.player.AudioPlayer;
import ru.telvolin.books.player.service.ppc.producers.NotificationEventProducer;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.ErrorObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LifecycleObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerStateObserveProvider;

/**
 * Implements Factory, so the injection graph can treat this class as a Provider of
 * NotificationController.
 */
public final class NotificationController_Factory implements Factory<NotificationController> {
  private final Provider<AudioDataObserveProvider> audioDataObserveProvider;

  private final Provider<LifecycleObserveProvider> lifecycleProvider;

  private final Provider<ErrorObserveProvider> errorProvider;

  private final Provider<PlayerStateObserveProvider> playerStateProvider;

  private final Provider<NotificationEventProducer> notificationEventProducerProvider;

  /**
   * The AudioPlayer is taken from a provider like the observers. Whether every controller gets the
   * same player depends on that provider's binding.
   */
  private final Provider<AudioPlayer> audioPlayerProvider;

  public NotificationController_Factory(Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<LifecycleObserveProvider> lifecycleProvider,
      Provider<ErrorObserveProvider> errorProvider,
      Provider<PlayerStateObserveProvider> playerStateProvider,
      Provider<NotificationEventProducer> notificationEventProducerProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    // Only stores the providers; no dependency is resolved and no provider is checked for null
    // until get() is called.
    this.audioDataObserveProvider = audioDataObserveProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.errorProvider = errorProvider;
    this.playerStateProvider = playerStateProvider;
    this.notificationEventProducerProvider = notificationEventProducerProvider;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  @Override
  public NotificationController get() {
    // Resolves the six dependencies left to right in the constructor's parameter order. An
    // exception from an earlier provider stops the later ones from being queried and no controller
    // is built.
    return newInstance(audioDataObserveProvider.get(), lifecycleProvider.get(), errorProvider.get(), playerStateProvider.get(), notificationEventProducerProvider.get(), audioPlayerProvider.get());
  }

  public static NotificationController_Factory create(
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<LifecycleObserveProvider> lifecycleProvider,
      Provider<ErrorObserveProvider> errorProvider,
      Provider<PlayerStateObserveProvider> playerStateProvider,
      Provider<NotificationEventProducer> notificationEventProducerProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    return new NotificationController_Factory(audioDataObserveProvider, lifecycleProvider, errorProvider, playerStateProvider, notificationEventProducerProvider, audioPlayerProvider);
  }

  public static NotificationController newInstance(
      AudioDataObserveProvider audioDataObserveProvider, LifecycleObserveProvider lifecycleProvider,
      ErrorObserveProvider errorProvider, PlayerStateObserveProvider playerStateProvider,
      NotificationEventProducer notificationEventProducer, AudioPlayer audioPlayer) {
    // The arguments go to the constructor unchanged and in the same order. Adding or reordering a
    // constructor parameter requires matching edits in the fields, get() and create().
    return new NotificationController(audioDataObserveProvider, lifecycleProvider, errorProvider, playerStateProvider, notificationEventProducer, audioPlayer);
  }
}
