/*
 * Hands out a new ClientOfferProvider on each get() through its no-argument constructor. The
 * factory itself is shared and is created once, when create() first loads InstanceHolder.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class ClientOfferProvider_Factory implements Factory<ClientOfferProvider> {
  @Override
  public ClientOfferProvider get() {
    return newInstance();
  }

  public static ClientOfferProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientOfferProvider newInstance() {
    return new ClientOfferProvider();
  }

  private static final class InstanceHolder {
    private static final ClientOfferProvider_Factory INSTANCE = new ClientOfferProvider_Factory();
  }
}
