/*
 * Supplies MultiCardStateProducer objects without dependencies, creating a new producer on each
 * get() or newInstance() call.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.producers;

import dagger.internal.Factory;

public final class MultiCardStateProducer_Factory implements Factory<MultiCardStateProducer> {
  @Override
  public MultiCardStateProducer get() {
    return newInstance();
  }

  public static MultiCardStateProducer_Factory create() {
    // Every call returns the same factory object, since the factory has no state to separate.
    return InstanceHolder.INSTANCE;
  }

  public static MultiCardStateProducer newInstance() {
    return new MultiCardStateProducer();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when the holder class is first initialized by create().
     */
    private static final MultiCardStateProducer_Factory INSTANCE = new MultiCardStateProducer_Factory();
  }
}
