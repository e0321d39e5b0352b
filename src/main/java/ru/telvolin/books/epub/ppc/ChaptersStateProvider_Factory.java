/*
 * Supplies ChaptersStateProvider objects that have no dependencies. All callers of create() share
 * a single factory instance, but each get() still builds a new ChaptersStateProvider.
 */
package ru.telvolin.books.epub.ppc;

import dagger.internal.Factory;

public final class ChaptersStateProvider_Factory implements Factory<ChaptersStateProvider> {
  @Override
  public ChaptersStateProvider get() {
    return newInstance();
  }

  public static ChaptersStateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChaptersStateProvider newInstance() {
    return new ChaptersStateProvider();
  }

  /**
   * The holder class is initialised only when create() first touches it, so the JVM builds
   * INSTANCE once, lazily, under its class-initialisation locking.
   */
  private static final class InstanceHolder {
    private static final ChaptersStateProvider_Factory INSTANCE = new ChaptersStateProvider_Factory();
  }
}
