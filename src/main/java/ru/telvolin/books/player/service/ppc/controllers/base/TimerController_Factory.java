/*
 * Builds TimerController objects from a ContentTimer.Factory, the AudioPlayer, a lifecycle
 * observer and an audio-data observer. The factory keeps a Provider for each dependency, resolves
 * them on every get() and passes them through newInstance to the constructor. create() builds the
 * factory from providers, and newInstance() accepts ready objects. No controller is cached, so
 * each get() gives a new one.
 */
package ru.telvolin.books.player.service.ppc.controllers.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.ContentTimer;
import ru.telvolin.books.player.service.player.AudioPlayer;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LifecycleObserveProvider;

public final class TimerController_Factory implements Factory<TimerController> {
  /**
   * The controller receives the ContentTimer.Factory itself, not a timer built here.
   */
  private final Provider<ContentTimer.Factory> timerFactoryProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<LifecycleObserveProvider> lifecycleProvider;

  private final Provider<AudioDataObserveProvider> audioDataProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public TimerController_Factory(Provider<ContentTimer.Factory> timerFactoryProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<LifecycleObserveProvider> lifecycleProvider,
      Provider<AudioDataObserveProvider> audioDataProvider) {
    this.timerFactoryProvider = timerFactoryProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.audioDataProvider = audioDataProvider;
  }

  @Override
  public TimerController get() {
    // The four providers are queried left to right. An exception from an earlier one leaves the
    // later ones uncalled and produces no controller.
    return newInstance(timerFactoryProvider.get(), audioPlayerProvider.get(), lifecycleProvider.get(), audioDataProvider.get());
  }

  public static TimerController_Factory create(
      Provider<ContentTimer.Factory> timerFactoryProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<LifecycleObserveProvider> lifecycleProvider,
      Provider<AudioDataObserveProvider> audioDataProvider) {
    return new TimerController_Factory(timerFactoryProvider, audioPlayerProvider, lifecycleProvider, audioDataProvider);
  }

  public static TimerController newInstance(ContentTimer.Factory timerFactory,
      AudioPlayer audioPlayer, LifecycleObserveProvider lifecycleProvider,
      AudioDataObserveProvider audioDataProvider) {
    // The argument order is timer factory, player, lifecycle observer, audio-data observer,
    // matching the constructor that get() depends on.
    return new TimerController(timerFactory, audioPlayer, lifecycleProvider, audioDataProvider);
  }
}
