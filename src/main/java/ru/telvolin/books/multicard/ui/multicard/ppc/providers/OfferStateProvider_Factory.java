/*
 * Lets Dagger obtain OfferStateProvider. The single factory lives in a holder class that the JVM
 * initializes on first create(), and every get() goes through newInstance() to build a new
 * provider.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class OfferStateProvider_Factory implements Factory<OfferStateProvider> {
  @Override
  public OfferStateProvider get() {
    return newInstance();
  }

  public static OfferStateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfferStateProvider newInstance() {
    return new OfferStateProvider();
  }

  private static final class InstanceHolder {
    private static final OfferStateProvider_Factory INSTANCE = new OfferStateProvider_Factory();
  }
}
