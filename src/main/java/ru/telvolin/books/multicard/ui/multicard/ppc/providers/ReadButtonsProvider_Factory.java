/*
 * Lets Dagger build ReadButtonsProvider. One factory instance is kept in a holder class and
 * returned by create(), and get() calls newInstance(), which makes a new ReadButtonsProvider each
 * time.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class ReadButtonsProvider_Factory implements Factory<ReadButtonsProvider> {
  @Override
  public ReadButtonsProvider get() {
    return newInstance();
  }

  public static ReadButtonsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReadButtonsProvider newInstance() {
    return new ReadButtonsProvider();
  }

  private static final class InstanceHolder {
    private static final ReadButtonsProvider_Factory INSTANCE = new ReadButtonsProvider_Factory();
  }
}
