/*
 * Creates a new AppAnalyticsProvider on each get() call; because the factory holds nothing,
 * create() returns one shared instance.
 */
package ru.telvolin.books.reader.service.ppc.providers;

import dagger.internal.Factory;

public final class AppAnalyticsProvider_Factory implements Factory<AppAnalyticsProvider> {
  @Override
  public AppAnalyticsProvider get() {
    return newInstance();
  }

  public static AppAnalyticsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppAnalyticsProvider newInstance() {
    return new AppAnalyticsProvider();
  }

  /**
   * Created on first access through class initialization, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final AppAnalyticsProvider_Factory INSTANCE = new AppAnalyticsProvider_Factory();
  }
}
