/*
 * Each get() builds a new AdultProvider with its no-argument constructor, while create() always
 * returns the one shared factory held in a lazily initialized nested holder.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class AdultProvider_Factory implements Factory<AdultProvider> {
  @Override
  public AdultProvider get() {
    return newInstance();
  }

  public static AdultProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdultProvider newInstance() {
    return new AdultProvider();
  }

  private static final class InstanceHolder {
    private static final AdultProvider_Factory INSTANCE = new AdultProvider_Factory();
  }
}
