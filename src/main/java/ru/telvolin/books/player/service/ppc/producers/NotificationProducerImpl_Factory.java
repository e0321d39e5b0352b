/*
 * Hands out NotificationProducerImpl objects through a stateless singleton factory. Separate get()
 * calls never return the same producer, since each one calls the constructor.
 */
package ru.telvolin.books.player.service.ppc.producers;

import dagger.internal.Factory;

public final class NotificationProducerImpl_Factory implements Factory<NotificationProducerImpl> {
  @Override
  public NotificationProducerImpl get() {
    return newInstance();
  }

  public static NotificationProducerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationProducerImpl newInstance() {
    return new NotificationProducerImpl();
  }

  /**
   * Holder idiom: the factory instance exists only after create() is first called, and the JVM
   * guarantees a single creation.
   */
  private static final class InstanceHolder {
    private static final NotificationProducerImpl_Factory INSTANCE = new NotificationProducerImpl_Factory();
  }
}
