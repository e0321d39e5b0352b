/*
 * Yields a PaymentInfoEventProvider that MultiCardModule builds from a PaymentInfoProvider. get()
 * obtains the PaymentInfoProvider from the stored Provider on every call and funnels it through
 * the static method. Callers that already hold a module and a PaymentInfoProvider may call that
 * method directly.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentInfoEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentInfoProvider;

public final class MultiCardModule_ProvidePaymentInfoEventProviderFactory implements Factory<PaymentInfoEventProvider> {
  private final MultiCardModule module;

  private final Provider<PaymentInfoProvider> providerProvider;

  public MultiCardModule_ProvidePaymentInfoEventProviderFactory(MultiCardModule module, Provider<PaymentInfoProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PaymentInfoEventProvider get() {
    return providePaymentInfoEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvidePaymentInfoEventProviderFactory create(MultiCardModule module, Provider<PaymentInfoProvider> providerProvider) {
    return new MultiCardModule_ProvidePaymentInfoEventProviderFactory(module, providerProvider);
  }

  public static PaymentInfoEventProvider providePaymentInfoEventProvider(MultiCardModule instance, PaymentInfoProvider provider) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so both
    // entry points share the same non-null rule.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentInfoEventProvider(provider));
  }
}
