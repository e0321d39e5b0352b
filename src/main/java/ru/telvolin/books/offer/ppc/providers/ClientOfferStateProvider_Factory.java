/*
 * Supplies ClientOfferStateProvider to Dagger with no dependencies. create always returns the same
 * factory, and every get call builds a separate ClientOfferStateProvider.
 */
package ru.telvolin.books.offer.ppc.providers;

import dagger.internal.Factory;

public final class ClientOfferStateProvider_Factory implements Factory<ClientOfferStateProvider> {
  @Override
  public ClientOfferStateProvider get() {
    return newInstance();
  }

  public static ClientOfferStateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientOfferStateProvider newInstance() {
    return new ClientOfferStateProvider();
  }

  /**
   * Created lazily on the first create call; holder initialization does not repeat.
   */
  private static final class InstanceHolder {
    private static final ClientOfferStateProvider_Factory INSTANCE = new ClientOfferStateProvider_Factory();
  }
}
