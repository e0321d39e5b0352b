/*
 * Builds a SelectedSubscriptionEventProvider by passing a SelectedSubscriptionProvider to
 * PaymentModule.provideSelectedSubscriptionEventProvider. The constructor only stores the module
 * and the upstream Provider, and all resolution happens in get.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.SelectedSubscriptionEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SelectedSubscriptionProvider;

public final class PaymentModule_ProvideSelectedSubscriptionEventProviderFactory implements Factory<SelectedSubscriptionEventProvider> {
  private final PaymentModule module;

  /**
   * Asked for a value once per get call, never at construction.
   */
  private final Provider<SelectedSubscriptionProvider> providerProvider;

  public PaymentModule_ProvideSelectedSubscriptionEventProviderFactory(PaymentModule module, Provider<SelectedSubscriptionProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Each call reruns the lookup and the module method, so repeated calls may return different
   * instances.
   */
  @Override
  public SelectedSubscriptionEventProvider get() {
    return provideSelectedSubscriptionEventProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideSelectedSubscriptionEventProviderFactory create(PaymentModule module, Provider<SelectedSubscriptionProvider> providerProvider) {
    return new PaymentModule_ProvideSelectedSubscriptionEventProviderFactory(module, providerProvider);
  }

  /**
   * Usable with a provider that is already resolved. A null return from the module throws
   * NullPointerException instead of reaching an injection site.
   */
  public static SelectedSubscriptionEventProvider provideSelectedSubscriptionEventProvider(PaymentModule instance, SelectedSubscriptionProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedSubscriptionEventProvider(provider));
  }
}
