/*
 * Hands out FullProviderImpl objects. One shared factory serves create(), and each get() builds a
 * new provider.
 */
package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

public final class FullProviderImpl_Factory implements Factory<FullProviderImpl> {
  @Override
  public FullProviderImpl get() {
    return newInstance();
  }

  public static FullProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FullProviderImpl newInstance() {
    return new FullProviderImpl();
  }

  /**
   * INSTANCE is built lazily, the first time create() touches this class.
   */
  private static final class InstanceHolder {
    private static final FullProviderImpl_Factory INSTANCE = new FullProviderImpl_Factory();
  }
}
