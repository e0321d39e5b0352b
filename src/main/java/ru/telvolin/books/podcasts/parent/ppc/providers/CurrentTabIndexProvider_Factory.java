/*
 * Provides CurrentTabIndexProvider objects with no inputs. One factory is shared through the
 * holder behind create(), and each get() call makes a new CurrentTabIndexProvider through
 * newInstance().
 */
package ru.telvolin.books.podcasts.parent.ppc.providers;

import dagger.internal.Factory;

public final class CurrentTabIndexProvider_Factory implements Factory<CurrentTabIndexProvider> {
  @Override
  public CurrentTabIndexProvider get() {
    return newInstance();
  }

  public static CurrentTabIndexProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentTabIndexProvider newInstance() {
    return new CurrentTabIndexProvider();
  }

  private static final class InstanceHolder {
    private static final CurrentTabIndexProvider_Factory INSTANCE = new CurrentTabIndexProvider_Factory();
  }
}
