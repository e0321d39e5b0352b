/*
 * Builds a fresh PositionProvider per get() call; create() returns the same stateless factory
 * object each time.
 */
package ru.telvolin.books.reader.service.ppc.providers;

import dagger.internal.Factory;

public final class PositionProvider_Factory implements Factory<PositionProvider> {
  @Override
  public PositionProvider get() {
    return newInstance();
  }

  public static PositionProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PositionProvider newInstance() {
    return new PositionProvider();
  }

  private static final class InstanceHolder {
    /**
     * Created on first access through JVM class initialization, then reused.
     */
    private static final PositionProvider_Factory INSTANCE = new PositionProvider_Factory();
  }
}
