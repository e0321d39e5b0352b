/*
 * Creates a SubscriptionsPlaceEventProvider. It takes a SubscriptionsPlaceProvider from its
 * Provider and passes it to PaymentModule.provideSubscriptionsPlaceEventProvider. The factory
 * holds only those two references, and get() and the static helper both end in the same
 * null-checked module call.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsPlaceEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsPlaceProvider;

public final class PaymentModule_ProvideSubscriptionsPlaceEventProviderFactory implements Factory<SubscriptionsPlaceEventProvider> {
  private final PaymentModule module;

  /**
   * This is asked for a SubscriptionsPlaceProvider inside get() only, so constructing the factory
   * triggers no upstream work.
   */
  private final Provider<SubscriptionsPlaceProvider> providerProvider;

  public PaymentModule_ProvideSubscriptionsPlaceEventProviderFactory(PaymentModule module, Provider<SubscriptionsPlaceProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SubscriptionsPlaceEventProvider get() {
    // Each call repeats the upstream lookup and the module call, because this class keeps no
    // result between calls.
    return provideSubscriptionsPlaceEventProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideSubscriptionsPlaceEventProviderFactory create(PaymentModule module, Provider<SubscriptionsPlaceProvider> providerProvider) {
    return new PaymentModule_ProvideSubscriptionsPlaceEventProviderFactory(module, providerProvider);
  }

  public static SubscriptionsPlaceEventProvider provideSubscriptionsPlaceEventProvider(PaymentModule instance, SubscriptionsPlaceProvider provider) {
    // A null returned by provideSubscriptionsPlaceEventProvider is turned into a
    // NullPointerException here rather than passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsPlaceEventProvider(provider));
  }
}
