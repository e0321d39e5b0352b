/*
 * Supplies a fresh ChangeBillingProcessProvider per get(); the factory holds no state, so the
 * single shared factory from create() can serve every caller.
 */
package ru.telvolin.books.payment.subscription.ppc.providers;

import dagger.internal.Factory;

public final class ChangeBillingProcessProvider_Factory implements Factory<ChangeBillingProcessProvider> {
  @Override
  public ChangeBillingProcessProvider get() {
    return newInstance();
  }

  public static ChangeBillingProcessProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Direct construction path, which get() also goes through.
   */
  public static ChangeBillingProcessProvider newInstance() {
    return new ChangeBillingProcessProvider();
  }

  private static final class InstanceHolder {
    private static final ChangeBillingProcessProvider_Factory INSTANCE = new ChangeBillingProcessProvider_Factory();
  }
}
