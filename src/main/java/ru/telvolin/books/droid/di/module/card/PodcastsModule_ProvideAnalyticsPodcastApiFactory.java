/*
 * Supplies an AnalyticsPodcastApi by handing three analytics event sources and an Android Context
 * to PodcastsModule.provideAnalyticsPodcastApi. The constructor and create store the module plus
 * four providers without touching them. get() resolves them in the order content events, screen
 * events, AppsFlyer events, context, then calls the static helper. That helper invokes the module
 * and throws a NullPointerException instead of returning null. Each get() repeats the whole path,
 * so this class shares no instance.
 */
package ru.telvolin.books.droid.di.module.card;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents;
import ru.telvolin.books.podcasts.di.api.AnalyticsPodcastApi;

public final class PodcastsModule_ProvideAnalyticsPodcastApiFactory implements Factory<AnalyticsPodcastApi> {
  private final PodcastsModule module;

  private final Provider<ContentAnalyticEvents> contentAnalyticEventsProvider;

  private final Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider;

  private final Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider;

  /**
   * Context provider resolved last in get(); which Context it yields is decided by whatever
   * supplies this provider, not here.
   */
  private final Provider<Context> contextProvider;

  public PodcastsModule_ProvideAnalyticsPodcastApiFactory(PodcastsModule module,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider,
      Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contentAnalyticEventsProvider = contentAnalyticEventsProvider;
    this.screenAnalyticEventsProvider = screenAnalyticEventsProvider;
    this.appsFlyerAnalyticEventsProvider = appsFlyerAnalyticEventsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsPodcastApi get() {
    // If any provider throws, the ones after it in this argument list are never asked and the
    // module is not called.
    return provideAnalyticsPodcastApi(module, contentAnalyticEventsProvider.get(), screenAnalyticEventsProvider.get(), appsFlyerAnalyticEventsProvider.get(), contextProvider.get());
  }

  public static PodcastsModule_ProvideAnalyticsPodcastApiFactory create(PodcastsModule module,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider,
      Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider,
      Provider<Context> contextProvider) {
    return new PodcastsModule_ProvideAnalyticsPodcastApiFactory(module, contentAnalyticEventsProvider, screenAnalyticEventsProvider, appsFlyerAnalyticEventsProvider, contextProvider);
  }

  /**
   * Static form of the module call with the null check, usable without building a factory.
   */
  public static AnalyticsPodcastApi provideAnalyticsPodcastApi(PodcastsModule instance,
      ContentAnalyticEvents contentAnalyticEvents, ScreenAnalyticEvents screenAnalyticEvents,
      AppsFlyerAnalyticEvents appsFlyerAnalyticEvents, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsPodcastApi(contentAnalyticEvents, screenAnalyticEvents, appsFlyerAnalyticEvents, context));
  }
}
