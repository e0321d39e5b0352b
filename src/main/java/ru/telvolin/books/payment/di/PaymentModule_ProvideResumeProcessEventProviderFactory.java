/*
 * Supplies a ResumeProcessEventProvider built by PaymentModule.provideResumeProcessEventProvider
 * from a ResumeProcessProvider. The observe-provider factory for resume processing depends on the
 * same type.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.ResumeProcessEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ResumeProcessProvider;

public final class PaymentModule_ProvideResumeProcessEventProviderFactory implements Factory<ResumeProcessEventProvider> {
  private final PaymentModule module;

  /**
   * Not queried until get runs.
   */
  private final Provider<ResumeProcessProvider> providerProvider;

  public PaymentModule_ProvideResumeProcessEventProviderFactory(PaymentModule module, Provider<ResumeProcessProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * A fresh upstream lookup and a fresh module call happen on every invocation, with no caching.
   */
  @Override
  public ResumeProcessEventProvider get() {
    return provideResumeProcessEventProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideResumeProcessEventProviderFactory create(PaymentModule module, Provider<ResumeProcessProvider> providerProvider) {
    return new PaymentModule_ProvideResumeProcessEventProviderFactory(module, providerProvider);
  }

  /**
   * Accepts a provider that is already resolved. A null module result throws NullPointerException.
   */
  public static ResumeProcessEventProvider provideResumeProcessEventProvider(PaymentModule instance, ResumeProcessProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideResumeProcessEventProvider(provider));
  }
}
