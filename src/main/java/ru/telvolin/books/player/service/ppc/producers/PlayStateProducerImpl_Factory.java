/*
 * Supplies PlayStateProducerImpl objects. create() always returns the same factory, and get()
 * delegates to newInstance(), which builds a new producer every time.
 */
package ru.telvolin.books.player.service.ppc.producers;

import dagger.internal.Factory;

public final class PlayStateProducerImpl_Factory implements Factory<PlayStateProducerImpl> {
  @Override
  public PlayStateProducerImpl get() {
    return newInstance();
  }

  public static PlayStateProducerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayStateProducerImpl newInstance() {
    return new PlayStateProducerImpl();
  }

  /**
   * Deferred, thread-safe creation of the shared factory, through class loading on first access.
   */
  private static final class InstanceHolder {
    private static final PlayStateProducerImpl_Factory INSTANCE = new PlayStateProducerImpl_Factory();
  }
}
