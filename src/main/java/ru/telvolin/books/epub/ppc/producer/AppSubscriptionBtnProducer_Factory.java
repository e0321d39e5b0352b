/*
 * Supplies AppSubscriptionBtnProducer objects to Dagger through a single shared, stateless
 * factory, since the producer needs no dependencies.
 */
package ru.telvolin.books.epub.ppc.producer;

import dagger.internal.Factory;

public final class AppSubscriptionBtnProducer_Factory implements Factory<AppSubscriptionBtnProducer> {
  @Override
  public AppSubscriptionBtnProducer get() {
    return newInstance();
  }

  public static AppSubscriptionBtnProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppSubscriptionBtnProducer newInstance() {
    return new AppSubscriptionBtnProducer();
  }

  /**
   * The JVM initializes this holder on first access to INSTANCE, so the shared factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AppSubscriptionBtnProducer_Factory INSTANCE = new AppSubscriptionBtnProducer_Factory();
  }
}
