/*
 * Supplies a SubscriptionsPlaceObserveProvider for injection by passing a
 * SubscriptionsPlaceProvider, taken from providerProvider, to
 * PaymentModule.provideSubscriptionsPlaceObserveProvider. Nothing is cached here, so each get()
 * call asks the module again.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsPlaceObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsPlaceProvider;

public final class PaymentModule_ProvideSubscriptionsPlaceObserveProviderFactory implements Factory<SubscriptionsPlaceObserveProvider> {
  private final PaymentModule module;

  private final Provider<SubscriptionsPlaceProvider> providerProvider;

  public PaymentModule_ProvideSubscriptionsPlaceObserveProviderFactory(PaymentModule module, Provider<SubscriptionsPlaceProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SubscriptionsPlaceObserveProvider get() {
    // The place provider is resolved at this call, not in the constructor, so each get() pulls a
    // new value from providerProvider.
    return provideSubscriptionsPlaceObserveProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideSubscriptionsPlaceObserveProviderFactory create(PaymentModule module, Provider<SubscriptionsPlaceProvider> providerProvider) {
    return new PaymentModule_ProvideSubscriptionsPlaceObserveProviderFactory(module, providerProvider);
  }

  public static SubscriptionsPlaceObserveProvider provideSubscriptionsPlaceObserveProvider(PaymentModule instance, SubscriptionsPlaceProvider provider) {
    // A null result from the module throws a NullPointerException here instead of being handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsPlaceObserveProvider(provider));
  }
}
