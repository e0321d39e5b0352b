/*
 * Supplies ProgressFloatingVisibilityStateProducer objects to Dagger; with no dependencies to
 * hold, the factory is a single shared object kept in a nested holder class.
 */
package ru.telvolin.books.epub.ppc.producer;

import dagger.internal.Factory;

public final class ProgressFloatingVisibilityStateProducer_Factory implements Factory<ProgressFloatingVisibilityStateProducer> {
  @Override
  public ProgressFloatingVisibilityStateProducer get() {
    return newInstance();
  }

  public static ProgressFloatingVisibilityStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgressFloatingVisibilityStateProducer newInstance() {
    return new ProgressFloatingVisibilityStateProducer();
  }

  private static final class InstanceHolder {
    /**
     * Built once by the JVM when create() first reads it, even under concurrent first calls.
     */
    private static final ProgressFloatingVisibilityStateProducer_Factory INSTANCE = new ProgressFloatingVisibilityStateProducer_Factory();
  }
}
