/*
 * Dagger factory whose get() builds a separate ProgressDataProvider on every call.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class ProgressDataProvider_Factory implements Factory<ProgressDataProvider> {
  @Override
  public ProgressDataProvider get() {
    return newInstance();
  }

  public static ProgressDataProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgressDataProvider newInstance() {
    return new ProgressDataProvider();
  }

  private static final class InstanceHolder {
    /**
     * One factory for all callers, created when create() first loads the holder.
     */
    private static final ProgressDataProvider_Factory INSTANCE = new ProgressDataProvider_Factory();
  }
}
