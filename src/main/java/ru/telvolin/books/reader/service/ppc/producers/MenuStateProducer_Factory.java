/*
 * Builds a new MenuStateProducer per get() call; create() hands back a single stateless factory
 * shared by all callers.
 */
package ru.telvolin.books.reader.service.ppc.producers;

import dagger.internal.Factory;

public final class MenuStateProducer_Factory implements Factory<MenuStateProducer> {
  @Override
  public MenuStateProducer get() {
    return newInstance();
  }

  public static MenuStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuStateProducer newInstance() {
    return new MenuStateProducer();
  }

  /**
   * INSTANCE is created by class initialization the first time create() reads it.
   */
  private static final class InstanceHolder {
    private static final MenuStateProducer_Factory INSTANCE = new MenuStateProducer_Factory();
  }
}
