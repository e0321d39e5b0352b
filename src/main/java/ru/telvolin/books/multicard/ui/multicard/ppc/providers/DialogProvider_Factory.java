/*
 * Each get() returns a new DialogProvider, and no dependencies are involved. create() returns a
 * single factory, created lazily by the JVM when InstanceHolder is first touched.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class DialogProvider_Factory implements Factory<DialogProvider> {
  @Override
  public DialogProvider get() {
    return newInstance();
  }

  public static DialogProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DialogProvider newInstance() {
    return new DialogProvider();
  }

  private static final class InstanceHolder {
    private static final DialogProvider_Factory INSTANCE = new DialogProvider_Factory();
  }
}
