/*
 * Supplies CurrentReadingBookProvider objects: each get() delegates to newInstance(), which
 * constructs a fresh provider with no arguments, and create() returns one shared factory.
 */
package ru.telvolin.books.reader.service.ppc.providers;

import dagger.internal.Factory;

public final class CurrentReadingBookProvider_Factory implements Factory<CurrentReadingBookProvider> {
  @Override
  public CurrentReadingBookProvider get() {
    return newInstance();
  }

  public static CurrentReadingBookProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentReadingBookProvider newInstance() {
    return new CurrentReadingBookProvider();
  }

  /**
   * The nested holder defers building INSTANCE until first use, and the JVM initializes it once.
   */
  private static final class InstanceHolder {
    private static final CurrentReadingBookProvider_Factory INSTANCE = new CurrentReadingBookProvider_Factory();
  }
}
