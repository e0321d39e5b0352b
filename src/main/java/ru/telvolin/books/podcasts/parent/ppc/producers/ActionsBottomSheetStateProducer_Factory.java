/*
 * Gives Dagger ActionsBottomSheetStateProducer objects that need no dependencies. create() returns
 * one shared factory, while get() and newInstance() call the no-argument constructor, so each
 * request yields a new producer.
 */
package ru.telvolin.books.podcasts.parent.ppc.producers;

import dagger.internal.Factory;

public final class ActionsBottomSheetStateProducer_Factory implements Factory<ActionsBottomSheetStateProducer> {
  @Override
  public ActionsBottomSheetStateProducer get() {
    return newInstance();
  }

  public static ActionsBottomSheetStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActionsBottomSheetStateProducer newInstance() {
    return new ActionsBottomSheetStateProducer();
  }

  /**
   * The JVM initializes this holder the first time create() reads INSTANCE, so the single factory
   * is built lazily.
   */
  private static final class InstanceHolder {
    private static final ActionsBottomSheetStateProducer_Factory INSTANCE = new ActionsBottomSheetStateProducer_Factory();
  }
}
