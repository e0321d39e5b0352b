/*
 * Provides SubscriptionOnBoardingDialogProducer objects to Dagger. The producer takes no
 * dependencies, so every create call shares one factory object, yet each get call still constructs
 * a new producer.
 */
package ru.telvolin.books.offer.ppc.producers;

import dagger.internal.Factory;

public final class SubscriptionOnBoardingDialogProducer_Factory implements Factory<SubscriptionOnBoardingDialogProducer> {
  @Override
  public SubscriptionOnBoardingDialogProducer get() {
    return newInstance();
  }

  public static SubscriptionOnBoardingDialogProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionOnBoardingDialogProducer newInstance() {
    return new SubscriptionOnBoardingDialogProducer();
  }

  /**
   * Lazy holder: the single factory is built when create first reads INSTANCE, and never again.
   */
  private static final class InstanceHolder {
    private static final SubscriptionOnBoardingDialogProducer_Factory INSTANCE = new SubscriptionOnBoardingDialogProducer_Factory();
  }
}
