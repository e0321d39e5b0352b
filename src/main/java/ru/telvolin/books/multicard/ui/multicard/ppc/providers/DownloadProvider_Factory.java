/*
 * Supplies a new DownloadProvider on every get(), built with no arguments. The stateless factory
 * is shared: create() returns the single instance kept in InstanceHolder, initialized on demand.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class DownloadProvider_Factory implements Factory<DownloadProvider> {
  @Override
  public DownloadProvider get() {
    return newInstance();
  }

  public static DownloadProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadProvider newInstance() {
    return new DownloadProvider();
  }

  private static final class InstanceHolder {
    private static final DownloadProvider_Factory INSTANCE = new DownloadProvider_Factory();
  }
}
