/*
 * Supplies LifeCycleProvider without dependencies. The shared factory comes from create(), and
 * every get() produces a new LifeCycleProvider.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers;

import dagger.internal.Factory;

public final class LifeCycleProvider_Factory implements Factory<LifeCycleProvider> {
  @Override
  public LifeCycleProvider get() {
    return newInstance();
  }

  public static LifeCycleProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LifeCycleProvider newInstance() {
    return new LifeCycleProvider();
  }

  private static final class InstanceHolder {
    private static final LifeCycleProvider_Factory INSTANCE = new LifeCycleProvider_Factory();
  }
}
