/*
 * Supplies MultiButtonAccessProducer objects through a dependency-free Dagger Factory. Each get()
 * yields a new producer.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.producers;

import dagger.internal.Factory;

public final class MultiButtonAccessProducer_Factory implements Factory<MultiButtonAccessProducer> {
  @Override
  public MultiButtonAccessProducer get() {
    return newInstance();
  }

  public static MultiButtonAccessProducer_Factory create() {
    // Returns the one shared factory. This works because the factory keeps no fields.
    return InstanceHolder.INSTANCE;
  }

  public static MultiButtonAccessProducer newInstance() {
    return new MultiButtonAccessProducer();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder lazily and once, on the first create() call, so only one
     * factory ever exists.
     */
    private static final MultiButtonAccessProducer_Factory INSTANCE = new MultiButtonAccessProducer_Factory();
  }
}
