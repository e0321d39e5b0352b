/*
 * Provides ClientOfferScreenParamsProvider objects to Dagger. The factory has no fields, so create
 * shares one instance of it, while get delegates to newInstance and returns a new object per call.
 */
package ru.telvolin.books.offer.ppc.providers;

import dagger.internal.Factory;

public final class ClientOfferScreenParamsProvider_Factory implements Factory<ClientOfferScreenParamsProvider> {
  @Override
  public ClientOfferScreenParamsProvider get() {
    return newInstance();
  }

  public static ClientOfferScreenParamsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientOfferScreenParamsProvider newInstance() {
    return new ClientOfferScreenParamsProvider();
  }

  /**
   * The holder class is initialized once, on the first create call, so all callers get this same
   * factory.
   */
  private static final class InstanceHolder {
    private static final ClientOfferScreenParamsProvider_Factory INSTANCE = new ClientOfferScreenParamsProvider_Factory();
  }
}
