/*
 * Supplies Dagger with new CurrentOrientationProducer instances; the factory is stateless and
 * handed out as one shared object.
 */
package ru.telvolin.books.epub.ppc.producer;

import dagger.internal.Factory;

public final class CurrentOrientationProducer_Factory implements Factory<CurrentOrientationProducer> {
  @Override
  public CurrentOrientationProducer get() {
    return newInstance();
  }

  public static CurrentOrientationProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentOrientationProducer newInstance() {
    return new CurrentOrientationProducer();
  }

  /**
   * Initialized on the first create() call, not when the outer class loads, and only once.
   */
  private static final class InstanceHolder {
    private static final CurrentOrientationProducer_Factory INSTANCE = new CurrentOrientationProducer_Factory();
  }
}
