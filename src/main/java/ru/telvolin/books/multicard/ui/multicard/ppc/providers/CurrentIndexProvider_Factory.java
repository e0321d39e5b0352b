/*
 * Each get() makes a separate CurrentIndexProvider, so two requests never receive the same object.
 * create() returns one shared factory, created lazily.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class CurrentIndexProvider_Factory implements Factory<CurrentIndexProvider> {
  @Override
  public CurrentIndexProvider get() {
    return newInstance();
  }

  public static CurrentIndexProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentIndexProvider newInstance() {
    return new CurrentIndexProvider();
  }

  private static final class InstanceHolder {
    private static final CurrentIndexProvider_Factory INSTANCE = new CurrentIndexProvider_Factory();
  }
}
