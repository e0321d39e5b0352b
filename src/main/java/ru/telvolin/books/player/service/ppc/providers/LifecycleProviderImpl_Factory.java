/*
 * Creates LifecycleProviderImpl objects for injection. create() returns a single stateless
 * factory, and every get() call makes a separate provider.
 */
package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

public final class LifecycleProviderImpl_Factory implements Factory<LifecycleProviderImpl> {
  @Override
  public LifecycleProviderImpl get() {
    return newInstance();
  }

  public static LifecycleProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LifecycleProviderImpl newInstance() {
    return new LifecycleProviderImpl();
  }

  /**
   * Holder idiom gives thread-safe, once-only creation on first create().
   */
  private static final class InstanceHolder {
    private static final LifecycleProviderImpl_Factory INSTANCE = new LifecycleProviderImpl_Factory();
  }
}
