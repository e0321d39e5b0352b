/*
 * Provides CurrentClientOfferProvider objects to Dagger. Because nothing is injected, create
 * returns one shared factory, and get calls newInstance to construct a new provider each time.
 */
package ru.telvolin.books.offer.ppc.providers;

import dagger.internal.Factory;

public final class CurrentClientOfferProvider_Factory implements Factory<CurrentClientOfferProvider> {
  @Override
  public CurrentClientOfferProvider get() {
    return newInstance();
  }

  public static CurrentClientOfferProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentClientOfferProvider newInstance() {
    return new CurrentClientOfferProvider();
  }

  /**
   * Initialized when create first reads INSTANCE, then reused by all later callers.
   */
  private static final class InstanceHolder {
    private static final CurrentClientOfferProvider_Factory INSTANCE = new CurrentClientOfferProvider_Factory();
  }
}
