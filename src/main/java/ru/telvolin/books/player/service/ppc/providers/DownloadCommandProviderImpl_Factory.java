/*
 * Creates DownloadCommandProviderImpl objects for injection. create() hands back one shared
 * factory, while every get() call builds a distinct provider through the no-argument constructor.
 */
package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

public final class DownloadCommandProviderImpl_Factory implements Factory<DownloadCommandProviderImpl> {
  @Override
  public DownloadCommandProviderImpl get() {
    return newInstance();
  }

  public static DownloadCommandProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadCommandProviderImpl newInstance() {
    return new DownloadCommandProviderImpl();
  }

  /**
   * The JVM guarantees this runs once, lazily, on first access from create().
   */
  private static final class InstanceHolder {
    private static final DownloadCommandProviderImpl_Factory INSTANCE = new DownloadCommandProviderImpl_Factory();
  }
}
