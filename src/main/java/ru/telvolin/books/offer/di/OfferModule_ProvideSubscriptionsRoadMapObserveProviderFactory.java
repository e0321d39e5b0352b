/*
 * Provides a SubscriptionsRoadMapObserveProvider by passing a SubscriptionsRoadMapProvider to
 * OfferModule.provideSubscriptionsRoadMapObserveProvider. The event-provider factory takes the
 * same upstream type, and no lookup happens before get is called.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.providers.roadmaps.SubscriptionsRoadMapObserveProvider;
import ru.telvolin.books.offer.ppc.providers.roadmaps.SubscriptionsRoadMapProvider;

public final class OfferModule_ProvideSubscriptionsRoadMapObserveProviderFactory implements Factory<SubscriptionsRoadMapObserveProvider> {
  private final OfferModule module;

  /**
   * Queried only inside get.
   */
  private final Provider<SubscriptionsRoadMapProvider> subscriptionRoadMapProviderProvider;

  public OfferModule_ProvideSubscriptionsRoadMapObserveProviderFactory(OfferModule module, Provider<SubscriptionsRoadMapProvider> subscriptionRoadMapProviderProvider) {
    this.module = module;
    this.subscriptionRoadMapProviderProvider = subscriptionRoadMapProviderProvider;
  }

  /**
   * A fresh lookup and a fresh module call on each invocation. Nothing is cached between calls.
   */
  @Override
  public SubscriptionsRoadMapObserveProvider get() {
    return provideSubscriptionsRoadMapObserveProvider(module, subscriptionRoadMapProviderProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static OfferModule_ProvideSubscriptionsRoadMapObserveProviderFactory create(OfferModule module, Provider<SubscriptionsRoadMapProvider> subscriptionRoadMapProviderProvider) {
    return new OfferModule_ProvideSubscriptionsRoadMapObserveProviderFactory(module, subscriptionRoadMapProviderProvider);
  }

  /**
   * Throws NullPointerException when the module method returns null.
   */
  public static SubscriptionsRoadMapObserveProvider provideSubscriptionsRoadMapObserveProvider(OfferModule instance, SubscriptionsRoadMapProvider subscriptionRoadMapProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsRoadMapObserveProvider(subscriptionRoadMapProvider));
  }
}
