/*
 * Creates CurtainCommandsProvider objects without dependencies. create() returns a single lazily
 * initialized factory, and get() and newInstance() each construct a new CurtainCommandsProvider.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers;

import dagger.internal.Factory;

public final class CurtainCommandsProvider_Factory implements Factory<CurtainCommandsProvider> {
  @Override
  public CurtainCommandsProvider get() {
    return newInstance();
  }

  public static CurtainCommandsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurtainCommandsProvider newInstance() {
    return new CurtainCommandsProvider();
  }

  private static final class InstanceHolder {
    private static final CurtainCommandsProvider_Factory INSTANCE = new CurtainCommandsProvider_Factory();
  }
}
