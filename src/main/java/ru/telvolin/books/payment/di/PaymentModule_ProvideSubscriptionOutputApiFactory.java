/*
 * Turns a PaymentOutputApi into a SubscriptionOutputApi through
 * PaymentModule.provideSubscriptionOutputApi. It mirrors the input-API factory above on the output
 * side: it draws on the injected Provider lazily and null-checks the module's result.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.payment.di.api.PaymentOutputApi;
import ru.telvolin.books.payment.subscription.api.SubscriptionOutputApi;

public final class PaymentModule_ProvideSubscriptionOutputApiFactory implements Factory<SubscriptionOutputApi> {
  private final PaymentModule module;

  /**
   * This is resolved on each get() and not at construction, so the PaymentOutputApi is obtained
   * only once a SubscriptionOutputApi is needed.
   */
  private final Provider<PaymentOutputApi> paymentApiProvider;

  public PaymentModule_ProvideSubscriptionOutputApiFactory(PaymentModule module, Provider<PaymentOutputApi> paymentApiProvider) {
    this.module = module;
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public SubscriptionOutputApi get() {
    // Upstream lookup and module call happen on every invocation, with no stored result between
    // calls.
    return provideSubscriptionOutputApi(module, paymentApiProvider.get());
  }

  public static PaymentModule_ProvideSubscriptionOutputApiFactory create(PaymentModule module, Provider<PaymentOutputApi> paymentApiProvider) {
    return new PaymentModule_ProvideSubscriptionOutputApiFactory(module, paymentApiProvider);
  }

  public static SubscriptionOutputApi provideSubscriptionOutputApi(PaymentModule instance, PaymentOutputApi paymentApi) {
    // NullPointerException is thrown if the module's provideSubscriptionOutputApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionOutputApi(paymentApi));
  }
}
