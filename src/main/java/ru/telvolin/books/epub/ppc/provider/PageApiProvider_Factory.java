/*
 * Dagger factory that gives each get() caller its own new PageApiProvider.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class PageApiProvider_Factory implements Factory<PageApiProvider> {
  @Override
  public PageApiProvider get() {
    return newInstance();
  }

  public static PageApiProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PageApiProvider newInstance() {
    return new PageApiProvider();
  }

  private static final class InstanceHolder {
    /**
     * Lazily built on the first create() call and then shared by every later caller.
     */
    private static final PageApiProvider_Factory INSTANCE = new PageApiProvider_Factory();
  }
}
