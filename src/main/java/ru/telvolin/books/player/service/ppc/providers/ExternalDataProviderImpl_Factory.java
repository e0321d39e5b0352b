/*
 * Provides ExternalDataProviderImpl objects. The shared factory keeps no state, and every get()
 * builds a new object with no arguments.
 */
package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

public final class ExternalDataProviderImpl_Factory implements Factory<ExternalDataProviderImpl> {
  @Override
  public ExternalDataProviderImpl get() {
    return newInstance();
  }

  public static ExternalDataProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExternalDataProviderImpl newInstance() {
    return new ExternalDataProviderImpl();
  }

  /**
   * Created once, lazily and thread-safely, when this holder first loads.
   */
  private static final class InstanceHolder {
    private static final ExternalDataProviderImpl_Factory INSTANCE = new ExternalDataProviderImpl_Factory();
  }
}
