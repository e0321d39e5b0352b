/*
 * Supplies a ChangeBillingProcessEventProvider by resolving a ChangeBillingProcessProvider and
 * passing it to PaymentModule.provideChangeBillingProcessEventProvider. The module decides how the
 * source is wrapped or exposed, and this class adds only the null check. Nothing is memoised, so
 * every get() asks the inner Provider again.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcessEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcessProvider;

public final class PaymentModule_ProvideChangeBillingProcessEventProviderFactory implements Factory<ChangeBillingProcessEventProvider> {
  private final PaymentModule module;

  /**
   * The inner Provider's own scoping decides whether repeated get() calls see the same
   * ChangeBillingProcessProvider.
   */
  private final Provider<ChangeBillingProcessProvider> providerProvider;

  public PaymentModule_ProvideChangeBillingProcessEventProviderFactory(PaymentModule module,
      Provider<ChangeBillingProcessProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ChangeBillingProcessEventProvider get() {
    return provideChangeBillingProcessEventProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideChangeBillingProcessEventProviderFactory create(
      PaymentModule module, Provider<ChangeBillingProcessProvider> providerProvider) {
    return new PaymentModule_ProvideChangeBillingProcessEventProviderFactory(module, providerProvider);
  }

  /**
   * The static form lets other code call the module with an already-built provider, skipping the
   * Provider indirection but keeping the non-null rule.
   */
  public static ChangeBillingProcessEventProvider provideChangeBillingProcessEventProvider(
      PaymentModule instance, ChangeBillingProcessProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideChangeBillingProcessEventProvider(provider));
  }
}
