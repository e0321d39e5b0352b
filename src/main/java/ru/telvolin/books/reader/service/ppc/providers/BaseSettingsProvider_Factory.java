/*
 * Produces a new BaseSettingsProvider on every get() call, while create() returns one stateless
 * factory shared by all callers.
 */
package ru.telvolin.books.reader.service.ppc.providers;

import dagger.internal.Factory;

public final class BaseSettingsProvider_Factory implements Factory<BaseSettingsProvider> {
  @Override
  public BaseSettingsProvider get() {
    return newInstance();
  }

  public static BaseSettingsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseSettingsProvider newInstance() {
    return new BaseSettingsProvider();
  }

  /**
   * The holder class delays construction until first access, and the JVM runs it once.
   */
  private static final class InstanceHolder {
    private static final BaseSettingsProvider_Factory INSTANCE = new BaseSettingsProvider_Factory();
  }
}
