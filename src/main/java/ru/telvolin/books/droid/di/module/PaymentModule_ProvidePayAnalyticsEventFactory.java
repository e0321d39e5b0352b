/*
 * Supplies a PayAnalyticsApi to Dagger by delegating to PaymentModule.providePayAnalyticsEvent,
 * which receives the subscription and AppsFlyer event objects taken from two injected providers.
 * The constructor and create only store the module and the providers, and nothing is resolved
 * until get() runs. The static providePayAnalyticsEvent lets a caller that already holds both
 * event objects skip the providers entirely.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents;
import ru.telvolin.books.pay.roadmap.PayAnalyticsApi;

public final class PaymentModule_ProvidePayAnalyticsEventFactory implements Factory<PayAnalyticsApi> {
  private final PaymentModule module;

  private final Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider;

  private final Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider;

  public PaymentModule_ProvidePayAnalyticsEventFactory(PaymentModule module,
      Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider) {
    this.module = module;
    this.subscriptionAnalyticEventsProvider = subscriptionAnalyticEventsProvider;
    this.appsFlyerAnalyticEventsProvider = appsFlyerAnalyticEventsProvider;
  }

  /**
   * Each call resolves both providers, subscription events first, and asks the module for a value;
   * this class keeps no instance between calls.
   */
  @Override
  public PayAnalyticsApi get() {
    return providePayAnalyticsEvent(module, subscriptionAnalyticEventsProvider.get(), appsFlyerAnalyticEventsProvider.get());
  }

  public static PaymentModule_ProvidePayAnalyticsEventFactory create(PaymentModule module,
      Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider) {
    return new PaymentModule_ProvidePayAnalyticsEventFactory(module, subscriptionAnalyticEventsProvider, appsFlyerAnalyticEventsProvider);
  }

  public static PayAnalyticsApi providePayAnalyticsEvent(PaymentModule module,
      SubscriptionAnalyticEvents subscriptionAnalyticEvents,
      AppsFlyerAnalyticEvents appsFlyerAnalyticEvents) {
    // If the module returns null, a NullPointerException is thrown here, so the null never reaches
    // the injection site.
    return Preconditions.checkNotNullFromProvides(module.providePayAnalyticsEvent(subscriptionAnalyticEvents, appsFlyerAnalyticEvents));
  }
}
