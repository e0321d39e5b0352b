/*
 * Supplies LinksProviderImpl objects. create() always returns the one factory, and get() builds a
 * new provider per call.
 */
package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

public final class LinksProviderImpl_Factory implements Factory<LinksProviderImpl> {
  @Override
  public LinksProviderImpl get() {
    return newInstance();
  }

  public static LinksProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LinksProviderImpl newInstance() {
    return new LinksProviderImpl();
  }

  /**
   * Initialized lazily, on the first access through create().
   */
  private static final class InstanceHolder {
    private static final LinksProviderImpl_Factory INSTANCE = new LinksProviderImpl_Factory();
  }
}
