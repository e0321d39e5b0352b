/*
 * Supplies AnalyticNotificationProvider objects through a shared, stateless factory. Each get()
 * delegates to the no-argument constructor, so two calls give two distinct objects.
 */
package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

public final class AnalyticNotificationProvider_Factory implements Factory<AnalyticNotificationProvider> {
  @Override
  public AnalyticNotificationProvider get() {
    return newInstance();
  }

  public static AnalyticNotificationProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticNotificationProvider newInstance() {
    return new AnalyticNotificationProvider();
  }

  /**
   * The shared factory is created once, on first access to create().
   */
  private static final class InstanceHolder {
    private static final AnalyticNotificationProvider_Factory INSTANCE = new AnalyticNotificationProvider_Factory();
  }
}
