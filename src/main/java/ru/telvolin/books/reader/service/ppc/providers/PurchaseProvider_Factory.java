/*
 * Creates a new PurchaseProvider for every get() call; create() returns one shared factory because
 * it carries no state.
 */
package ru.telvolin.books.reader.service.ppc.providers;

import dagger.internal.Factory;

public final class PurchaseProvider_Factory implements Factory<PurchaseProvider> {
  @Override
  public PurchaseProvider get() {
    return newInstance();
  }

  public static PurchaseProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PurchaseProvider newInstance() {
    return new PurchaseProvider();
  }

  private static final class InstanceHolder {
    /**
     * Built lazily and once when the JVM initializes this holder.
     */
    private static final PurchaseProvider_Factory INSTANCE = new PurchaseProvider_Factory();
  }
}
