/*
 * Supplies PurchaseResultProvider to Dagger. create() returns the one factory from a holder class
 * that the JVM initializes lazily and once, and get() delegates to newInstance(), which constructs
 * a new PurchaseResultProvider per call.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class PurchaseResultProvider_Factory implements Factory<PurchaseResultProvider> {
  @Override
  public PurchaseResultProvider get() {
    return newInstance();
  }

  public static PurchaseResultProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PurchaseResultProvider newInstance() {
    return new PurchaseResultProvider();
  }

  private static final class InstanceHolder {
    private static final PurchaseResultProvider_Factory INSTANCE = new PurchaseResultProvider_Factory();
  }
}
