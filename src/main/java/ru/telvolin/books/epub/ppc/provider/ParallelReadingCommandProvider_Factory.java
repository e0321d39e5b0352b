/*
 * Dagger factory whose get() builds a new ParallelReadingCommandProvider on each call through
 * newInstance().
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class ParallelReadingCommandProvider_Factory implements Factory<ParallelReadingCommandProvider> {
  @Override
  public ParallelReadingCommandProvider get() {
    return newInstance();
  }

  public static ParallelReadingCommandProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParallelReadingCommandProvider newInstance() {
    return new ParallelReadingCommandProvider();
  }

  private static final class InstanceHolder {
    /**
     * Class initialization of the holder builds this one shared factory when create() first runs.
     */
    private static final ParallelReadingCommandProvider_Factory INSTANCE = new ParallelReadingCommandProvider_Factory();
  }
}
