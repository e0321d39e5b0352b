/*
 * Builds a fresh BookmarksProvider per get() call; create() returns the same shared, stateless
 * factory.
 */
package ru.telvolin.books.reader.service.ppc.providers;

import dagger.internal.Factory;

public final class BookmarksProvider_Factory implements Factory<BookmarksProvider> {
  @Override
  public BookmarksProvider get() {
    return newInstance();
  }

  public static BookmarksProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BookmarksProvider newInstance() {
    return new BookmarksProvider();
  }

  /**
   * Initialized lazily and once by the JVM when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final BookmarksProvider_Factory INSTANCE = new BookmarksProvider_Factory();
  }
}
