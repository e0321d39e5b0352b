/*
 * Dagger factory whose get() returns a new LifecycleProvider each time it is called.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class LifecycleProvider_Factory implements Factory<LifecycleProvider> {
  @Override
  public LifecycleProvider get() {
    return newInstance();
  }

  public static LifecycleProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LifecycleProvider newInstance() {
    return new LifecycleProvider();
  }

  private static final class InstanceHolder {
    /**
     * Created once, lazily, when create() first reaches the holder class.
     */
    private static final LifecycleProvider_Factory INSTANCE = new LifecycleProvider_Factory();
  }
}
