/*
 * Dagger factory that builds a fresh BottomSheetStateProvider for each get() call and caches
 * nothing.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class BottomSheetStateProvider_Factory implements Factory<BottomSheetStateProvider> {
  @Override
  public BottomSheetStateProvider get() {
    return newInstance();
  }

  public static BottomSheetStateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomSheetStateProvider newInstance() {
    return new BottomSheetStateProvider();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this field once, on the first create(), and every caller then gets the
     * same factory.
     */
    private static final BottomSheetStateProvider_Factory INSTANCE = new BottomSheetStateProvider_Factory();
  }
}
