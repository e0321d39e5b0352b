/*
 * Dagger factory whose get() produces a new FragmentEndDialogProvider on every call through
 * newInstance().
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class FragmentEndDialogProvider_Factory implements Factory<FragmentEndDialogProvider> {
  @Override
  public FragmentEndDialogProvider get() {
    return newInstance();
  }

  public static FragmentEndDialogProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentEndDialogProvider newInstance() {
    return new FragmentEndDialogProvider();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the shared factory exists only after the first create() call, and only one is
     * ever built.
     */
    private static final FragmentEndDialogProvider_Factory INSTANCE = new FragmentEndDialogProvider_Factory();
  }
}
