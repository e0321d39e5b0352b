/*
 * Dagger factory for PageDataProvider; get() constructs a new instance each time.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class PageDataProvider_Factory implements Factory<PageDataProvider> {
  @Override
  public PageDataProvider get() {
    return newInstance();
  }

  public static PageDataProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PageDataProvider newInstance() {
    return new PageDataProvider();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers creating this single factory until create() is first called.
     */
    private static final PageDataProvider_Factory INSTANCE = new PageDataProvider_Factory();
  }
}
