/*
 * Dagger factory whose get() builds a new CurrentChapterNameProvider each time, with no reuse
 * between calls.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class CurrentChapterNameProvider_Factory implements Factory<CurrentChapterNameProvider> {
  @Override
  public CurrentChapterNameProvider get() {
    return newInstance();
  }

  public static CurrentChapterNameProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentChapterNameProvider newInstance() {
    return new CurrentChapterNameProvider();
  }

  private static final class InstanceHolder {
    /**
     * The holder class makes this single factory lazy: it exists only after the first create()
     * call.
     */
    private static final CurrentChapterNameProvider_Factory INSTANCE = new CurrentChapterNameProvider_Factory();
  }
}
