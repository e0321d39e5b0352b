/*
 * Creates MenuStateProducer instances for Dagger with no inputs, so the factory keeps no fields.
 */
package ru.telvolin.books.epub.ppc.producer;

import dagger.internal.Factory;

public final class MenuStateProducer_Factory implements Factory<MenuStateProducer> {
  @Override
  public MenuStateProducer get() {
    return newInstance();
  }

  /**
   * Same object every time: the holder's INSTANCE, built on the first call.
   */
  public static MenuStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuStateProducer newInstance() {
    return new MenuStateProducer();
  }

  private static final class InstanceHolder {
    private static final MenuStateProducer_Factory INSTANCE = new MenuStateProducer_Factory();
  }
}
