/*
 * Creates CurrentTabIndexStateProducer objects with no inputs. The factory itself is a single
 * shared instance behind create(), while every get() builds a new producer through newInstance().
 */
package ru.telvolin.books.podcasts.parent.ppc.producers;

import dagger.internal.Factory;

public final class CurrentTabIndexStateProducer_Factory implements Factory<CurrentTabIndexStateProducer> {
  @Override
  public CurrentTabIndexStateProducer get() {
    return newInstance();
  }

  public static CurrentTabIndexStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentTabIndexStateProducer newInstance() {
    return new CurrentTabIndexStateProducer();
  }

  /**
   * INSTANCE is created when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final CurrentTabIndexStateProducer_Factory INSTANCE = new CurrentTabIndexStateProducer_Factory();
  }
}
