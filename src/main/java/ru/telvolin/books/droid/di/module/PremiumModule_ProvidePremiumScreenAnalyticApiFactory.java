/*
 * Supplies the premium screen's PremiumScreenAnalyticApi by resolving a Context and a
 * SubscriptionAnalyticEvents and passing them to PremiumModule.providePremiumScreenAnalyticApi.
 * The constructor and create store the two providers. get() reads them, Context first, and the
 * static helper throws if the module returns null.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.feature.banners.premium.premium.api.PremiumScreenAnalyticApi;
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents;

public final class PremiumModule_ProvidePremiumScreenAnalyticApiFactory implements Factory<PremiumScreenAnalyticApi> {
  private final PremiumModule module;

  private final Provider<Context> contextProvider;

  /**
   * Provider of SubscriptionAnalyticEvents, stored under the name subscriptionsEventProvider and
   * read only when get() runs.
   */
  private final Provider<SubscriptionAnalyticEvents> subscriptionsEventProvider;

  public PremiumModule_ProvidePremiumScreenAnalyticApiFactory(PremiumModule module,
      Provider<Context> contextProvider,
      Provider<SubscriptionAnalyticEvents> subscriptionsEventProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.subscriptionsEventProvider = subscriptionsEventProvider;
  }

  @Override
  public PremiumScreenAnalyticApi get() {
    // Both providers are queried on each call; no result is kept.
    return providePremiumScreenAnalyticApi(module, contextProvider.get(), subscriptionsEventProvider.get());
  }

  public static PremiumModule_ProvidePremiumScreenAnalyticApiFactory create(
      PremiumModule module, Provider<Context> contextProvider,
      Provider<SubscriptionAnalyticEvents> subscriptionsEventProvider) {
    return new PremiumModule_ProvidePremiumScreenAnalyticApiFactory(module, contextProvider, subscriptionsEventProvider);
  }

  public static PremiumScreenAnalyticApi providePremiumScreenAnalyticApi(PremiumModule instance,
      Context context, SubscriptionAnalyticEvents subscriptionsEvent) {
    // A null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePremiumScreenAnalyticApi(context, subscriptionsEvent));
  }
}
