/*
 * Gives Dagger a fresh BrightnessProducer on each request, using one factory object shared through
 * a lazy holder.
 */
package ru.telvolin.books.epub.ppc.producer;

import dagger.internal.Factory;

public final class BrightnessProducer_Factory implements Factory<BrightnessProducer> {
  @Override
  public BrightnessProducer get() {
    return newInstance();
  }

  public static BrightnessProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so it can build the producer without any factory instance at hand.
   */
  public static BrightnessProducer newInstance() {
    return new BrightnessProducer();
  }

  private static final class InstanceHolder {
    private static final BrightnessProducer_Factory INSTANCE = new BrightnessProducer_Factory();
  }
}
