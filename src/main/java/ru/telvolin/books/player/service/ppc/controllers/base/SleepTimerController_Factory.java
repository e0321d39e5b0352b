/*
 * Builds SleepTimerController objects from five dependencies: a command observer, the AudioPlayer,
 * a command event provider, a data observer and a data event provider. The command and data sides
 * each get both an observe-type and an event-type provider. Every get() resolves all five through
 * stored providers and forwards them via newInstance to the constructor. create() builds the
 * factory, and newInstance() accepts ready objects. Nothing is cached, so each get() yields a new
 * controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.service.player.AudioPlayer;
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommandObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataEventProvider;
import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataObserveProvider;

public final class SleepTimerController_Factory implements Factory<SleepTimerController> {
  private final Provider<SleepTimerCommandObserveProvider> sleepTimerCommandObserveProvider;

  /**
   * The AudioPlayer sits second in the argument list, between the two command-side providers, and
   * that position must be kept in get() and newInstance().
   */
  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<SleepTimerCommandEventProvider> sleepTimerCommandEventProvider;

  private final Provider<SleepTimerDataObserveProvider> sleepTimerDataObserveProvider;

  private final Provider<SleepTimerDataEventProvider> sleepTimerDataEventProvider;

  /**
   * Only stores the five providers; no lookup or null check happens until get().
   */
  public SleepTimerController_Factory(
      Provider<SleepTimerCommandObserveProvider> sleepTimerCommandObserveProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<SleepTimerCommandEventProvider> sleepTimerCommandEventProvider,
      Provider<SleepTimerDataObserveProvider> sleepTimerDataObserveProvider,
      Provider<SleepTimerDataEventProvider> sleepTimerDataEventProvider) {
    this.sleepTimerCommandObserveProvider = sleepTimerCommandObserveProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.sleepTimerCommandEventProvider = sleepTimerCommandEventProvider;
    this.sleepTimerDataObserveProvider = sleepTimerDataObserveProvider;
    this.sleepTimerDataEventProvider = sleepTimerDataEventProvider;
  }

  @Override
  public SleepTimerController get() {
    // Providers are queried left to right in the constructor's order. A failure in any of them
    // aborts creation before the constructor runs, and the providers after it are never called.
    return newInstance(sleepTimerCommandObserveProvider.get(), audioPlayerProvider.get(), sleepTimerCommandEventProvider.get(), sleepTimerDataObserveProvider.get(), sleepTimerDataEventProvider.get());
  }

  public static SleepTimerController_Factory create(
      Provider<SleepTimerCommandObserveProvider> sleepTimerCommandObserveProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<SleepTimerCommandEventProvider> sleepTimerCommandEventProvider,
      Provider<SleepTimerDataObserveProvider> sleepTimerDataObserveProvider,
      Provider<SleepTimerDataEventProvider> sleepTimerDataEventProvider) {
    return new SleepTimerController_Factory(sleepTimerCommandObserveProvider, audioPlayerProvider, sleepTimerCommandEventProvider, sleepTimerDataObserveProvider, sleepTimerDataEventProvider);
  }

  public static SleepTimerController newInstance(
      SleepTimerCommandObserveProvider sleepTimerCommandObserveProvider,
      AudioPlayer audioPlayer,
      SleepTimerCommandEventProvider sleepTimerCommandEventProvider,
      SleepTimerDataObserveProvider sleepTimerDataObserveProvider,
      SleepTimerDataEventProvider sleepTimerDataEventProvider) {
    // The arguments are forwarded unchanged. If a constructor parameter is added or reordered, the
    // fields, get(), create() and this method all need matching edits.
    return new SleepTimerController(sleepTimerCommandObserveProvider, audioPlayer, sleepTimerCommandEventProvider, sleepTimerDataObserveProvider, sleepTimerDataEventProvider);
  }
}
