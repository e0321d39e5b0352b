/*
 * Dagger factory for NextDialogAvailableProvider. create() always hands back the same factory,
 * built on first use of its holder class, while get() and newInstance() construct a fresh provider
 * each time, so nothing is cached.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class NextDialogAvailableProvider_Factory implements Factory<NextDialogAvailableProvider> {
  @Override
  public NextDialogAvailableProvider get() {
    return newInstance();
  }

  public static NextDialogAvailableProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NextDialogAvailableProvider newInstance() {
    return new NextDialogAvailableProvider();
  }

  private static final class InstanceHolder {
    private static final NextDialogAvailableProvider_Factory INSTANCE = new NextDialogAvailableProvider_Factory();
  }
}
