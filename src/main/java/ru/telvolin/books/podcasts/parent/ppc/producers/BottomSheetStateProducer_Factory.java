/*
 * Supplies BottomSheetStateProducer without dependencies. create() always returns the same factory
 * object, but each get() or newInstance() call constructs a separate producer.
 */
package ru.telvolin.books.podcasts.parent.ppc.producers;

import dagger.internal.Factory;

public final class BottomSheetStateProducer_Factory implements Factory<BottomSheetStateProducer> {
  @Override
  public BottomSheetStateProducer get() {
    return newInstance();
  }

  public static BottomSheetStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomSheetStateProducer newInstance() {
    return new BottomSheetStateProducer();
  }

  /**
   * Initialized on first use of create(), which keeps the shared factory lazy.
   */
  private static final class InstanceHolder {
    private static final BottomSheetStateProducer_Factory INSTANCE = new BottomSheetStateProducer_Factory();
  }
}
