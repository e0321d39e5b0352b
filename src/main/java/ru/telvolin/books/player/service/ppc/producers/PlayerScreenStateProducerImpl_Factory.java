/*
 * Builds PlayerScreenStateProducerImpl objects for injection. A single shared factory serves every
 * caller of create(), but each get() yields a separate producer object.
 */
package ru.telvolin.books.player.service.ppc.producers;

import dagger.internal.Factory;

public final class PlayerScreenStateProducerImpl_Factory implements Factory<PlayerScreenStateProducerImpl> {
  @Override
  public PlayerScreenStateProducerImpl get() {
    return newInstance();
  }

  public static PlayerScreenStateProducerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerScreenStateProducerImpl newInstance() {
    return new PlayerScreenStateProducerImpl();
  }

  /**
   * Created once, lazily, when create() first references this holder, so no locking is needed.
   */
  private static final class InstanceHolder {
    private static final PlayerScreenStateProducerImpl_Factory INSTANCE = new PlayerScreenStateProducerImpl_Factory();
  }
}
