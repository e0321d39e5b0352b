/*
 * Dagger factory that constructs a separate LoaderStateProvider for every get() call.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class LoaderStateProvider_Factory implements Factory<LoaderStateProvider> {
  @Override
  public LoaderStateProvider get() {
    return newInstance();
  }

  public static LoaderStateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoaderStateProvider newInstance() {
    return new LoaderStateProvider();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building this single factory until the first create() call.
     */
    private static final LoaderStateProvider_Factory INSTANCE = new LoaderStateProvider_Factory();
  }
}
