/*
 * Provides CommonInteractionProvider objects for injection, a new one per get(), from a factory
 * that exists only once.
 */
package ru.telvolin.books.payment.subscription.ppc.providers;

import dagger.internal.Factory;

public final class CommonInteractionProvider_Factory implements Factory<CommonInteractionProvider> {
  @Override
  public CommonInteractionProvider get() {
    return newInstance();
  }

  public static CommonInteractionProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonInteractionProvider newInstance() {
    return new CommonInteractionProvider();
  }

  /**
   * The nested holder defers building the factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final CommonInteractionProvider_Factory INSTANCE = new CommonInteractionProvider_Factory();
  }
}
