/*
 * Creates SelectedSubscriptionProvider objects; because get() builds a new one on each call, two
 * injection sites given this factory receive different instances.
 */
package ru.telvolin.books.payment.subscription.ppc.providers;

import dagger.internal.Factory;

public final class SelectedSubscriptionProvider_Factory implements Factory<SelectedSubscriptionProvider> {
  @Override
  public SelectedSubscriptionProvider get() {
    return newInstance();
  }

  /**
   * Returns one shared factory, constructed lazily by the holder class on first access.
   */
  public static SelectedSubscriptionProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectedSubscriptionProvider newInstance() {
    return new SelectedSubscriptionProvider();
  }

  private static final class InstanceHolder {
    private static final SelectedSubscriptionProvider_Factory INSTANCE = new SelectedSubscriptionProvider_Factory();
  }
}
