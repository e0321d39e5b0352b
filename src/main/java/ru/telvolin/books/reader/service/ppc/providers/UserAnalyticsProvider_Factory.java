/*
 * Makes a new UserAnalyticsProvider on each get or newInstance call; create always returns the
 * same factory object.
 */
package ru.telvolin.books.reader.service.ppc.providers;

import dagger.internal.Factory;

public final class UserAnalyticsProvider_Factory implements Factory<UserAnalyticsProvider> {
  @Override
  public UserAnalyticsProvider get() {
    return newInstance();
  }

  public static UserAnalyticsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserAnalyticsProvider newInstance() {
    return new UserAnalyticsProvider();
  }

  /**
   * Initialized on first access to INSTANCE, so the factory exists once per class loader.
   */
  private static final class InstanceHolder {
    private static final UserAnalyticsProvider_Factory INSTANCE = new UserAnalyticsProvider_Factory();
  }
}
