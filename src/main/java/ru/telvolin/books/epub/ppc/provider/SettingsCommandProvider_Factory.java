/*
 * Dagger factory whose get() returns a fresh SettingsCommandProvider on every call, through
 * newInstance().
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class SettingsCommandProvider_Factory implements Factory<SettingsCommandProvider> {
  @Override
  public SettingsCommandProvider get() {
    return newInstance();
  }

  public static SettingsCommandProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsCommandProvider newInstance() {
    return new SettingsCommandProvider();
  }

  private static final class InstanceHolder {
    /**
     * The holder idiom delays building this one shared factory until create() is first called.
     */
    private static final SettingsCommandProvider_Factory INSTANCE = new SettingsCommandProvider_Factory();
  }
}
