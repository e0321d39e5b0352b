/*
 * Supplies ContentProvider without dependencies. create() always returns the same factory, yet
 * every get() or newInstance() call constructs a new ContentProvider.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers;

import dagger.internal.Factory;

public final class ContentProvider_Factory implements Factory<ContentProvider> {
  @Override
  public ContentProvider get() {
    return newInstance();
  }

  public static ContentProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentProvider newInstance() {
    return new ContentProvider();
  }

  private static final class InstanceHolder {
    private static final ContentProvider_Factory INSTANCE = new ContentProvider_Factory();
  }
}
