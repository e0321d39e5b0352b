/*
 * Creates a new BrightnessProducer each time get() runs; the factory has no fields, so create()
 * can return one shared instance.
 */
package ru.telvolin.books.reader.service.ppc.producers;

import dagger.internal.Factory;

public final class BrightnessProducer_Factory implements Factory<BrightnessProducer> {
  @Override
  public BrightnessProducer get() {
    return newInstance();
  }

  public static BrightnessProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrightnessProducer newInstance() {
    return new BrightnessProducer();
  }

  /**
   * The shared factory exists only after create() first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final BrightnessProducer_Factory INSTANCE = new BrightnessProducer_Factory();
  }
}
