/*
 * Dagger factory that returns a new CommonProvider from every get() call.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class CommonProvider_Factory implements Factory<CommonProvider> {
  @Override
  public CommonProvider get() {
    return newInstance();
  }

  public static CommonProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonProvider newInstance() {
    return new CommonProvider();
  }

  private static final class InstanceHolder {
    /**
     * The holder idiom defers building this shared factory until create() first runs.
     */
    private static final CommonProvider_Factory INSTANCE = new CommonProvider_Factory();
  }
}
