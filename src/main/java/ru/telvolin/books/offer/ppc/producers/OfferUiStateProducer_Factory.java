/*
 * Supplies OfferUiStateProducer to Dagger. Because the producer needs no dependencies, create
 * returns one shared factory, while get and newInstance build a new producer on every call.
 */
package ru.telvolin.books.offer.ppc.producers;

import dagger.internal.Factory;

public final class OfferUiStateProducer_Factory implements Factory<OfferUiStateProducer> {
  @Override
  public OfferUiStateProducer get() {
    return newInstance();
  }

  public static OfferUiStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfferUiStateProducer newInstance() {
    return new OfferUiStateProducer();
  }

  /**
   * INSTANCE is created when create first reads it, and class initialization runs once, so every
   * create call returns the same factory.
   */
  private static final class InstanceHolder {
    private static final OfferUiStateProducer_Factory INSTANCE = new OfferUiStateProducer_Factory();
  }
}
