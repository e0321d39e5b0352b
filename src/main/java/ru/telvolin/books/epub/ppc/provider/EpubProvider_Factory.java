/*
 * Dagger factory that returns a new EpubProvider from every get() call.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class EpubProvider_Factory implements Factory<EpubProvider> {
  @Override
  public EpubProvider get() {
    return newInstance();
  }

  public static EpubProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EpubProvider newInstance() {
    return new EpubProvider();
  }

  private static final class InstanceHolder {
    /**
     * This shared factory is created lazily, once, on the first create() call.
     */
    private static final EpubProvider_Factory INSTANCE = new EpubProvider_Factory();
  }
}
