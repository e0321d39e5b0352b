/*
 * Supplies VolumeScrollEnabledProducer objects to Dagger; the producer takes no arguments, so one
 * factory instance is shared by all callers.
 */
package ru.telvolin.books.epub.ppc.producer;

import dagger.internal.Factory;

public final class VolumeScrollEnabledProducer_Factory implements Factory<VolumeScrollEnabledProducer> {
  @Override
  public VolumeScrollEnabledProducer get() {
    // Goes through newInstance, so each call returns a new producer.
    return newInstance();
  }

  public static VolumeScrollEnabledProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VolumeScrollEnabledProducer newInstance() {
    return new VolumeScrollEnabledProducer();
  }

  private static final class InstanceHolder {
    private static final VolumeScrollEnabledProducer_Factory INSTANCE = new VolumeScrollEnabledProducer_Factory();
  }
}
