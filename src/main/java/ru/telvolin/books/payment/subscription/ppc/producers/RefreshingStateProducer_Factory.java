/*
 * Supplies RefreshingStateProducer objects: get() delegates to newInstance(), which calls the
 * no-argument constructor every time, so results share no state.
 */
package ru.telvolin.books.payment.subscription.ppc.producers;

import dagger.internal.Factory;

public final class RefreshingStateProducer_Factory implements Factory<RefreshingStateProducer> {
  @Override
  public RefreshingStateProducer get() {
    return newInstance();
  }

  /**
   * Always the same factory, built when InstanceHolder is first loaded.
   */
  public static RefreshingStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RefreshingStateProducer newInstance() {
    return new RefreshingStateProducer();
  }

  private static final class InstanceHolder {
    private static final RefreshingStateProducer_Factory INSTANCE = new RefreshingStateProducer_Factory();
  }
}
