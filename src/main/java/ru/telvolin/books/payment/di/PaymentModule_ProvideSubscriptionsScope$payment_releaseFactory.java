/*
 * Supplies a SubscriptionsCoroutineScope through Dagger's Factory interface by calling the
 * module's provideSubscriptionsScope$payment_release method on every get, with no caching in this
 * class.
 */
package ru.telvolin.books.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.payment.subscription.SubscriptionsCoroutineScope;

public final class PaymentModule_ProvideSubscriptionsScope$payment_releaseFactory implements Factory<SubscriptionsCoroutineScope> {
  private final PaymentModule module;

  public PaymentModule_ProvideSubscriptionsScope$payment_releaseFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionsCoroutineScope get() {
    return provideSubscriptionsScope$payment_release(module);
  }

  public static PaymentModule_ProvideSubscriptionsScope$payment_releaseFactory create(
      PaymentModule module) {
    return new PaymentModule_ProvideSubscriptionsScope$payment_releaseFactory(module);
  }

  public static SubscriptionsCoroutineScope provideSubscriptionsScope$payment_release(
      PaymentModule module) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get and this static method never hand back null.
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionsScope$payment_release());
  }
}
