/*
 * Creates InitializationAfterLoginProvider instances with no dependencies, one new object per
 * get(). create() never builds another factory: it returns the single instance that InstanceHolder
 * gets when the JVM first initializes that nested class, which happens at most once.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class InitializationAfterLoginProvider_Factory implements Factory<InitializationAfterLoginProvider> {
  @Override
  public InitializationAfterLoginProvider get() {
    return newInstance();
  }

  public static InitializationAfterLoginProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InitializationAfterLoginProvider newInstance() {
    return new InitializationAfterLoginProvider();
  }

  private static final class InstanceHolder {
    private static final InitializationAfterLoginProvider_Factory INSTANCE = new InitializationAfterLoginProvider_Factory();
  }
}
