/*
 * Supplies a new MultiCardAdditionalDataProvider on each get() by calling its no-argument
 * constructor via newInstance(). The factory has no fields, so create() returns one shared
 * instance that InstanceHolder initializes lazily, the first time create() is called.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class MultiCardAdditionalDataProvider_Factory implements Factory<MultiCardAdditionalDataProvider> {
  @Override
  public MultiCardAdditionalDataProvider get() {
    return newInstance();
  }

  public static MultiCardAdditionalDataProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiCardAdditionalDataProvider newInstance() {
    return new MultiCardAdditionalDataProvider();
  }

  private static final class InstanceHolder {
    private static final MultiCardAdditionalDataProvider_Factory INSTANCE = new MultiCardAdditionalDataProvider_Factory();
  }
}
