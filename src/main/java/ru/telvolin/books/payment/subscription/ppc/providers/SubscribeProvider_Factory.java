/*
 * Supplies SubscribeProvider objects with no dependencies, a fresh one for every get().
 */
package ru.telvolin.books.payment.subscription.ppc.providers;

import dagger.internal.Factory;

public final class SubscribeProvider_Factory implements Factory<SubscribeProvider> {
  @Override
  public SubscribeProvider get() {
    return newInstance();
  }

  /**
   * Returns the single factory, built lazily through InstanceHolder and reused by all callers.
   */
  public static SubscribeProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscribeProvider newInstance() {
    return new SubscribeProvider();
  }

  private static final class InstanceHolder {
    private static final SubscribeProvider_Factory INSTANCE = new SubscribeProvider_Factory();
  }
}
