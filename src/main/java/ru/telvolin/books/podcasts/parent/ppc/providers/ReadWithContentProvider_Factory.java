/*
 * Creates ReadWithContentProvider objects that need no arguments. create() returns one lazily
 * initialized factory, while each get() or newInstance() call yields a new
 * ReadWithContentProvider.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers;

import dagger.internal.Factory;

public final class ReadWithContentProvider_Factory implements Factory<ReadWithContentProvider> {
  @Override
  public ReadWithContentProvider get() {
    return newInstance();
  }

  public static ReadWithContentProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReadWithContentProvider newInstance() {
    return new ReadWithContentProvider();
  }

  private static final class InstanceHolder {
    private static final ReadWithContentProvider_Factory INSTANCE = new ReadWithContentProvider_Factory();
  }
}
