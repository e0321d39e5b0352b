/*
 * Dagger factory whose get() constructs a new RenderedProvider each time it is called.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class RenderedProvider_Factory implements Factory<RenderedProvider> {
  @Override
  public RenderedProvider get() {
    return newInstance();
  }

  public static RenderedProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RenderedProvider newInstance() {
    return new RenderedProvider();
  }

  private static final class InstanceHolder {
    /**
     * Created once, lazily, when create() first reaches the holder class.
     */
    private static final RenderedProvider_Factory INSTANCE = new RenderedProvider_Factory();
  }
}
