/*
 * Supplies ErrorProviderImpl objects through one stateless factory. Each get() creates a separate
 * provider.
 */
package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

public final class ErrorProviderImpl_Factory implements Factory<ErrorProviderImpl> {
  @Override
  public ErrorProviderImpl get() {
    return newInstance();
  }

  public static ErrorProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorProviderImpl newInstance() {
    return new ErrorProviderImpl();
  }

  /**
   * The single factory is created lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ErrorProviderImpl_Factory INSTANCE = new ErrorProviderImpl_Factory();
  }
}
