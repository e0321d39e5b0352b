/*
 * Gives out a PaymentRoadMapObserveProvider that MultiCardModule builds from a
 * PaymentRoadMapProvider. The module is fixed for each factory. The PaymentRoadMapProvider is
 * requested on each get(), so two calls may pass different or identical instances, depending on
 * the upstream Provider.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentRoadMapObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentRoadMapProvider;

public final class MultiCardModule_ProvidePaymentRoadMapObserveProviderFactory implements Factory<PaymentRoadMapObserveProvider> {
  private final MultiCardModule module;

  private final Provider<PaymentRoadMapProvider> providerProvider;

  public MultiCardModule_ProvidePaymentRoadMapObserveProviderFactory(MultiCardModule module, Provider<PaymentRoadMapProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PaymentRoadMapObserveProvider get() {
    // The upstream get() is evaluated before the module call, so an exception while building the
    // PaymentRoadMapProvider stops here and the module is never called.
    return providePaymentRoadMapObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvidePaymentRoadMapObserveProviderFactory create(MultiCardModule module, Provider<PaymentRoadMapProvider> providerProvider) {
    return new MultiCardModule_ProvidePaymentRoadMapObserveProviderFactory(module, providerProvider);
  }

  public static PaymentRoadMapObserveProvider providePaymentRoadMapObserveProvider(MultiCardModule instance, PaymentRoadMapProvider provider) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentRoadMapObserveProvider(provider));
  }
}
