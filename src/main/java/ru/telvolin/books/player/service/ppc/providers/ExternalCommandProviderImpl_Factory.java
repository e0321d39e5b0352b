/*
 * Builds ExternalCommandProviderImpl objects on demand. create() shares one factory across
 * callers, and get() delegates to newInstance(), so each call returns a new provider.
 */
package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

public final class ExternalCommandProviderImpl_Factory implements Factory<ExternalCommandProviderImpl> {
  @Override
  public ExternalCommandProviderImpl get() {
    return newInstance();
  }

  public static ExternalCommandProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExternalCommandProviderImpl newInstance() {
    return new ExternalCommandProviderImpl();
  }

  /**
   * The holder delays creating INSTANCE until create() is first called, relying on class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final ExternalCommandProviderImpl_Factory INSTANCE = new ExternalCommandProviderImpl_Factory();
  }
}
