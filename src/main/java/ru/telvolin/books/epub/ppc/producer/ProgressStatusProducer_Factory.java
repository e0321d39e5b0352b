/*
 * Builds ProgressStatusProducer objects for Dagger using the producer's no-argument constructor
 * and no stored state.
 */
package ru.telvolin.books.epub.ppc.producer;

import dagger.internal.Factory;

public final class ProgressStatusProducer_Factory implements Factory<ProgressStatusProducer> {
  @Override
  public ProgressStatusProducer get() {
    return newInstance();
  }

  public static ProgressStatusProducer_Factory create() {
    // Hands back the shared holder instance; calling create() twice yields the same factory.
    return InstanceHolder.INSTANCE;
  }

  public static ProgressStatusProducer newInstance() {
    return new ProgressStatusProducer();
  }

  private static final class InstanceHolder {
    private static final ProgressStatusProducer_Factory INSTANCE = new ProgressStatusProducer_Factory();
  }
}
