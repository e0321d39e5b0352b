/*
 * Dagger factory whose get() calls newInstance(), so every call yields a separate
 * DialogStateProvider.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class DialogStateProvider_Factory implements Factory<DialogStateProvider> {
  @Override
  public DialogStateProvider get() {
    return newInstance();
  }

  public static DialogStateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DialogStateProvider newInstance() {
    return new DialogStateProvider();
  }

  private static final class InstanceHolder {
    /**
     * The holder class loads on the first create(), so that is when the one shared factory is
     * built.
     */
    private static final DialogStateProvider_Factory INSTANCE = new DialogStateProvider_Factory();
  }
}
