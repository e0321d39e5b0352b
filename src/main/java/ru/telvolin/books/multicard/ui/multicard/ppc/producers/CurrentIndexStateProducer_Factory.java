/*
 * Supplies CurrentIndexStateProducer objects through a Dagger Factory that has no dependencies.
 * get() builds a new producer on every call.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.producers;

import dagger.internal.Factory;

public final class CurrentIndexStateProducer_Factory implements Factory<CurrentIndexStateProducer> {
  @Override
  public CurrentIndexStateProducer get() {
    return newInstance();
  }

  public static CurrentIndexStateProducer_Factory create() {
    // Returns the single shared factory. Sharing it is possible because the factory holds no
    // state.
    return InstanceHolder.INSTANCE;
  }

  public static CurrentIndexStateProducer newInstance() {
    return new CurrentIndexStateProducer();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder class once, on first use, so the instance is created lazily
     * and only once.
     */
    private static final CurrentIndexStateProducer_Factory INSTANCE = new CurrentIndexStateProducer_Factory();
  }
}
