/*
 * Supplies a ChangeBillingProcessObserveProvider. It reads the same kind of
 * ChangeBillingProcessProvider dependency as the event-provider factory, resolves it at get() time
 * and passes it to the module's provide method. Whether both factories end up sharing one source
 * object depends on how their Providers are bound.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcessObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcessProvider;

public final class PaymentModule_ProvideChangeBillingProcessObserveProviderFactory implements Factory<ChangeBillingProcessObserveProvider> {
  private final PaymentModule module;

  private final Provider<ChangeBillingProcessProvider> providerProvider;

  public PaymentModule_ProvideChangeBillingProcessObserveProviderFactory(PaymentModule module,
      Provider<ChangeBillingProcessProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ChangeBillingProcessObserveProvider get() {
    return provideChangeBillingProcessObserveProvider(module, providerProvider.get());
  }

  /**
   * create is interchangeable with the public constructor; it takes the module and the dependency
   * Provider in the same order.
   */
  public static PaymentModule_ProvideChangeBillingProcessObserveProviderFactory create(
      PaymentModule module, Provider<ChangeBillingProcessProvider> providerProvider) {
    return new PaymentModule_ProvideChangeBillingProcessObserveProviderFactory(module, providerProvider);
  }

  public static ChangeBillingProcessObserveProvider provideChangeBillingProcessObserveProvider(
      PaymentModule instance, ChangeBillingProcessProvider provider) {
    // If the module returns null, a NullPointerException is thrown here instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeBillingProcessObserveProvider(provider));
  }
}
