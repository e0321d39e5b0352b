/*
 * Supplies new StartPositionProvider objects with no arguments on each get, and create hands out
 * one factory shared by every caller.
 */
package ru.telvolin.books.reader.service.ppc.providers;

import dagger.internal.Factory;

public final class StartPositionProvider_Factory implements Factory<StartPositionProvider> {
  @Override
  public StartPositionProvider get() {
    return newInstance();
  }

  public static StartPositionProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StartPositionProvider newInstance() {
    return new StartPositionProvider();
  }

  /**
   * The JVM initializes this holder on first use, building the shared factory once.
   */
  private static final class InstanceHolder {
    private static final StartPositionProvider_Factory INSTANCE = new StartPositionProvider_Factory();
  }
}
