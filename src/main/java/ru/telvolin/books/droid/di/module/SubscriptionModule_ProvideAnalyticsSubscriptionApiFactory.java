/*
 * Creates the PaymentAnalyticsApi by combining subscription analytic events, AppsFlyer analytic
 * events and an Android Context through SubscriptionModule.provideAnalyticsSubscriptionApi. The
 * three providers stay unresolved until get(), which pulls one value from each and forwards them
 * to the public static helper. Because of that helper, the same construction path and null check
 * apply whether or not a caller holds a factory instance.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents;
import ru.telvolin.books.payment.di.api.PaymentAnalyticsApi;

public final class SubscriptionModule_ProvideAnalyticsSubscriptionApiFactory implements Factory<PaymentAnalyticsApi> {
  private final SubscriptionModule module;

  private final Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider;

  private final Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider;

  /**
   * Which Context this yields is fixed by whoever supplies the provider; nothing in this class
   * limits it.
   */
  private final Provider<Context> contextProvider;

  public SubscriptionModule_ProvideAnalyticsSubscriptionApiFactory(SubscriptionModule module,
      Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.subscriptionAnalyticEventsProvider = subscriptionAnalyticEventsProvider;
    this.appsFlyerAnalyticEventsProvider = appsFlyerAnalyticEventsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentAnalyticsApi get() {
    // Values are fetched in the order subscription events, AppsFlyer events, then Context, and are
    // fetched again on every call.
    return provideAnalyticsSubscriptionApi(module, subscriptionAnalyticEventsProvider.get(), appsFlyerAnalyticEventsProvider.get(), contextProvider.get());
  }

  /**
   * Equivalent to the constructor. It stores the providers without calling them, so it can be used
   * before their targets exist.
   */
  public static SubscriptionModule_ProvideAnalyticsSubscriptionApiFactory create(
      SubscriptionModule module,
      Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider,
      Provider<Context> contextProvider) {
    return new SubscriptionModule_ProvideAnalyticsSubscriptionApiFactory(module, subscriptionAnalyticEventsProvider, appsFlyerAnalyticEventsProvider, contextProvider);
  }

  public static PaymentAnalyticsApi provideAnalyticsSubscriptionApi(SubscriptionModule instance,
      SubscriptionAnalyticEvents subscriptionAnalyticEvents,
      AppsFlyerAnalyticEvents appsFlyerAnalyticEvents, Context context) {
    // Any null returned by the module becomes a NullPointerException here, which keeps the binding
    // non-null for its consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsSubscriptionApi(subscriptionAnalyticEvents, appsFlyerAnalyticEvents, context));
  }
}
