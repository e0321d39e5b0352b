/*
 * Dagger factory that returns a fresh ParallelReadingStateProvider from every get() call, with no
 * reuse.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class ParallelReadingStateProvider_Factory implements Factory<ParallelReadingStateProvider> {
  @Override
  public ParallelReadingStateProvider get() {
    return newInstance();
  }

  public static ParallelReadingStateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParallelReadingStateProvider newInstance() {
    return new ParallelReadingStateProvider();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily, exactly once, on the first create() call through the holder class.
     */
    private static final ParallelReadingStateProvider_Factory INSTANCE = new ParallelReadingStateProvider_Factory();
  }
}
