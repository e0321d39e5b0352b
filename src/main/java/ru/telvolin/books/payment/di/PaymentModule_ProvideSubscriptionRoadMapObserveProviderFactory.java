/*
 * Produces a SubscriptionRoadMapObserveProvider from a SubscriptionRoadMapProvider through
 * PaymentModule.provideSubscriptionRoadMapObserveProvider. It consumes the same upstream type as
 * the roadmap event-provider factory above, so the two can draw on one provider object when its
 * binding shares it.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionRoadMapObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionRoadMapProvider;

public final class PaymentModule_ProvideSubscriptionRoadMapObserveProviderFactory implements Factory<SubscriptionRoadMapObserveProvider> {
  private final PaymentModule module;

  /**
   * This is queried inside get() and never in the constructor. Construction stays free of upstream
   * work.
   */
  private final Provider<SubscriptionRoadMapProvider> providerProvider;

  public PaymentModule_ProvideSubscriptionRoadMapObserveProviderFactory(PaymentModule module, Provider<SubscriptionRoadMapProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SubscriptionRoadMapObserveProvider get() {
    // Every call obtains the roadmap provider anew and asks the module for a new result, because
    // nothing is cached.
    return provideSubscriptionRoadMapObserveProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideSubscriptionRoadMapObserveProviderFactory create(PaymentModule module, Provider<SubscriptionRoadMapProvider> providerProvider) {
    return new PaymentModule_ProvideSubscriptionRoadMapObserveProviderFactory(module, providerProvider);
  }

  public static SubscriptionRoadMapObserveProvider provideSubscriptionRoadMapObserveProvider(PaymentModule instance, SubscriptionRoadMapProvider provider) {
    // A null result from the module method is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionRoadMapObserveProvider(provider));
  }
}
