/*
 * Creates BottomSheetStateProducer instances for Dagger; the producer takes no constructor
 * arguments, so this factory stores nothing.
 */
package ru.telvolin.books.epub.ppc.producer;

import dagger.internal.Factory;

public final class BottomSheetStateProducer_Factory implements Factory<BottomSheetStateProducer> {
  @Override
  public BottomSheetStateProducer get() {
    // Delegates to newInstance, so each call yields a distinct producer rather than a cached one.
    return newInstance();
  }

  public static BottomSheetStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomSheetStateProducer newInstance() {
    return new BottomSheetStateProducer();
  }

  private static final class InstanceHolder {
    private static final BottomSheetStateProducer_Factory INSTANCE = new BottomSheetStateProducer_Factory();
  }
}
