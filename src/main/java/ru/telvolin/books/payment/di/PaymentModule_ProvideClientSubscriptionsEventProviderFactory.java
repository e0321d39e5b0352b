/*
 * Produces a ClientSubscriptionsEventProvider from a ClientSubscriptionsProvider. The dependency
 * is looked up from its Provider only when get() is called, then handed to PaymentModule. The
 * module's non-null result is returned unchanged, and this class keeps no state beyond the two
 * final fields.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.ClientSubscriptionsEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.ClientSubscriptionsProvider;

public final class PaymentModule_ProvideClientSubscriptionsEventProviderFactory implements Factory<ClientSubscriptionsEventProvider> {
  private final PaymentModule module;

  private final Provider<ClientSubscriptionsProvider> providerProvider;

  public PaymentModule_ProvideClientSubscriptionsEventProviderFactory(PaymentModule module,
      Provider<ClientSubscriptionsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ClientSubscriptionsEventProvider get() {
    // The Provider is consulted before the module method runs, so any exception from building the
    // dependency surfaces here first.
    return provideClientSubscriptionsEventProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideClientSubscriptionsEventProviderFactory create(
      PaymentModule module, Provider<ClientSubscriptionsProvider> providerProvider) {
    return new PaymentModule_ProvideClientSubscriptionsEventProviderFactory(module, providerProvider);
  }

  public static ClientSubscriptionsEventProvider provideClientSubscriptionsEventProvider(
      PaymentModule instance, ClientSubscriptionsProvider provider) {
    // A null return from the module causes a NullPointerException instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideClientSubscriptionsEventProvider(provider));
  }
}
