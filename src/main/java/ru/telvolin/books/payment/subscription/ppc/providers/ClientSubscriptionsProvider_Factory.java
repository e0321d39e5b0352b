/*
 * Builds ClientSubscriptionsProvider instances without arguments; get() creates a new one every
 * time rather than caching.
 */
package ru.telvolin.books.payment.subscription.ppc.providers;

import dagger.internal.Factory;

public final class ClientSubscriptionsProvider_Factory implements Factory<ClientSubscriptionsProvider> {
  @Override
  public ClientSubscriptionsProvider get() {
    return newInstance();
  }

  /**
   * Returns the one factory instance, created lazily when InstanceHolder is initialized.
   */
  public static ClientSubscriptionsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientSubscriptionsProvider newInstance() {
    return new ClientSubscriptionsProvider();
  }

  private static final class InstanceHolder {
    private static final ClientSubscriptionsProvider_Factory INSTANCE = new ClientSubscriptionsProvider_Factory();
  }
}
