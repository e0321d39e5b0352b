/*
 * Produces a ResumeProcessObserveProvider by feeding a ResumeProcessProvider to
 * PaymentModule.provideResumeProcessObserveProvider. Its upstream type is shared with the
 * event-provider factory.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.ResumeProcessObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ResumeProcessProvider;

public final class PaymentModule_ProvideResumeProcessObserveProviderFactory implements Factory<ResumeProcessObserveProvider> {
  private final PaymentModule module;

  /**
   * Resolution is deferred to get, so construction has no side effects on the provider.
   */
  private final Provider<ResumeProcessProvider> providerProvider;

  public PaymentModule_ProvideResumeProcessObserveProviderFactory(PaymentModule module, Provider<ResumeProcessProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Looks up the provider and calls the module each time. This class keeps no instance.
   */
  @Override
  public ResumeProcessObserveProvider get() {
    return provideResumeProcessObserveProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideResumeProcessObserveProviderFactory create(PaymentModule module, Provider<ResumeProcessProvider> providerProvider) {
    return new PaymentModule_ProvideResumeProcessObserveProviderFactory(module, providerProvider);
  }

  /**
   * Throws NullPointerException when the module method returns null.
   */
  public static ResumeProcessObserveProvider provideResumeProcessObserveProvider(PaymentModule instance, ResumeProcessProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideResumeProcessObserveProvider(provider));
  }
}
