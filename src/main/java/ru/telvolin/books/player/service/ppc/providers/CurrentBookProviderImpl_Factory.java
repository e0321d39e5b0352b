/*
 * Supplies CurrentBookProviderImpl objects. create() returns the single factory, and each get()
 * returns a newly constructed provider rather than a cached one.
 */
package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

public final class CurrentBookProviderImpl_Factory implements Factory<CurrentBookProviderImpl> {
  @Override
  public CurrentBookProviderImpl get() {
    return newInstance();
  }

  public static CurrentBookProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentBookProviderImpl newInstance() {
    return new CurrentBookProviderImpl();
  }

  /**
   * Lazy-holder singleton: thread-safe creation, done once on the first create().
   */
  private static final class InstanceHolder {
    private static final CurrentBookProviderImpl_Factory INSTANCE = new CurrentBookProviderImpl_Factory();
  }
}
