/*
 * Produces OrientationProducer objects without dependencies: get() constructs a new one each call,
 * and create() returns one shared factory.
 */
package ru.telvolin.books.reader.service.ppc.producers;

import dagger.internal.Factory;

public final class OrientationProducer_Factory implements Factory<OrientationProducer> {
  @Override
  public OrientationProducer get() {
    return newInstance();
  }

  public static OrientationProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrientationProducer newInstance() {
    return new OrientationProducer();
  }

  /**
   * The JVM initializes this holder once, on first access, so INSTANCE needs no synchronization.
   */
  private static final class InstanceHolder {
    private static final OrientationProducer_Factory INSTANCE = new OrientationProducer_Factory();
  }
}
