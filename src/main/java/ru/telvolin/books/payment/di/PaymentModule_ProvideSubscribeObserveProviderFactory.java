/*
 * Creates a SubscribeObserveProvider by passing a SubscribeProvider to
 * PaymentModule.provideSubscribeObserveProvider. It consumes the same upstream type as the
 * SubscribeEventProvider factory above, so both can be backed by one SubscribeProvider when the
 * upstream binding shares it.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProvider;

public final class PaymentModule_ProvideSubscribeObserveProviderFactory implements Factory<SubscribeObserveProvider> {
  private final PaymentModule module;

  /**
   * This is consulted lazily inside get(), so the SubscribeProvider is built only when a
   * SubscribeObserveProvider is first requested.
   */
  private final Provider<SubscribeProvider> providerProvider;

  public PaymentModule_ProvideSubscribeObserveProviderFactory(PaymentModule module, Provider<SubscribeProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SubscribeObserveProvider get() {
    // Each invocation fetches a fresh upstream value and rebuilds through the module, because
    // nothing is stored.
    return provideSubscribeObserveProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideSubscribeObserveProviderFactory create(PaymentModule module, Provider<SubscribeProvider> providerProvider) {
    return new PaymentModule_ProvideSubscribeObserveProviderFactory(module, providerProvider);
  }

  public static SubscribeObserveProvider provideSubscribeObserveProvider(PaymentModule instance, SubscribeProvider provider) {
    // This guards the module's output: null causes NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscribeObserveProvider(provider));
  }
}
