/*
 * Supplies ResumeProcessProvider objects; get() forwards to newInstance(), so both paths yield a
 * new provider each time.
 */
package ru.telvolin.books.payment.subscription.ppc.providers;

import dagger.internal.Factory;

public final class ResumeProcessProvider_Factory implements Factory<ResumeProcessProvider> {
  @Override
  public ResumeProcessProvider get() {
    return newInstance();
  }

  public static ResumeProcessProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResumeProcessProvider newInstance() {
    return new ResumeProcessProvider();
  }

  /**
   * Class initialization of this holder creates the shared factory once, on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final ResumeProcessProvider_Factory INSTANCE = new ResumeProcessProvider_Factory();
  }
}
