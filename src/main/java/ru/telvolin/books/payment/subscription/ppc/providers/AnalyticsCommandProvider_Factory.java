/*
 * Creates AnalyticsCommandProvider objects, which need no dependencies; every get() returns a new
 * one.
 */
package ru.telvolin.books.payment.subscription.ppc.providers;

import dagger.internal.Factory;

public final class AnalyticsCommandProvider_Factory implements Factory<AnalyticsCommandProvider> {
  @Override
  public AnalyticsCommandProvider get() {
    return newInstance();
  }

  public static AnalyticsCommandProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsCommandProvider newInstance() {
    return new AnalyticsCommandProvider();
  }

  /**
   * The JVM creates this holder's INSTANCE at the first create() call, once, under thread-safe
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final AnalyticsCommandProvider_Factory INSTANCE = new AnalyticsCommandProvider_Factory();
  }
}
