/*
 * Provides SelectedContentIdProvider to Dagger. create() returns a singleton factory from a lazily
 * initialized holder class, and get() delegates to newInstance(), so each request builds a new
 * SelectedContentIdProvider rather than reusing one.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class SelectedContentIdProvider_Factory implements Factory<SelectedContentIdProvider> {
  @Override
  public SelectedContentIdProvider get() {
    return newInstance();
  }

  public static SelectedContentIdProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectedContentIdProvider newInstance() {
    return new SelectedContentIdProvider();
  }

  private static final class InstanceHolder {
    private static final SelectedContentIdProvider_Factory INSTANCE = new SelectedContentIdProvider_Factory();
  }
}
