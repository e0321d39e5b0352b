/*
 * Dagger factory that returns a new PurchaseProcessProvider from each get() call, caching nothing.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class PurchaseProcessProvider_Factory implements Factory<PurchaseProcessProvider> {
  @Override
  public PurchaseProcessProvider get() {
    return newInstance();
  }

  public static PurchaseProcessProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PurchaseProcessProvider newInstance() {
    return new PurchaseProcessProvider();
  }

  private static final class InstanceHolder {
    /**
     * Built lazily, once, by JVM initialization of the holder on the first create().
     */
    private static final PurchaseProcessProvider_Factory INSTANCE = new PurchaseProcessProvider_Factory();
  }
}
