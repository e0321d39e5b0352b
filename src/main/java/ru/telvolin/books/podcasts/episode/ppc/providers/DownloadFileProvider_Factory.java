/*
 * Yields DownloadFileProvider objects: create() hands out a single shared factory, while get() and
 * newInstance build a new DownloadFileProvider on every call.
 */
package ru.telvolin.books.podcasts.episode.ppc.providers;

import dagger.internal.Factory;

public final class DownloadFileProvider_Factory implements Factory<DownloadFileProvider> {
  @Override
  public DownloadFileProvider get() {
    return newInstance();
  }

  public static DownloadFileProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadFileProvider newInstance() {
    return new DownloadFileProvider();
  }

  /**
   * The JVM loads this class only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final DownloadFileProvider_Factory INSTANCE = new DownloadFileProvider_Factory();
  }
}
