/*
 * Supplies DialogStateProducer objects without any dependencies. Each get() or newInstance() call
 * creates a separate producer.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.producers;

import dagger.internal.Factory;

public final class DialogStateProducer_Factory implements Factory<DialogStateProducer> {
  @Override
  public DialogStateProducer get() {
    return newInstance();
  }

  public static DialogStateProducer_Factory create() {
    // Always hands back the same stateless factory instance instead of allocating one.
    return InstanceHolder.INSTANCE;
  }

  public static DialogStateProducer newInstance() {
    return new DialogStateProducer();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when create() first touches the holder class.
     */
    private static final DialogStateProducer_Factory INSTANCE = new DialogStateProducer_Factory();
  }
}
