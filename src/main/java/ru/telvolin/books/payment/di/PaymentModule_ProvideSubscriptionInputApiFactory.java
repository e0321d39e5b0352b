/*
 * Turns a PaymentInputApi into a SubscriptionInputApi by calling
 * PaymentModule.provideSubscriptionInputApi. The wider payment input API is taken from a Provider
 * at request time, and the module's result is checked for null before it is returned.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.di.api.PaymentInputApi;
import ru.telvolin.books.payment.subscription.api.SubscriptionInputApi;

public final class PaymentModule_ProvideSubscriptionInputApiFactory implements Factory<SubscriptionInputApi> {
  private final PaymentModule module;

  /**
   * This is fetched only inside get(). The PaymentInputApi therefore has to be obtainable whenever
   * a SubscriptionInputApi is requested.
   */
  private final Provider<PaymentInputApi> paymentApiProvider;

  public PaymentModule_ProvideSubscriptionInputApiFactory(PaymentModule module, Provider<PaymentInputApi> paymentApiProvider) {
    this.module = module;
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public SubscriptionInputApi get() {
    // Each call asks for the PaymentInputApi again and calls the module again, because this class
    // caches nothing.
    return provideSubscriptionInputApi(module, paymentApiProvider.get());
  }

  public static PaymentModule_ProvideSubscriptionInputApiFactory create(PaymentModule module, Provider<PaymentInputApi> paymentApiProvider) {
    return new PaymentModule_ProvideSubscriptionInputApiFactory(module, paymentApiProvider);
  }

  public static SubscriptionInputApi provideSubscriptionInputApi(PaymentModule instance, PaymentInputApi paymentApi) {
    // A null SubscriptionInputApi from the module causes NullPointerException rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionInputApi(paymentApi));
  }
}
