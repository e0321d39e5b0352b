/*
 * Supplies SliderPageChangedProvider objects through Dagger's Factory interface: create() returns
 * the single factory held in InstanceHolder, built lazily on first use, and each get() builds a
 * new provider needing no dependencies.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class SliderPageChangedProvider_Factory implements Factory<SliderPageChangedProvider> {
  @Override
  public SliderPageChangedProvider get() {
    return newInstance();
  }

  public static SliderPageChangedProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SliderPageChangedProvider newInstance() {
    return new SliderPageChangedProvider();
  }

  private static final class InstanceHolder {
    private static final SliderPageChangedProvider_Factory INSTANCE = new SliderPageChangedProvider_Factory();
  }
}
