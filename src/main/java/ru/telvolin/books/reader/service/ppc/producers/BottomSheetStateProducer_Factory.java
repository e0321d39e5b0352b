/*
 * Supplies BottomSheetStateProducer objects: get() and newInstance() construct a new one per call,
 * and create() returns a single shared factory holding no state.
 */
package ru.telvolin.books.reader.service.ppc.producers;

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
   * INSTANCE is built lazily by JVM class initialization on the first create() call, so no locking
   * is needed.
   */
  private static final class InstanceHolder {
    private static final BottomSheetStateProducer_Factory INSTANCE = new BottomSheetStateProducer_Factory();
  }
}
