/*
 * Builds an AnalyticsCommandEventProvider: get first resolves an AnalyticsCommandProvider from the
 * injected Provider, then passes it to the module's providerAnalyticCommandEventProvider and
 * null-checks the result. Each get repeats both steps, so any reuse of instances comes from the
 * Provider binding or the module, not from this class.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.AnalyticsCommandEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.AnalyticsCommandProvider;

public final class PaymentModule_ProviderAnalyticCommandEventProviderFactory implements Factory<AnalyticsCommandEventProvider> {
  private final PaymentModule module;

  private final Provider<AnalyticsCommandProvider> providerProvider;

  public PaymentModule_ProviderAnalyticCommandEventProviderFactory(PaymentModule module,
      Provider<AnalyticsCommandProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AnalyticsCommandEventProvider get() {
    // The AnalyticsCommandProvider is resolved here, at get time, not when the factory is
    // constructed.
    return providerAnalyticCommandEventProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProviderAnalyticCommandEventProviderFactory create(
      PaymentModule module, Provider<AnalyticsCommandProvider> providerProvider) {
    return new PaymentModule_ProviderAnalyticCommandEventProviderFactory(module, providerProvider);
  }

  public static AnalyticsCommandEventProvider providerAnalyticCommandEventProvider(
      PaymentModule module, AnalyticsCommandProvider provider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.providerAnalyticCommandEventProvider(provider));
  }
}
