/*
 * Creates PdfCommandsProducer objects on demand: get() calls newInstance(), which runs the
 * no-argument constructor, and create() returns a shared factory.
 */
package ru.telvolin.books.reader.service.ppc.producers;

import dagger.internal.Factory;

public final class PdfCommandsProducer_Factory implements Factory<PdfCommandsProducer> {
  @Override
  public PdfCommandsProducer get() {
    return newInstance();
  }

  public static PdfCommandsProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PdfCommandsProducer newInstance() {
    return new PdfCommandsProducer();
  }

  /**
   * The holder class gives lazy, once-only construction of the shared factory.
   */
  private static final class InstanceHolder {
    private static final PdfCommandsProducer_Factory INSTANCE = new PdfCommandsProducer_Factory();
  }
}
