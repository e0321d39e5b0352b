/*
 * Creates a SubscribeEventProvider from a SubscribeProvider by calling
 * PaymentModule.provideSubscribeEventProvider. The factory itself only holds the module and the
 * upstream Provider, and it adds a null check on the way out.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeEventProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProvider;

public final class PaymentModule_ProvideSubscribeEventProviderFactory implements Factory<SubscribeEventProvider> {
  private final PaymentModule module;

  /**
   * This Provider is asked for a SubscribeProvider each time get() runs, and never at
   * construction.
   */
  private final Provider<SubscribeProvider> providerProvider;

  public PaymentModule_ProvideSubscribeEventProviderFactory(PaymentModule module, Provider<SubscribeProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SubscribeEventProvider get() {
    // There is no cached field, so repeated calls repeat the upstream lookup and the module call.
    return provideSubscribeEventProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideSubscribeEventProviderFactory create(PaymentModule module, Provider<SubscribeProvider> providerProvider) {
    return new PaymentModule_ProvideSubscribeEventProviderFactory(module, providerProvider);
  }

  public static SubscribeEventProvider provideSubscribeEventProvider(PaymentModule instance, SubscribeProvider provider) {
    // A null return from the module method ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscribeEventProvider(provider));
  }
}
