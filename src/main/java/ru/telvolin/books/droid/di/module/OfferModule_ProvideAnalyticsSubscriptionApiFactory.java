/*
 * Builds the OfferAnalyticsApi from subscription analytic events, AppsFlyer analytic events and a
 * Context. get resolves the three providers in that order. It passes the results to
 * OfferModule.provideAnalyticsSubscriptionApi through the static helper, which refuses a null
 * result.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents;
import ru.telvolin.books.offer.api.OfferAnalyticsApi;

public final class OfferModule_ProvideAnalyticsSubscriptionApiFactory implements Factory<OfferAnalyticsApi> {
  private final OfferModule module;

  private final Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider;

  private final Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider;

  private final Provider<Context> contextProvider;

  public OfferModule_ProvideAnalyticsSubscriptionApiFactory(OfferModule module,
      Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.subscriptionAnalyticEventsProvider = subscriptionAnalyticEventsProvider;
    this.appsFlyerAnalyticEventsProvider = appsFlyerAnalyticEventsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OfferAnalyticsApi get() {
    // No caching happens here: each get resolves all three dependencies again and asks the module
    // for a new result. Identity across calls depends only on the module and the providers passed
    // in.
    return provideAnalyticsSubscriptionApi(module, subscriptionAnalyticEventsProvider.get(), appsFlyerAnalyticEventsProvider.get(), contextProvider.get());
  }

  public static OfferModule_ProvideAnalyticsSubscriptionApiFactory create(OfferModule module,
      Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider,
      Provider<Context> contextProvider) {
    // create only wraps its arguments, and none of the providers is called until get.
    return new OfferModule_ProvideAnalyticsSubscriptionApiFactory(module, subscriptionAnalyticEventsProvider, appsFlyerAnalyticEventsProvider, contextProvider);
  }

  public static OfferAnalyticsApi provideAnalyticsSubscriptionApi(OfferModule instance,
      SubscriptionAnalyticEvents subscriptionEvents, AppsFlyerAnalyticEvents appsFlyerAnalyticEvents,
      Context context) {
    // Usable without a factory instance when the caller already holds the three values. A null
    // from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsSubscriptionApi(subscriptionEvents, appsFlyerAnalyticEvents, context));
  }
}
