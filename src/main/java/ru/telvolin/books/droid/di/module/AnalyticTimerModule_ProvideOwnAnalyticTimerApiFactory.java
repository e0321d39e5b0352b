/*
 * Supplies OwnAnalyticsTimerApi by resolving ReaderAnalyticEvents and AppsFlyerAnalyticEvents from
 * their providers and passing both to AnalyticTimerModule.provideOwnAnalyticTimerApi. Construction
 * only records the module and the providers, and each get resolves the two event sources and calls
 * the static provideOwnAnalyticTimerApi, which rejects a null result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.api.OwnAnalyticsTimerApi;
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents;

public final class AnalyticTimerModule_ProvideOwnAnalyticTimerApiFactory implements Factory<OwnAnalyticsTimerApi> {
  /**
   * The module object behind every get call, held by reference so any state it holds is shared.
   */
  private final AnalyticTimerModule module;

  private final Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider;

  private final Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider;

  public AnalyticTimerModule_ProvideOwnAnalyticTimerApiFactory(AnalyticTimerModule module,
      Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider) {
    this.module = module;
    this.readerAnalyticEventsProvider = readerAnalyticEventsProvider;
    this.appsFlyerAnalyticEventsProvider = appsFlyerAnalyticEventsProvider;
  }

  @Override
  public OwnAnalyticsTimerApi get() {
    // The reader events are resolved before the AppsFlyer events, and the module method runs again
    // on each call, so the timer object that comes back is not cached here.
    return provideOwnAnalyticTimerApi(module, readerAnalyticEventsProvider.get(), appsFlyerAnalyticEventsProvider.get());
  }

  public static AnalyticTimerModule_ProvideOwnAnalyticTimerApiFactory create(
      AnalyticTimerModule module, Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider) {
    return new AnalyticTimerModule_ProvideOwnAnalyticTimerApiFactory(module, readerAnalyticEventsProvider, appsFlyerAnalyticEventsProvider);
  }

  /**
   * Usable without a factory when both event sources are already at hand; a null from the module
   * makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static OwnAnalyticsTimerApi provideOwnAnalyticTimerApi(AnalyticTimerModule instance,
      ReaderAnalyticEvents readerAnalyticEvents,
      AppsFlyerAnalyticEvents appsFlyerAnalyticEvents) {
    return Preconditions.checkNotNullFromProvides(instance.provideOwnAnalyticTimerApi(readerAnalyticEvents, appsFlyerAnalyticEvents));
  }
}
