/*
 * Builds a SubscribeProcessEventProvider. It reads a SubscribeProcessProvider from its Provider
 * and passes it to PaymentModule.provideSubscribeProcessEventProvider. The static helper lets
 * callers reach the same null-checked module call without a Provider, for example when they
 * already hold the SubscribeProcessProvider.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProcessEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProcessProvider;

public final class PaymentModule_ProvideSubscribeProcessEventProviderFactory implements Factory<SubscribeProcessEventProvider> {
  private final PaymentModule module;

  /**
   * Resolution is deferred to get(), so constructing this factory has no side effect on the
   * SubscribeProcessProvider binding.
   */
  private final Provider<SubscribeProcessProvider> providerProvider;

  public PaymentModule_ProvideSubscribeProcessEventProviderFactory(PaymentModule module, Provider<SubscribeProcessProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SubscribeProcessEventProvider get() {
    // The upstream value is obtained first and the module second. Every call goes through both
    // steps because no result is kept.
    return provideSubscribeProcessEventProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideSubscribeProcessEventProviderFactory create(PaymentModule module, Provider<SubscribeProcessProvider> providerProvider) {
    return new PaymentModule_ProvideSubscribeProcessEventProviderFactory(module, providerProvider);
  }

  public static SubscribeProcessEventProvider provideSubscribeProcessEventProvider(PaymentModule instance, SubscribeProcessProvider provider) {
    // If the module method yields null, checkNotNullFromProvides throws NullPointerException, so
    // null never escapes.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscribeProcessEventProvider(provider));
  }
}
