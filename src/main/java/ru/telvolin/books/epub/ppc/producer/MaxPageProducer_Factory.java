/*
 * Supplies new MaxPageProducer instances to Dagger from one shared, stateless factory.
 */
package ru.telvolin.books.epub.ppc.producer;

import dagger.internal.Factory;

public final class MaxPageProducer_Factory implements Factory<MaxPageProducer> {
  @Override
  public MaxPageProducer get() {
    // Each call goes through newInstance and constructs another producer; no result is cached.
    return newInstance();
  }

  public static MaxPageProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MaxPageProducer newInstance() {
    return new MaxPageProducer();
  }

  private static final class InstanceHolder {
    private static final MaxPageProducer_Factory INSTANCE = new MaxPageProducer_Factory();
  }
}
