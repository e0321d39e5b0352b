/*
 * Creates SettingsProducer objects for Dagger with a no-argument constructor, via one shared
 * factory.
 */
package ru.telvolin.books.epub.ppc.producer;

import dagger.internal.Factory;

public final class SettingsProducer_Factory implements Factory<SettingsProducer> {
  @Override
  public SettingsProducer get() {
    // Yields a new producer per call; nothing is cached between calls.
    return newInstance();
  }

  public static SettingsProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsProducer newInstance() {
    return new SettingsProducer();
  }

  private static final class InstanceHolder {
    private static final SettingsProducer_Factory INSTANCE = new SettingsProducer_Factory();
  }
}
