/*
 * Returns a freshly constructed ContentServiceProvider from every get(), with no dependencies to
 * resolve. Because the factory holds no state, create() shares one instance, built lazily inside
 * InstanceHolder on first use.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class ContentServiceProvider_Factory implements Factory<ContentServiceProvider> {
  @Override
  public ContentServiceProvider get() {
    return newInstance();
  }

  public static ContentServiceProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentServiceProvider newInstance() {
    return new ContentServiceProvider();
  }

  private static final class InstanceHolder {
    private static final ContentServiceProvider_Factory INSTANCE = new ContentServiceProvider_Factory();
  }
}
