/*
 * Dagger factory whose get() produces a new PurchaseProvider on every call.
 */
package ru.telvolin.books.epub.ppc.provider;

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
     * The shared factory is created on the first create() call and reused afterwards.
     */
    private static final PurchaseProvider_Factory INSTANCE = new PurchaseProvider_Factory();
  }
}
