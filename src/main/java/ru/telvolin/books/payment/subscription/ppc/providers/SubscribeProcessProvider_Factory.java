/*
 * Builds a new SubscribeProcessProvider on each get() call, using the constructor without
 * arguments.
 */
package ru.telvolin.books.payment.subscription.ppc.providers;

import dagger.internal.Factory;

public final class SubscribeProcessProvider_Factory implements Factory<SubscribeProcessProvider> {
  @Override
  public SubscribeProcessProvider get() {
    return newInstance();
  }

  public static SubscribeProcessProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscribeProcessProvider newInstance() {
    return new SubscribeProcessProvider();
  }

  /**
   * Kept in a nested class so the shared factory is created only when create() first needs it, and
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final SubscribeProcessProvider_Factory INSTANCE = new SubscribeProcessProvider_Factory();
  }
}
