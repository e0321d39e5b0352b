/*
 * Provides RateProvider with no dependencies. One factory is shared through create(), and every
 * get() builds a new RateProvider.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers;

import dagger.internal.Factory;

public final class RateProvider_Factory implements Factory<RateProvider> {
  @Override
  public RateProvider get() {
    return newInstance();
  }

  public static RateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RateProvider newInstance() {
    return new RateProvider();
  }

  private static final class InstanceHolder {
    private static final RateProvider_Factory INSTANCE = new RateProvider_Factory();
  }
}
