/*
 * Provides PaymentInfoProvider to Dagger. create() shares one factory kept in a lazily loaded
 * holder class, and get() forwards to newInstance(), building a new PaymentInfoProvider with its
 * no-argument constructor each time.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class PaymentInfoProvider_Factory implements Factory<PaymentInfoProvider> {
  @Override
  public PaymentInfoProvider get() {
    return newInstance();
  }

  public static PaymentInfoProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentInfoProvider newInstance() {
    return new PaymentInfoProvider();
  }

  private static final class InstanceHolder {
    private static final PaymentInfoProvider_Factory INSTANCE = new PaymentInfoProvider_Factory();
  }
}
