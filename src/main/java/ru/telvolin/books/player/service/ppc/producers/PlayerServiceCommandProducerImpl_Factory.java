/*
 * Produces PlayerServiceCommandProducerImpl objects on request. The factory has no fields, so one
 * instance is shared through create(), and get() returns a new producer each time.
 */
package ru.telvolin.books.player.service.ppc.producers;

import dagger.internal.Factory;

public final class PlayerServiceCommandProducerImpl_Factory implements Factory<PlayerServiceCommandProducerImpl> {
  @Override
  public PlayerServiceCommandProducerImpl get() {
    return newInstance();
  }

  public static PlayerServiceCommandProducerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerServiceCommandProducerImpl newInstance() {
    return new PlayerServiceCommandProducerImpl();
  }

  /**
   * Class-loading rules make this single instance lazily created and safe to publish across
   * threads.
   */
  private static final class InstanceHolder {
    private static final PlayerServiceCommandProducerImpl_Factory INSTANCE = new PlayerServiceCommandProducerImpl_Factory();
  }
}
