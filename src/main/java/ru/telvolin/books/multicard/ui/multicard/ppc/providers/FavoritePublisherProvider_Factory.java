/*
 * Produces a FavoritePublisherProvider with its no-argument constructor, a separate instance for
 * each get(). newInstance() is static, so it can be called without a factory, and create() returns
 * one shared factory held lazily by InstanceHolder.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class FavoritePublisherProvider_Factory implements Factory<FavoritePublisherProvider> {
  @Override
  public FavoritePublisherProvider get() {
    return newInstance();
  }

  public static FavoritePublisherProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavoritePublisherProvider newInstance() {
    return new FavoritePublisherProvider();
  }

  private static final class InstanceHolder {
    private static final FavoritePublisherProvider_Factory INSTANCE = new FavoritePublisherProvider_Factory();
  }
}
