/*
 * Supplies the SDK's event publisher by calling EventPublisher's no-argument constructor, so each
 * get() creates a new instance with its own empty replay buffer.
 */
package ru.telvolin.push.metrica;

import dagger.internal.Factory;

import javax.inject.Provider;


public final class EventPublisher_Factory implements Factory<PushSdkEventPublisher> {
  public EventPublisher_Factory() {

  }

  @Override
  public PushSdkEventPublisher get() {
    return newInstance();
  }

  public static EventPublisher_Factory create() {
    return new EventPublisher_Factory();
  }

  public static EventPublisher newInstance() {
    return new EventPublisher();
  }
}
