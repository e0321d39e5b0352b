/*
 * Supplies an AnalyticSubscriptionOnBoardingApi by passing SubscriptionAnalyticEvents to
 * SubscriptionsOnBoardingModule.provideAnalyticSubscriptionsOnBoardingApi. The events provider is
 * kept from construction and read once per get(), and the static helper carries out the module
 * call and the null check.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents;
import ru.telvolin.books.subscription.onboarding.di.api.AnalyticSubscriptionOnBoardingApi;

public final class SubscriptionsOnBoardingModule_ProvideAnalyticSubscriptionsOnBoardingApiFactory implements Factory<AnalyticSubscriptionOnBoardingApi> {
  private final SubscriptionsOnBoardingModule module;

  /**
   * Same event type that the payment analytics factory consumes, so both features depend on
   * whatever binding supplies SubscriptionAnalyticEvents.
   */
  private final Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider;

  public SubscriptionsOnBoardingModule_ProvideAnalyticSubscriptionsOnBoardingApiFactory(
      SubscriptionsOnBoardingModule module,
      Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider) {
    this.module = module;
    this.subscriptionAnalyticEventsProvider = subscriptionAnalyticEventsProvider;
  }

  @Override
  public AnalyticSubscriptionOnBoardingApi get() {
    // A new module call happens on every get(). Any sharing of one instance comes from the module
    // or the provider, not from this class.
    return provideAnalyticSubscriptionsOnBoardingApi(module, subscriptionAnalyticEventsProvider.get());
  }

  public static SubscriptionsOnBoardingModule_ProvideAnalyticSubscriptionsOnBoardingApiFactory create(
      SubscriptionsOnBoardingModule module,
      Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider) {
    return new SubscriptionsOnBoardingModule_ProvideAnalyticSubscriptionsOnBoardingApiFactory(module, subscriptionAnalyticEventsProvider);
  }

  public static AnalyticSubscriptionOnBoardingApi provideAnalyticSubscriptionsOnBoardingApi(
      SubscriptionsOnBoardingModule instance,
      SubscriptionAnalyticEvents subscriptionAnalyticEvents) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticSubscriptionsOnBoardingApi(subscriptionAnalyticEvents));
  }
}
