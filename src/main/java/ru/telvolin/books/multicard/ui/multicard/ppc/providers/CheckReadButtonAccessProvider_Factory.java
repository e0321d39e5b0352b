/*
 * Creates CheckReadButtonAccessProvider objects with no dependencies, a new one for each get()
 * call. create() never allocates: it returns the single factory stored in InstanceHolder, which
 * the JVM initializes lazily and only once.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class CheckReadButtonAccessProvider_Factory implements Factory<CheckReadButtonAccessProvider> {
  @Override
  public CheckReadButtonAccessProvider get() {
    return newInstance();
  }

  public static CheckReadButtonAccessProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckReadButtonAccessProvider newInstance() {
    return new CheckReadButtonAccessProvider();
  }

  private static final class InstanceHolder {
    private static final CheckReadButtonAccessProvider_Factory INSTANCE = new CheckReadButtonAccessProvider_Factory();
  }
}
