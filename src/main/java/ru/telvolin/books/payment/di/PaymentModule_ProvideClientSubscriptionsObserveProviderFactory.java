/*
 * Produces a ClientSubscriptionsObserveProvider by feeding a lazily resolved
 * ClientSubscriptionsProvider into PaymentModule.provideClientSubscriptionsObserveProvider. It
 * follows the same get-then-provide path as the event counterpart, and nothing here makes the two
 * outputs share a source.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.ClientSubscriptionsObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ClientSubscriptionsProvider;

public final class PaymentModule_ProvideClientSubscriptionsObserveProviderFactory implements Factory<ClientSubscriptionsObserveProvider> {
  private final PaymentModule module;

  /**
   * Stored as a Provider, not an instance, so resolution is deferred until get() and repeated on
   * every call.
   */
  private final Provider<ClientSubscriptionsProvider> providerProvider;

  public PaymentModule_ProvideClientSubscriptionsObserveProviderFactory(PaymentModule module,
      Provider<ClientSubscriptionsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ClientSubscriptionsObserveProvider get() {
    return provideClientSubscriptionsObserveProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideClientSubscriptionsObserveProviderFactory create(
      PaymentModule module, Provider<ClientSubscriptionsProvider> providerProvider) {
    return new PaymentModule_ProvideClientSubscriptionsObserveProviderFactory(module, providerProvider);
  }

  public static ClientSubscriptionsObserveProvider provideClientSubscriptionsObserveProvider(
      PaymentModule instance, ClientSubscriptionsProvider provider) {
    // A module method that yields null fails here with a NullPointerException; the injected value
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideClientSubscriptionsObserveProvider(provider));
  }
}
