/*
 * Supplies FragmentBtnStateProviderImpl objects through a single reused factory. Each get() call
 * constructs a fresh provider, so separate calls never share one.
 */
package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

public final class FragmentBtnStateProviderImpl_Factory implements Factory<FragmentBtnStateProviderImpl> {
  @Override
  public FragmentBtnStateProviderImpl get() {
    return newInstance();
  }

  public static FragmentBtnStateProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentBtnStateProviderImpl newInstance() {
    return new FragmentBtnStateProviderImpl();
  }

  /**
   * The JVM initializes this holder, and with it the sole factory, on the first create().
   */
  private static final class InstanceHolder {
    private static final FragmentBtnStateProviderImpl_Factory INSTANCE = new FragmentBtnStateProviderImpl_Factory();
  }
}
