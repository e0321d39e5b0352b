/*
 * Creates a new CatalogProvider for each get() call; the factory has no fields, so create() shares
 * a single instance.
 */
package ru.telvolin.books.reader.service.ppc.providers;

import dagger.internal.Factory;

public final class CatalogProvider_Factory implements Factory<CatalogProvider> {
  @Override
  public CatalogProvider get() {
    return newInstance();
  }

  public static CatalogProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CatalogProvider newInstance() {
    return new CatalogProvider();
  }

  /**
   * Built lazily by JVM class initialization on the first create() call.
   */
  private static final class InstanceHolder {
    private static final CatalogProvider_Factory INSTANCE = new CatalogProvider_Factory();
  }
}
