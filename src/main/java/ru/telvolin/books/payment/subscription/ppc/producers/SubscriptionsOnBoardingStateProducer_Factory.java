/*
 * Hands out SubscriptionsOnBoardingStateProducer instances with no dependencies; get() never
 * reuses one, so every caller receives its own producer.
 */
package ru.telvolin.books.payment.subscription.ppc.producers;

import dagger.internal.Factory;

public final class SubscriptionsOnBoardingStateProducer_Factory implements Factory<SubscriptionsOnBoardingStateProducer> {
  @Override
  public SubscriptionsOnBoardingStateProducer get() {
    return newInstance();
  }

  public static SubscriptionsOnBoardingStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionsOnBoardingStateProducer newInstance() {
    return new SubscriptionsOnBoardingStateProducer();
  }

  /**
   * Created when this holder is first loaded, which first happens inside create().
   */
  private static final class InstanceHolder {
    private static final SubscriptionsOnBoardingStateProducer_Factory INSTANCE = new SubscriptionsOnBoardingStateProducer_Factory();
  }
}
