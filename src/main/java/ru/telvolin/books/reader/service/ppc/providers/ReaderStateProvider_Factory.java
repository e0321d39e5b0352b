/*
 * Builds ReaderStateProvider objects without dependencies: get() delegates to newInstance(),
 * constructing a new one per call, and create() shares one factory.
 */
package ru.telvolin.books.reader.service.ppc.providers;

import dagger.internal.Factory;

public final class ReaderStateProvider_Factory implements Factory<ReaderStateProvider> {
  @Override
  public ReaderStateProvider get() {
    return newInstance();
  }

  public static ReaderStateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReaderStateProvider newInstance() {
    return new ReaderStateProvider();
  }

  private static final class InstanceHolder {
    /**
     * Lazily initialized once, when create() first reads INSTANCE.
     */
    private static final ReaderStateProvider_Factory INSTANCE = new ReaderStateProvider_Factory();
  }
}
