/*
 * get() delegates to newInstance(), so every request yields a fresh AnalyticsProvider. create()
 * hands back a single factory object that the JVM creates on first access to InstanceHolder.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class AnalyticsProvider_Factory implements Factory<AnalyticsProvider> {
  @Override
  public AnalyticsProvider get() {
    return newInstance();
  }

  public static AnalyticsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsProvider newInstance() {
    return new AnalyticsProvider();
  }

  private static final class InstanceHolder {
    private static final AnalyticsProvider_Factory INSTANCE = new AnalyticsProvider_Factory();
  }
}
