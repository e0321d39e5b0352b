/*
 * Builds StartPageCountProvider objects for Dagger: each get makes a fresh one, while create
 * returns a single shared factory.
 */
package ru.telvolin.books.reader.service.ppc.providers;

import dagger.internal.Factory;

public final class StartPageCountProvider_Factory implements Factory<StartPageCountProvider> {
  @Override
  public StartPageCountProvider get() {
    return newInstance();
  }

  public static StartPageCountProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StartPageCountProvider newInstance() {
    return new StartPageCountProvider();
  }

  /**
   * Loaded only on the first create call, so INSTANCE is built once, lazily.
   */
  private static final class InstanceHolder {
    private static final StartPageCountProvider_Factory INSTANCE = new StartPageCountProvider_Factory();
  }
}
