/*
 * Builds a SubscriptionsListObserveProvider from a SubscriptionsListProvider via
 * PaymentModule.provideSubscriptionsGroupObserveProvider. It consumes the same list provider type
 * as the event-provider factory above, so the event and observe sides can share one list provider
 * when its binding allows.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListProvider;

public final class PaymentModule_ProvideSubscriptionsGroupObserveProviderFactory implements Factory<SubscriptionsListObserveProvider> {
  private final PaymentModule module;

  /**
   * This is resolved lazily inside get(), so the list provider is created only when this observe
   * provider is requested.
   */
  private final Provider<SubscriptionsListProvider> providerProvider;

  public PaymentModule_ProvideSubscriptionsGroupObserveProviderFactory(PaymentModule module, Provider<SubscriptionsListProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SubscriptionsListObserveProvider get() {
    // The upstream value is re-fetched and the module method re-run on every call, because nothing
    // is kept.
    return provideSubscriptionsGroupObserveProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideSubscriptionsGroupObserveProviderFactory create(PaymentModule module, Provider<SubscriptionsListProvider> providerProvider) {
    return new PaymentModule_ProvideSubscriptionsGroupObserveProviderFactory(module, providerProvider);
  }

  public static SubscriptionsListObserveProvider provideSubscriptionsGroupObserveProvider(PaymentModule instance, SubscriptionsListProvider provider) {
    // The module's result must not be null, and a null result triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsGroupObserveProvider(provider));
  }
}
