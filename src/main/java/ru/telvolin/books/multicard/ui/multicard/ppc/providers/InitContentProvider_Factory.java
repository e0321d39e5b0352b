/*
 * Every get() yields a new InitContentProvider via the static newInstance(). Since nothing needs
 * injecting, create() returns the one factory instance, created lazily and only once inside
 * InstanceHolder.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class InitContentProvider_Factory implements Factory<InitContentProvider> {
  @Override
  public InitContentProvider get() {
    return newInstance();
  }

  public static InitContentProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InitContentProvider newInstance() {
    return new InitContentProvider();
  }

  private static final class InstanceHolder {
    private static final InitContentProvider_Factory INSTANCE = new InitContentProvider_Factory();
  }
}
