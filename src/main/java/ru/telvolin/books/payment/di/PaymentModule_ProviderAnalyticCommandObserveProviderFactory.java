/*
 * Builds an AnalyticsCommandObserveProvider in two steps on each get: resolve an
 * AnalyticsCommandProvider from the injected Provider, then hand it to the module's
 * providerAnalyticCommandObserveProvider and reject a null result. This class keeps no instance
 * between calls, so sharing depends on how the AnalyticsCommandProvider and the module method
 * behave.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.AnalyticsCommandObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.AnalyticsCommandProvider;

public final class PaymentModule_ProviderAnalyticCommandObserveProviderFactory implements Factory<AnalyticsCommandObserveProvider> {
  private final PaymentModule module;

  private final Provider<AnalyticsCommandProvider> providerProvider;

  public PaymentModule_ProviderAnalyticCommandObserveProviderFactory(PaymentModule module,
      Provider<AnalyticsCommandProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AnalyticsCommandObserveProvider get() {
    // The dependency is resolved lazily, only when get is called.
    return providerAnalyticCommandObserveProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProviderAnalyticCommandObserveProviderFactory create(
      PaymentModule module, Provider<AnalyticsCommandProvider> providerProvider) {
    return new PaymentModule_ProviderAnalyticCommandObserveProviderFactory(module, providerProvider);
  }

  public static AnalyticsCommandObserveProvider providerAnalyticCommandObserveProvider(
      PaymentModule module, AnalyticsCommandProvider provider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.providerAnalyticCommandObserveProvider(provider));
  }
}
