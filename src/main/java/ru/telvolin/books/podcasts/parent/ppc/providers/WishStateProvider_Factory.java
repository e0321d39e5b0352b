/*
 * Provides WishStateProvider with no inputs. The factory from create() is one shared object, and
 * each get() or newInstance() call constructs a new WishStateProvider.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers;

import dagger.internal.Factory;

public final class WishStateProvider_Factory implements Factory<WishStateProvider> {
  @Override
  public WishStateProvider get() {
    return newInstance();
  }

  public static WishStateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WishStateProvider newInstance() {
    return new WishStateProvider();
  }

  private static final class InstanceHolder {
    private static final WishStateProvider_Factory INSTANCE = new WishStateProvider_Factory();
  }
}
