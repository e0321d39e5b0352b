/*
 * Supplies SystemBarVisibilityProducer instances to Dagger; the factory has no fields, so a single
 * instance is shared through a lazily loaded holder.
 */
package ru.telvolin.books.epub.ppc.producer;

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
    // Each call builds a separate producer with the no-argument constructor.
    return new SystemBarVisibilityProducer();
  }

  private static final class InstanceHolder {
    private static final SystemBarVisibilityProducer_Factory INSTANCE = new SystemBarVisibilityProducer_Factory();
  }
}
