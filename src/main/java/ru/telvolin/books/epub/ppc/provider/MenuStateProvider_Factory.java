/*
 * Dagger factory for MenuStateProvider; each get() call goes through newInstance() and returns a
 * new object.
 */
package ru.telvolin.books.epub.ppc.provider;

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

  private static final class InstanceHolder {
    /**
     * One factory for every caller, initialized lazily on the first create().
     */
    private static final MenuStateProvider_Factory INSTANCE = new MenuStateProvider_Factory();
  }
}
