/*
 * Delivers a PaymentInfoObserveProvider that MultiCardModule assembles from a PaymentInfoProvider.
 * The stored module is reused for every request, while the PaymentInfoProvider is fetched fresh
 * from its Provider on each get(). The static method makes the actual module call.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentInfoObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentInfoProvider;

public final class MultiCardModule_ProvidePaymentInfoObserveProviderFactory implements Factory<PaymentInfoObserveProvider> {
  private final MultiCardModule module;

  /**
   * Kept as a Provider rather than a resolved value, so nothing upstream is built until the first
   * get().
   */
  private final Provider<PaymentInfoProvider> providerProvider;

  public MultiCardModule_ProvidePaymentInfoObserveProviderFactory(MultiCardModule module, Provider<PaymentInfoProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PaymentInfoObserveProvider get() {
    return providePaymentInfoObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvidePaymentInfoObserveProviderFactory create(MultiCardModule module, Provider<PaymentInfoProvider> providerProvider) {
    return new MultiCardModule_ProvidePaymentInfoObserveProviderFactory(module, providerProvider);
  }

  public static PaymentInfoObserveProvider providePaymentInfoObserveProvider(MultiCardModule instance, PaymentInfoProvider provider) {
    // A null result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentInfoObserveProvider(provider));
  }
}
