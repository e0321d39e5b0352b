/*
 * Supplies ClientOfferLifeCycleProvider to Dagger. With no dependencies to inject, create returns
 * a single shared factory, and each get call constructs a new ClientOfferLifeCycleProvider through
 * newInstance.
 */
package ru.telvolin.books.offer.ppc.providers;

import dagger.internal.Factory;

public final class ClientOfferLifeCycleProvider_Factory implements Factory<ClientOfferLifeCycleProvider> {
  @Override
  public ClientOfferLifeCycleProvider get() {
    return newInstance();
  }

  public static ClientOfferLifeCycleProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientOfferLifeCycleProvider newInstance() {
    return new ClientOfferLifeCycleProvider();
  }

  /**
   * INSTANCE is initialized when create first reads it and is then reused by every later create
   * call.
   */
  private static final class InstanceHolder {
    private static final ClientOfferLifeCycleProvider_Factory INSTANCE = new ClientOfferLifeCycleProvider_Factory();
  }
}
