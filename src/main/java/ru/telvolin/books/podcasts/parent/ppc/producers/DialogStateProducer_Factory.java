/*
 * Supplies DialogStateProducer through Dagger with no dependencies. create() shares one factory,
 * and get() delegates to newInstance(), so every call returns a new producer.
 */
package ru.telvolin.books.podcasts.parent.ppc.producers;

import dagger.internal.Factory;

public final class DialogStateProducer_Factory implements Factory<DialogStateProducer> {
  @Override
  public DialogStateProducer get() {
    return newInstance();
  }

  public static DialogStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DialogStateProducer newInstance() {
    return new DialogStateProducer();
  }

  private static final class InstanceHolder {
    private static final DialogStateProducer_Factory INSTANCE = new DialogStateProducer_Factory();
  }
}
