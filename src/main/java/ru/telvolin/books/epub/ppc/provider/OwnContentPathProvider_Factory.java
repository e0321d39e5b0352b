/*
 * Dagger factory whose get() builds a new OwnContentPathProvider on every call, with nothing
 * cached.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class OwnContentPathProvider_Factory implements Factory<OwnContentPathProvider> {
  @Override
  public OwnContentPathProvider get() {
    return newInstance();
  }

  public static OwnContentPathProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OwnContentPathProvider newInstance() {
    return new OwnContentPathProvider();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this shared factory once, when create() first loads the holder.
     */
    private static final OwnContentPathProvider_Factory INSTANCE = new OwnContentPathProvider_Factory();
  }
}
