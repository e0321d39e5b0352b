/*
 * Creates DialogInteractionProvider objects with the no-argument constructor; each get() yields a
 * distinct instance.
 */
package ru.telvolin.books.payment.subscription.ppc.providers;

import dagger.internal.Factory;

public final class DialogInteractionProvider_Factory implements Factory<DialogInteractionProvider> {
  @Override
  public DialogInteractionProvider get() {
    return newInstance();
  }

  /**
   * Returns the same factory on every call; the holder's class initialization builds it once, on
   * first use.
   */
  public static DialogInteractionProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DialogInteractionProvider newInstance() {
    return new DialogInteractionProvider();
  }

  private static final class InstanceHolder {
    private static final DialogInteractionProvider_Factory INSTANCE = new DialogInteractionProvider_Factory();
  }
}
