/*
 * Builds CurrentPageProducer objects for Dagger from the producer's no-argument constructor,
 * without holding any state.
 */
package ru.telvolin.books.epub.ppc.producer;

import dagger.internal.Factory;

public final class CurrentPageProducer_Factory implements Factory<CurrentPageProducer> {
  @Override
  public CurrentPageProducer get() {
    return newInstance();
  }

  /**
   * Returns the lazily built shared factory rather than a new one on each call.
   */
  public static CurrentPageProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentPageProducer newInstance() {
    return new CurrentPageProducer();
  }

  private static final class InstanceHolder {
    private static final CurrentPageProducer_Factory INSTANCE = new CurrentPageProducer_Factory();
  }
}
