/*
 * Supplies MultiCardProvider to Dagger. create() returns the one shared factory from a lazily
 * initialized holder class, and get() delegates to newInstance(), which constructs a new
 * MultiCardProvider on every call.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class MultiCardProvider_Factory implements Factory<MultiCardProvider> {
  @Override
  public MultiCardProvider get() {
    return newInstance();
  }

  public static MultiCardProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiCardProvider newInstance() {
    return new MultiCardProvider();
  }

  private static final class InstanceHolder {
    private static final MultiCardProvider_Factory INSTANCE = new MultiCardProvider_Factory();
  }
}
