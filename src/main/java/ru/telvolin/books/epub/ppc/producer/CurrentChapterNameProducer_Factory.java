/*
 * Produces CurrentChapterNameProducer objects for Dagger with no dependencies, so a single factory
 * instance is shared via a lazily loaded holder class.
 */
package ru.telvolin.books.epub.ppc.producer;

import dagger.internal.Factory;

public final class CurrentChapterNameProducer_Factory implements Factory<CurrentChapterNameProducer> {
  @Override
  public CurrentChapterNameProducer get() {
    return newInstance();
  }

  public static CurrentChapterNameProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentChapterNameProducer newInstance() {
    // Nothing is passed or reused; every call constructs a new producer.
    return new CurrentChapterNameProducer();
  }

  private static final class InstanceHolder {
    private static final CurrentChapterNameProducer_Factory INSTANCE = new CurrentChapterNameProducer_Factory();
  }
}
