/*
 * Supplies SortTitleProvider without dependencies. create() shares a single factory, and every
 * get() returns a new SortTitleProvider built by newInstance().
 */
package ru.telvolin.books.podcasts.parent.ppc.providers;

import dagger.internal.Factory;

public final class SortTitleProvider_Factory implements Factory<SortTitleProvider> {
  @Override
  public SortTitleProvider get() {
    return newInstance();
  }

  public static SortTitleProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SortTitleProvider newInstance() {
    return new SortTitleProvider();
  }

  private static final class InstanceHolder {
    private static final SortTitleProvider_Factory INSTANCE = new SortTitleProvider_Factory();
  }
}
