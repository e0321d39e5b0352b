/*
 * Supplies a SelectedSubscriptionObserveProvider on demand. It takes a
 * SelectedSubscriptionProvider from the injected Provider and passes it to
 * PaymentModule.provideSelectedSubscriptionObserveProvider. get() and the static helper lead to
 * the same module call, so the null check applies through either entry point.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.SelectedSubscriptionObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SelectedSubscriptionProvider;

public final class PaymentModule_ProvideSelectedSubscriptionObserveProviderFactory implements Factory<SelectedSubscriptionObserveProvider> {
  private final PaymentModule module;

  /**
   * This Provider is resolved only inside get() and never in the constructor, so creating the
   * factory does not yet build a SelectedSubscriptionProvider.
   */
  private final Provider<SelectedSubscriptionProvider> providerProvider;

  public PaymentModule_ProvideSelectedSubscriptionObserveProviderFactory(PaymentModule module, Provider<SelectedSubscriptionProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SelectedSubscriptionObserveProvider get() {
    // Nothing is cached here: each call asks the upstream Provider again and calls the module
    // method again.
    return provideSelectedSubscriptionObserveProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideSelectedSubscriptionObserveProviderFactory create(PaymentModule module, Provider<SelectedSubscriptionProvider> providerProvider) {
    return new PaymentModule_ProvideSelectedSubscriptionObserveProviderFactory(module, providerProvider);
  }

  public static SelectedSubscriptionObserveProvider provideSelectedSubscriptionObserveProvider(PaymentModule instance, SelectedSubscriptionProvider provider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // null is never handed onward.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedSubscriptionObserveProvider(provider));
  }
}
