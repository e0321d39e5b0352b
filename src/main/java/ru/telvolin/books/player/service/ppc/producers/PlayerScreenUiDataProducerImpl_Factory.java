/*
 * Supplies PlayerScreenUiDataProducerImpl objects through one shared factory. Each get()
 * constructs a new producer with no arguments, so any caching must come from an outer scope.
 */
package ru.telvolin.books.player.service.ppc.producers;

import dagger.internal.Factory;

public final class PlayerScreenUiDataProducerImpl_Factory implements Factory<PlayerScreenUiDataProducerImpl> {
  @Override
  public PlayerScreenUiDataProducerImpl get() {
    return newInstance();
  }

  public static PlayerScreenUiDataProducerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerScreenUiDataProducerImpl newInstance() {
    return new PlayerScreenUiDataProducerImpl();
  }

  /**
   * The JVM initializes this holder on first create(), which creates the one factory instance.
   */
  private static final class InstanceHolder {
    private static final PlayerScreenUiDataProducerImpl_Factory INSTANCE = new PlayerScreenUiDataProducerImpl_Factory();
  }
}
