/*
 * Supplies OfferUiStateProvider to Dagger. The factory holds no state, so create shares one
 * object, while get and newInstance each build a new provider per call.
 */
package ru.telvolin.books.offer.ppc.providers;

import dagger.internal.Factory;

public final class OfferUiStateProvider_Factory implements Factory<OfferUiStateProvider> {
  @Override
  public OfferUiStateProvider get() {
    return newInstance();
  }

  public static OfferUiStateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfferUiStateProvider newInstance() {
    return new OfferUiStateProvider();
  }

  /**
   * INSTANCE is built on the first create call and reused afterwards.
   */
  private static final class InstanceHolder {
    private static final OfferUiStateProvider_Factory INSTANCE = new OfferUiStateProvider_Factory();
  }
}
