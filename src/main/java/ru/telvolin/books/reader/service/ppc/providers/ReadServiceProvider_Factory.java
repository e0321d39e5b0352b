/*
 * Produces a fresh ReadServiceProvider on each get() call, and create() returns one factory object
 * shared by all callers.
 */
package ru.telvolin.books.reader.service.ppc.providers;

import dagger.internal.Factory;

public final class ReadServiceProvider_Factory implements Factory<ReadServiceProvider> {
  @Override
  public ReadServiceProvider get() {
    return newInstance();
  }

  public static ReadServiceProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReadServiceProvider newInstance() {
    return new ReadServiceProvider();
  }

  private static final class InstanceHolder {
    /**
     * JVM class initialization creates INSTANCE on first access, with no explicit synchronization.
     */
    private static final ReadServiceProvider_Factory INSTANCE = new ReadServiceProvider_Factory();
  }
}
