/*
 * Dagger factory for PaymentRoadMapProvider. The factory itself is a singleton held in a holder
 * class that is initialized on first create(), but get() builds a separate PaymentRoadMapProvider
 * on every call through newInstance().
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class PaymentRoadMapProvider_Factory implements Factory<PaymentRoadMapProvider> {
  @Override
  public PaymentRoadMapProvider get() {
    return newInstance();
  }

  public static PaymentRoadMapProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentRoadMapProvider newInstance() {
    return new PaymentRoadMapProvider();
  }

  private static final class InstanceHolder {
    private static final PaymentRoadMapProvider_Factory INSTANCE = new PaymentRoadMapProvider_Factory();
  }
}
