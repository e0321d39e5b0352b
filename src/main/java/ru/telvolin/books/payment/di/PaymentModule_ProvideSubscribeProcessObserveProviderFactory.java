/*
 * Builds a SubscribeProcessObserveProvider from a SubscribeProcessProvider via
 * PaymentModule.provideSubscribeProcessObserveProvider. It pairs with the
 * SubscribeProcessEventProvider factory above: both take the same upstream type and differ only in
 * the module method they call.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProcessObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProcessProvider;

public final class PaymentModule_ProvideSubscribeProcessObserveProviderFactory implements Factory<SubscribeProcessObserveProvider> {
  private final PaymentModule module;

  /**
   * This supplies the SubscribeProcessProvider afresh on every get(). Sharing across calls depends
   * on how that Provider is bound.
   */
  private final Provider<SubscribeProcessProvider> providerProvider;

  public PaymentModule_ProvideSubscribeProcessObserveProviderFactory(PaymentModule module, Provider<SubscribeProcessProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SubscribeProcessObserveProvider get() {
    // No instance is retained, so each call re-runs the module method with whatever the Provider
    // returns at that moment.
    return provideSubscribeProcessObserveProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideSubscribeProcessObserveProviderFactory create(PaymentModule module, Provider<SubscribeProcessProvider> providerProvider) {
    return new PaymentModule_ProvideSubscribeProcessObserveProviderFactory(module, providerProvider);
  }

  public static SubscribeProcessObserveProvider provideSubscribeProcessObserveProvider(PaymentModule instance, SubscribeProcessProvider provider) {
    // The non-null requirement is enforced here, and a null from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscribeProcessObserveProvider(provider));
  }
}
