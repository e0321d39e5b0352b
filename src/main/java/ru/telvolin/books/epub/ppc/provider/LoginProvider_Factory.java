/*
 * Dagger factory that returns a new LoginProvider from each get() call.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class LoginProvider_Factory implements Factory<LoginProvider> {
  @Override
  public LoginProvider get() {
    return newInstance();
  }

  public static LoginProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginProvider newInstance() {
    return new LoginProvider();
  }

  private static final class InstanceHolder {
    /**
     * Built only once, when create() first loads the holder class.
     */
    private static final LoginProvider_Factory INSTANCE = new LoginProvider_Factory();
  }
}
