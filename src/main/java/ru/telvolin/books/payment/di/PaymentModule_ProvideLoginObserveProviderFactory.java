/*
 * Obtains a LoginObserveProvider from a LoginProvider through PaymentModule. The dependency is
 * pulled from its Provider inside get() and then passed straight to the module, and no instance is
 * kept between calls.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.subscription.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.payment.subscription.ppc.providers.LoginProvider;

public final class PaymentModule_ProvideLoginObserveProviderFactory implements Factory<LoginObserveProvider> {
  private final PaymentModule module;

  /**
   * Deferred: the LoginProvider is requested only when get() runs, once per call.
   */
  private final Provider<LoginProvider> providerProvider;

  public PaymentModule_ProvideLoginObserveProviderFactory(PaymentModule module,
      Provider<LoginProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LoginObserveProvider get() {
    return provideLoginObserveProvider(module, providerProvider.get());
  }

  public static PaymentModule_ProvideLoginObserveProviderFactory create(PaymentModule module,
      Provider<LoginProvider> providerProvider) {
    return new PaymentModule_ProvideLoginObserveProviderFactory(module, providerProvider);
  }

  public static LoginObserveProvider provideLoginObserveProvider(PaymentModule instance,
      LoginProvider provider) {
    // Rejects a null result from provideLoginObserveProvider with a NullPointerException, so
    // injected observe providers are non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginObserveProvider(provider));
  }
}
