/*
 * Gives Dagger BottomSheetStateProducerImpl objects through a single shared factory. Each get()
 * builds a separate producer with the no-argument constructor.
 */
package ru.telvolin.books.player.service.ppc.producers;

import dagger.internal.Factory;

public final class BottomSheetStateProducerImpl_Factory implements Factory<BottomSheetStateProducerImpl> {
  @Override
  public BottomSheetStateProducerImpl get() {
    return newInstance();
  }

  public static BottomSheetStateProducerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomSheetStateProducerImpl newInstance() {
    return new BottomSheetStateProducerImpl();
  }

  /**
   * JVM class initialization makes creating INSTANCE thread-safe and delays it until first use.
   */
  private static final class InstanceHolder {
    private static final BottomSheetStateProducerImpl_Factory INSTANCE = new BottomSheetStateProducerImpl_Factory();
  }
}
