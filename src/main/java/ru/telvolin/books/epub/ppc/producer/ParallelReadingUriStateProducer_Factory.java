/*
 * Hands Dagger a new ParallelReadingUriStateProducer on every get(), built from its no-argument
 * constructor.
 */
package ru.telvolin.books.epub.ppc.producer;

import dagger.internal.Factory;

public final class ParallelReadingUriStateProducer_Factory implements Factory<ParallelReadingUriStateProducer> {
  @Override
  public ParallelReadingUriStateProducer get() {
    return newInstance();
  }

  public static ParallelReadingUriStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParallelReadingUriStateProducer newInstance() {
    return new ParallelReadingUriStateProducer();
  }

  /**
   * Lazy holder: the single factory is created on the first create() call and reused for all later
   * ones.
   */
  private static final class InstanceHolder {
    private static final ParallelReadingUriStateProducer_Factory INSTANCE = new ParallelReadingUriStateProducer_Factory();
  }
}
