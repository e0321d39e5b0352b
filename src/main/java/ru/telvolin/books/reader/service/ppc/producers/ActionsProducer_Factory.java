/*
 * Builds a fresh ActionsProducer on each get() call, while create() returns one shared factory
 * that holds no state.
 */
package ru.telvolin.books.reader.service.ppc.producers;

import dagger.internal.Factory;

public final class ActionsProducer_Factory implements Factory<ActionsProducer> {
  @Override
  public ActionsProducer get() {
    return newInstance();
  }

  public static ActionsProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActionsProducer newInstance() {
    return new ActionsProducer();
  }

  /**
   * JVM class initialization creates INSTANCE lazily, once, when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final ActionsProducer_Factory INSTANCE = new ActionsProducer_Factory();
  }
}
