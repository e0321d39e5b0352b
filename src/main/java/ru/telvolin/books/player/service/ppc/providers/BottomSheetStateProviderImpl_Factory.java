/*
 * Supplies BottomSheetStateProviderImpl objects through one reused factory. Every get() call runs
 * the no-argument constructor, so results are never shared by this factory.
 */
package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

public final class BottomSheetStateProviderImpl_Factory implements Factory<BottomSheetStateProviderImpl> {
  @Override
  public BottomSheetStateProviderImpl get() {
    return newInstance();
  }

  public static BottomSheetStateProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomSheetStateProviderImpl newInstance() {
    return new BottomSheetStateProviderImpl();
  }

  /**
   * Holds the sole factory. Its creation waits until create() first loads this class.
   */
  private static final class InstanceHolder {
    private static final BottomSheetStateProviderImpl_Factory INSTANCE = new BottomSheetStateProviderImpl_Factory();
  }
}
