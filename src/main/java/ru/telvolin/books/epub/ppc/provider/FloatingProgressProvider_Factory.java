/*
 * Dagger factory for FloatingProgressProvider; get() never caches, so each call constructs a new
 * instance.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class FloatingProgressProvider_Factory implements Factory<FloatingProgressProvider> {
  @Override
  public FloatingProgressProvider get() {
    return newInstance();
  }

  public static FloatingProgressProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FloatingProgressProvider newInstance() {
    return new FloatingProgressProvider();
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this single factory when create() first loads the holder class.
     */
    private static final FloatingProgressProvider_Factory INSTANCE = new FloatingProgressProvider_Factory();
  }
}
