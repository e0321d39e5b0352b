/*
 * Supplies a PaymentRoadMapEventProvider that MultiCardModule creates from a
 * PaymentRoadMapProvider. Each get() pulls the PaymentRoadMapProvider from the stored Provider and
 * passes it, with the stored module, to the static method. That method can also be called directly
 * with a ready instance.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentRoadMapEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentRoadMapProvider;

public final class MultiCardModule_ProvidePaymentRoadMapEventProviderFactory implements Factory<PaymentRoadMapEventProvider> {
  private final MultiCardModule module;

  private final Provider<PaymentRoadMapProvider> providerProvider;

  public MultiCardModule_ProvidePaymentRoadMapEventProviderFactory(MultiCardModule module, Provider<PaymentRoadMapProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PaymentRoadMapEventProvider get() {
    return providePaymentRoadMapEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvidePaymentRoadMapEventProviderFactory create(MultiCardModule module, Provider<PaymentRoadMapProvider> providerProvider) {
    return new MultiCardModule_ProvidePaymentRoadMapEventProviderFactory(module, providerProvider);
  }

  public static PaymentRoadMapEventProvider providePaymentRoadMapEventProvider(MultiCardModule instance, PaymentRoadMapProvider provider) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so a
    // PaymentRoadMapEventProvider obtained here is never null.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentRoadMapEventProvider(provider));
  }
}
