/*
 * Gives Dagger DialogStateProvider objects. One factory is shared, and each get() or newInstance()
 * call constructs a new provider.
 */
package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

public final class DialogStateProvider_Factory implements Factory<DialogStateProvider> {
  @Override
  public DialogStateProvider get() {
    return newInstance();
  }

  public static DialogStateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DialogStateProvider newInstance() {
    return new DialogStateProvider();
  }

  /**
   * Built only when create() first loads this holder.
   */
  private static final class InstanceHolder {
    private static final DialogStateProvider_Factory INSTANCE = new DialogStateProvider_Factory();
  }
}
