/*
 * Builds a fresh MenuStateProvider for each get() call, and create() returns the one stateless
 * factory shared by callers.
 */
package ru.telvolin.books.reader.service.ppc.providers;

import dagger.internal.Factory;

public final class MenuStateProvider_Factory implements Factory<MenuStateProvider> {
  @Override
  public MenuStateProvider get() {
    return newInstance();
  }

  public static MenuStateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuStateProvider newInstance() {
    return new MenuStateProvider();
  }

  /**
   * INSTANCE is created lazily when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final MenuStateProvider_Factory INSTANCE = new MenuStateProvider_Factory();
  }
}
