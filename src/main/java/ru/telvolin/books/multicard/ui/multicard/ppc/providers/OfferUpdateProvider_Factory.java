/*
 * Dagger factory for OfferUpdateProvider. create() returns a holder-held singleton factory,
 * created lazily on first access, and get() calls newInstance(), which returns a newly constructed
 * OfferUpdateProvider on each call.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class OfferUpdateProvider_Factory implements Factory<OfferUpdateProvider> {
  @Override
  public OfferUpdateProvider get() {
    return newInstance();
  }

  public static OfferUpdateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfferUpdateProvider newInstance() {
    return new OfferUpdateProvider();
  }

  private static final class InstanceHolder {
    private static final OfferUpdateProvider_Factory INSTANCE = new OfferUpdateProvider_Factory();
  }
}
