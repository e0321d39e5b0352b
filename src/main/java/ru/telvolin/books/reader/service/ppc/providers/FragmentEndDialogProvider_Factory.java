/*
 * Builds FragmentEndDialogProvider objects on demand; every get() yields a newly constructed
 * provider, while create() returns the same stateless factory each time.
 */
package ru.telvolin.books.reader.service.ppc.providers;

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

  /**
   * The JVM creates this factory when create() first reads it, exactly once.
   */
  private static final class InstanceHolder {
    private static final FragmentEndDialogProvider_Factory INSTANCE = new FragmentEndDialogProvider_Factory();
  }
}
