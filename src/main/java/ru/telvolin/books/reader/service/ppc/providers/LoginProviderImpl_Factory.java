/*
 * Creates a new LoginProviderImpl on every get() call; create() returns one shared factory, since
 * it holds no state.
 */
package ru.telvolin.books.reader.service.ppc.providers;

import dagger.internal.Factory;

public final class LoginProviderImpl_Factory implements Factory<LoginProviderImpl> {
  @Override
  public LoginProviderImpl get() {
    return newInstance();
  }

  public static LoginProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginProviderImpl newInstance() {
    return new LoginProviderImpl();
  }

  /**
   * Built once, on first access, through JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final LoginProviderImpl_Factory INSTANCE = new LoginProviderImpl_Factory();
  }
}
