/*
 * Dagger factory that returns a new SettingsProvider from each get() call.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class SettingsProvider_Factory implements Factory<SettingsProvider> {
  @Override
  public SettingsProvider get() {
    return newInstance();
  }

  public static SettingsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsProvider newInstance() {
    return new SettingsProvider();
  }

  private static final class InstanceHolder {
    /**
     * Built lazily, once, when create() first loads the holder class.
     */
    private static final SettingsProvider_Factory INSTANCE = new SettingsProvider_Factory();
  }
}
