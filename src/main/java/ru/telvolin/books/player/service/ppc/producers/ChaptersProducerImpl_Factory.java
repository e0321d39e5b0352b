/*
 * Creates ChaptersProducerImpl objects on demand. The factory itself holds no state, so create()
 * shares one instance, while get() returns a new producer each time.
 */
package ru.telvolin.books.player.service.ppc.producers;

import dagger.internal.Factory;

public final class ChaptersProducerImpl_Factory implements Factory<ChaptersProducerImpl> {
  @Override
  public ChaptersProducerImpl get() {
    return newInstance();
  }

  public static ChaptersProducerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChaptersProducerImpl newInstance() {
    return new ChaptersProducerImpl();
  }

  /**
   * INSTANCE is built once, when create() first loads this holder.
   */
  private static final class InstanceHolder {
    private static final ChaptersProducerImpl_Factory INSTANCE = new ChaptersProducerImpl_Factory();
  }
}
