/*
 * Dagger factory that hands out a freshly constructed CurrentPositionProvider on each get() call.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class CurrentPositionProvider_Factory implements Factory<CurrentPositionProvider> {
  @Override
  public CurrentPositionProvider get() {
    return newInstance();
  }

  public static CurrentPositionProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentPositionProvider newInstance() {
    return new CurrentPositionProvider();
  }

  private static final class InstanceHolder {
    /**
     * Built once, on first access through create(), by JVM class initialization of the holder.
     */
    private static final CurrentPositionProvider_Factory INSTANCE = new CurrentPositionProvider_Factory();
  }
}
