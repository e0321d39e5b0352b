/*
 * Dagger factory that returns a new QuotesFilterProvider from each get() call.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class QuotesFilterProvider_Factory implements Factory<QuotesFilterProvider> {
  @Override
  public QuotesFilterProvider get() {
    return newInstance();
  }

  public static QuotesFilterProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuotesFilterProvider newInstance() {
    return new QuotesFilterProvider();
  }

  private static final class InstanceHolder {
    /**
     * The holder class loads on the first create(), so that is when this single factory is built.
     */
    private static final QuotesFilterProvider_Factory INSTANCE = new QuotesFilterProvider_Factory();
  }
}
