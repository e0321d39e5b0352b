/*
 * Supplies AnalyticsMediaTimerApi by resolving MediaAnalyticEvents from its provider and passing
 * it to AnalyticTimerModule.provideMediaAnalyticTimerApi. get resolves the events object on each
 * call and delegates to the static provideMediaAnalyticTimerApi, which checks that the result is
 * not null.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.api.AnalyticsMediaTimerApi;
import ru.telvolin.books.metrics.events.common.category.media.MediaAnalyticEvents;

public final class AnalyticTimerModule_ProvideMediaAnalyticTimerApiFactory implements Factory<AnalyticsMediaTimerApi> {
  private final AnalyticTimerModule module;

  private final Provider<MediaAnalyticEvents> mediaAnalyticEventsProvider;

  public AnalyticTimerModule_ProvideMediaAnalyticTimerApiFactory(AnalyticTimerModule module,
      Provider<MediaAnalyticEvents> mediaAnalyticEventsProvider) {
    this.module = module;
    this.mediaAnalyticEventsProvider = mediaAnalyticEventsProvider;
  }

  @Override
  public AnalyticsMediaTimerApi get() {
    // The events provider is queried and the module method invoked on every call; this factory
    // does not keep the timer it returns.
    return provideMediaAnalyticTimerApi(module, mediaAnalyticEventsProvider.get());
  }

  public static AnalyticTimerModule_ProvideMediaAnalyticTimerApiFactory create(
      AnalyticTimerModule module, Provider<MediaAnalyticEvents> mediaAnalyticEventsProvider) {
    return new AnalyticTimerModule_ProvideMediaAnalyticTimerApiFactory(module, mediaAnalyticEventsProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null.
   */
  public static AnalyticsMediaTimerApi provideMediaAnalyticTimerApi(AnalyticTimerModule instance,
      MediaAnalyticEvents mediaAnalyticEvents) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaAnalyticTimerApi(mediaAnalyticEvents));
  }
}
