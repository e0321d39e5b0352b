/*
 * Provides CatalogStateProviderImpl objects through a shared factory. The factory holds nothing,
 * and each get() builds a new provider with no arguments.
 */
package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

public final class CatalogStateProviderImpl_Factory implements Factory<CatalogStateProviderImpl> {
  @Override
  public CatalogStateProviderImpl get() {
    return newInstance();
  }

  public static CatalogStateProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CatalogStateProviderImpl newInstance() {
    return new CatalogStateProviderImpl();
  }

  /**
   * INSTANCE appears lazily, the first time create() accesses this holder class.
   */
  private static final class InstanceHolder {
    private static final CatalogStateProviderImpl_Factory INSTANCE = new CatalogStateProviderImpl_Factory();
  }
}
