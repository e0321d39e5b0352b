/*
 * Gives Dagger ActionsSheetStateProvider objects. create() reuses one factory, and every get() or
 * newInstance() call builds a separate provider object.
 */
package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

public final class ActionsSheetStateProvider_Factory implements Factory<ActionsSheetStateProvider> {
  @Override
  public ActionsSheetStateProvider get() {
    return newInstance();
  }

  public static ActionsSheetStateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActionsSheetStateProvider newInstance() {
    return new ActionsSheetStateProvider();
  }

  /**
   * Loaded only when create() first runs, which makes INSTANCE a lazy singleton.
   */
  private static final class InstanceHolder {
    private static final ActionsSheetStateProvider_Factory INSTANCE = new ActionsSheetStateProvider_Factory();
  }
}
