/*
 * Supplies PurchaseProcessProvider objects with no dependencies: every get() constructs a new
 * provider through newInstance(), while create() returns a single shared factory.
 */
package ru.telvolin.books.reader.service.ppc.providers;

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
     * The holder class delays building INSTANCE until create() first reads it; the JVM runs that
     * once.
     */
    private static final PurchaseProcessProvider_Factory INSTANCE = new PurchaseProcessProvider_Factory();
  }
}
