/*
 * Produces a CurtainAnalyticsApi from CurtainModule, whereas the other factories here use
 * CoreModule. get() fetches ScreenAnalyticEvents first and CurtainAnalyticEvents second, then
 * passes both with the module to the static method. That method calls provideCurtainAnalyticsApi
 * and throws a NullPointerException if it returns null. No value is cached, so every get() yields
 * whatever the module returns on that call.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.curtain.CurtainAnalyticsApi;
import ru.telvolin.books.metrics.events.common.category.curtain.CurtainAnalyticEvents;
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents;

public final class CurtainModule_ProvideCurtainAnalyticsApiFactory implements Factory<CurtainAnalyticsApi> {
  /**
   * The module instance supplied at construction. Every get() calls into this same object.
   */
  private final CurtainModule module;

  private final Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider;

  private final Provider<CurtainAnalyticEvents> curtainAnalyticEventsProvider;

  public CurtainModule_ProvideCurtainAnalyticsApiFactory(CurtainModule module,
      Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider,
      Provider<CurtainAnalyticEvents> curtainAnalyticEventsProvider) {
    this.module = module;
    this.screenAnalyticEventsProvider = screenAnalyticEventsProvider;
    this.curtainAnalyticEventsProvider = curtainAnalyticEventsProvider;
  }

  @Override
  public CurtainAnalyticsApi get() {
    return provideCurtainAnalyticsApi(module, screenAnalyticEventsProvider.get(), curtainAnalyticEventsProvider.get());
  }

  public static CurtainModule_ProvideCurtainAnalyticsApiFactory create(CurtainModule module,
      Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider,
      Provider<CurtainAnalyticEvents> curtainAnalyticEventsProvider) {
    return new CurtainModule_ProvideCurtainAnalyticsApiFactory(module, screenAnalyticEventsProvider, curtainAnalyticEventsProvider);
  }

  /**
   * Lets callers that already hold both event objects skip the Providers. The events are passed to
   * the module in the same order.
   */
  public static CurtainAnalyticsApi provideCurtainAnalyticsApi(CurtainModule instance,
      ScreenAnalyticEvents screenAnalyticEvents, CurtainAnalyticEvents curtainAnalyticEvents) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurtainAnalyticsApi(screenAnalyticEvents, curtainAnalyticEvents));
  }
}
