/*
 * Dagger factory whose get() returns a new BookmarksProvider on every call.
 */
package ru.telvolin.books.epub.ppc.provider;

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

  private static final class InstanceHolder {
    /**
     * The holder class loads on the first create() call, so the one shared factory is built lazily
     * and only once.
     */
    private static final BookmarksProvider_Factory INSTANCE = new BookmarksProvider_Factory();
  }
}
