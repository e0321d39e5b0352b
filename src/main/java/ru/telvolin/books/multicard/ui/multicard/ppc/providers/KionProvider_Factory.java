/*
 * Each get() builds a new KionProvider through newInstance(). create() returns the single shared
 * factory from InstanceHolder, initialized lazily on first access.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class KionProvider_Factory implements Factory<KionProvider> {
  @Override
  public KionProvider get() {
    return newInstance();
  }

  public static KionProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KionProvider newInstance() {
    return new KionProvider();
  }

  private static final class InstanceHolder {
    private static final KionProvider_Factory INSTANCE = new KionProvider_Factory();
  }
}
