/*
 * Provides ParallelReadingDialogStateProducerImpl objects to Dagger; the implementation class
 * takes no constructor arguments, so the factory itself is shared as one lazily built instance.
 */
package ru.telvolin.books.epub.ppc.producer;

import dagger.internal.Factory;

public final class ParallelReadingDialogStateProducerImpl_Factory implements Factory<ParallelReadingDialogStateProducerImpl> {
  @Override
  public ParallelReadingDialogStateProducerImpl get() {
    return newInstance();
  }

  public static ParallelReadingDialogStateProducerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Constructs the concrete Impl type directly, with a new object on every call.
   */
  public static ParallelReadingDialogStateProducerImpl newInstance() {
    return new ParallelReadingDialogStateProducerImpl();
  }

  private static final class InstanceHolder {
    private static final ParallelReadingDialogStateProducerImpl_Factory INSTANCE = new ParallelReadingDialogStateProducerImpl_Factory();
  }
}
