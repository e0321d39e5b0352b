/*
 * Dagger factory whose get() constructs a new ParallelReadingUiCommandProvider each time it is
 * called.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class ParallelReadingUiCommandProvider_Factory implements Factory<ParallelReadingUiCommandProvider> {
  @Override
  public ParallelReadingUiCommandProvider get() {
    return newInstance();
  }

  public static ParallelReadingUiCommandProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParallelReadingUiCommandProvider newInstance() {
    return new ParallelReadingUiCommandProvider();
  }

  private static final class InstanceHolder {
    /**
     * The holder idiom builds this single shared factory only when create() first touches it.
     */
    private static final ParallelReadingUiCommandProvider_Factory INSTANCE = new ParallelReadingUiCommandProvider_Factory();
  }
}
