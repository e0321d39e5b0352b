/*
 * Supplies LifecycleProviderImpl objects with no dependencies: get() constructs a new one each
 * call, and create() returns a single shared factory.
 */
package ru.telvolin.books.reader.service.ppc.providers;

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
   * Class initialization of this holder builds INSTANCE lazily and only once.
   */
  private static final class InstanceHolder {
    private static final LifecycleProviderImpl_Factory INSTANCE = new LifecycleProviderImpl_Factory();
  }
}
