/*
 * Builds a SubscriptionsRoadMapEventProvider by feeding a SubscriptionsRoadMapProvider into
 * OfferModule.provideSubscriptionsRoadMapEventProvider. The matching observe-provider factory
 * takes the same upstream type, and both defer every lookup to get.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.providers.roadmaps.SubscriptionsRoadMapEventProvider;
import ru.telvolin.books.offer.ppc.providers.roadmaps.SubscriptionsRoadMapProvider;

public final class OfferModule_ProvideSubscriptionsRoadMapEventProviderFactory implements Factory<SubscriptionsRoadMapEventProvider> {
  private final OfferModule module;

  /**
   * Read lazily, once per get call.
   */
  private final Provider<SubscriptionsRoadMapProvider> subscriptionRoadMapProviderProvider;

  public OfferModule_ProvideSubscriptionsRoadMapEventProviderFactory(OfferModule module, Provider<SubscriptionsRoadMapProvider> subscriptionRoadMapProviderProvider) {
    this.module = module;
    this.subscriptionRoadMapProviderProvider = subscriptionRoadMapProviderProvider;
  }

  /**
   * Looks up the roadmap provider, then delegates to the static method. The result is not cached,
   * so two calls run the module twice.
   */
  @Override
  public SubscriptionsRoadMapEventProvider get() {
    return provideSubscriptionsRoadMapEventProvider(module, subscriptionRoadMapProviderProvider.get());
  }

  public static OfferModule_ProvideSubscriptionsRoadMapEventProviderFactory create(OfferModule module, Provider<SubscriptionsRoadMapProvider> subscriptionRoadMapProviderProvider) {
    return new OfferModule_ProvideSubscriptionsRoadMapEventProviderFactory(module, subscriptionRoadMapProviderProvider);
  }

  /**
   * Guards the module's return value: a null causes NullPointerException instead of being
   * injected.
   */
  public static SubscriptionsRoadMapEventProvider provideSubscriptionsRoadMapEventProvider(OfferModule instance, SubscriptionsRoadMapProvider subscriptionRoadMapProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsRoadMapEventProvider(subscriptionRoadMapProvider));
  }
}
