/*
 * Dagger factory for ContentPathProvider: get() delegates to newInstance(), which constructs a new
 * object each time.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class ContentPathProvider_Factory implements Factory<ContentPathProvider> {
  @Override
  public ContentPathProvider get() {
    return newInstance();
  }

  public static ContentPathProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentPathProvider newInstance() {
    return new ContentPathProvider();
  }

  private static final class InstanceHolder {
    /**
     * One factory for the whole process, built lazily when create() first touches the holder.
     */
    private static final ContentPathProvider_Factory INSTANCE = new ContentPathProvider_Factory();
  }
}
