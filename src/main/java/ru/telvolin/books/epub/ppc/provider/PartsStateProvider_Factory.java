/*
 * Dagger factory that returns a new PartsStateProvider from each get() call.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class PartsStateProvider_Factory implements Factory<PartsStateProvider> {
  @Override
  public PartsStateProvider get() {
    return newInstance();
  }

  public static PartsStateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PartsStateProvider newInstance() {
    return new PartsStateProvider();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, on the first create(), then returned to every caller.
     */
    private static final PartsStateProvider_Factory INSTANCE = new PartsStateProvider_Factory();
  }
}
