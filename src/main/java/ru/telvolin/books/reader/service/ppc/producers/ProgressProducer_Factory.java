/*
 * Builds a fresh ProgressProducer for each get() call; the factory has no state, so create()
 * shares one instance.
 */
package ru.telvolin.books.reader.service.ppc.producers;

import dagger.internal.Factory;

public final class ProgressProducer_Factory implements Factory<ProgressProducer> {
  @Override
  public ProgressProducer get() {
    return newInstance();
  }

  public static ProgressProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgressProducer newInstance() {
    return new ProgressProducer();
  }

  /**
   * Initialized by the JVM when create() first reads INSTANCE, and never replaced.
   */
  private static final class InstanceHolder {
    private static final ProgressProducer_Factory INSTANCE = new ProgressProducer_Factory();
  }
}
