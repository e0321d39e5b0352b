/*
 * Supplies a PaymentPartnersTimerProvider that CoreModule builds from a PaymentPartnersTimerApi.
 * get() fetches the API from its Provider each time and hands it to the static method, which calls
 * the module and throws a NullPointerException on a null result. The produced type is one of the
 * three inputs of CoreModule_ProvideTimerManagersFactory.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.api.PaymentPartnersTimerApi;
import ru.telvolin.books.core.manager.timer.provider.PaymentPartnersTimerProvider;

public final class CoreModule_ProvidePaymentPartnersTimerManagerFactory implements Factory<PaymentPartnersTimerProvider> {
  private final CoreModule module;

  private final Provider<PaymentPartnersTimerApi> paymentPartnersTimerApiProvider;

  public CoreModule_ProvidePaymentPartnersTimerManagerFactory(CoreModule module,
      Provider<PaymentPartnersTimerApi> paymentPartnersTimerApiProvider) {
    this.module = module;
    this.paymentPartnersTimerApiProvider = paymentPartnersTimerApiProvider;
  }

  @Override
  public PaymentPartnersTimerProvider get() {
    return providePaymentPartnersTimerManager(module, paymentPartnersTimerApiProvider.get());
  }

  /**
   * Does the same as the constructor but gives the wiring code a static entry point that takes
   * only Providers, so no dependency is resolved here.
   */
  public static CoreModule_ProvidePaymentPartnersTimerManagerFactory create(CoreModule module,
      Provider<PaymentPartnersTimerApi> paymentPartnersTimerApiProvider) {
    return new CoreModule_ProvidePaymentPartnersTimerManagerFactory(module, paymentPartnersTimerApiProvider);
  }

  public static PaymentPartnersTimerProvider providePaymentPartnersTimerManager(CoreModule instance,
      PaymentPartnersTimerApi paymentPartnersTimerApi) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentPartnersTimerManager(paymentPartnersTimerApi));
  }
}
