/*
 * Dagger factory for PrepareDataInitialStateProvider; every get() call goes through newInstance()
 * for a new instance.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class PrepareDataInitialStateProvider_Factory implements Factory<PrepareDataInitialStateProvider> {
  @Override
  public PrepareDataInitialStateProvider get() {
    return newInstance();
  }

  public static PrepareDataInitialStateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrepareDataInitialStateProvider newInstance() {
    return new PrepareDataInitialStateProvider();
  }

  private static final class InstanceHolder {
    /**
     * The holder class makes this shared factory lazy, so it is built on the first create() call
     * only.
     */
    private static final PrepareDataInitialStateProvider_Factory INSTANCE = new PrepareDataInitialStateProvider_Factory();
  }
}
