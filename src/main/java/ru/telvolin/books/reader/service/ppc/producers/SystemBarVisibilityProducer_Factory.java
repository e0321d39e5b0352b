/*
 * Creates SystemBarVisibilityProducer objects that take no constructor arguments; get() forwards
 * to newInstance(), producing a new object per call, and create() returns one shared factory.
 */
package ru.telvolin.books.reader.service.ppc.producers;

import dagger.internal.Factory;

public final class SystemBarVisibilityProducer_Factory implements Factory<SystemBarVisibilityProducer> {
  @Override
  public SystemBarVisibilityProducer get() {
    return newInstance();
  }

  public static SystemBarVisibilityProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemBarVisibilityProducer newInstance() {
    return new SystemBarVisibilityProducer();
  }

  /**
   * JVM class initialization builds this single factory on first access, serializing concurrent
   * first callers.
   */
  private static final class InstanceHolder {
    private static final SystemBarVisibilityProducer_Factory INSTANCE = new SystemBarVisibilityProducer_Factory();
  }
}
