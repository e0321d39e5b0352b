/*
 * Provides RepeatProcessProvider instances, constructing one per get() call with no injected
 * inputs.
 */
package ru.telvolin.books.payment.subscription.ppc.providers;

import dagger.internal.Factory;

public final class RepeatProcessProvider_Factory implements Factory<RepeatProcessProvider> {
  @Override
  public RepeatProcessProvider get() {
    return newInstance();
  }

  /**
   * Always returns the holder's INSTANCE, which class initialization creates at most once.
   */
  public static RepeatProcessProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RepeatProcessProvider newInstance() {
    return new RepeatProcessProvider();
  }

  private static final class InstanceHolder {
    private static final RepeatProcessProvider_Factory INSTANCE = new RepeatProcessProvider_Factory();
  }
}
