/*
 * Supplies ActionsSheetStateProducer objects through one shared, stateless factory. get()
 * delegates to newInstance, so every call builds a new producer.
 */
package ru.telvolin.books.player.service.ppc.producers;

import dagger.internal.Factory;

public final class ActionsSheetStateProducer_Factory implements Factory<ActionsSheetStateProducer> {
  @Override
  public ActionsSheetStateProducer get() {
    return newInstance();
  }

  public static ActionsSheetStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActionsSheetStateProducer newInstance() {
    return new ActionsSheetStateProducer();
  }

  /**
   * Lazy holder: the shared factory is created the first time create() touches this class.
   */
  private static final class InstanceHolder {
    private static final ActionsSheetStateProducer_Factory INSTANCE = new ActionsSheetStateProducer_Factory();
  }
}
