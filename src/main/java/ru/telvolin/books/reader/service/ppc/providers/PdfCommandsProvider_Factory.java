/*
 * Supplies PdfCommandsProvider objects: get() forwards to newInstance(), which runs the
 * no-argument constructor, and create() hands out one shared factory.
 */
package ru.telvolin.books.reader.service.ppc.providers;

import dagger.internal.Factory;

public final class PdfCommandsProvider_Factory implements Factory<PdfCommandsProvider> {
  @Override
  public PdfCommandsProvider get() {
    return newInstance();
  }

  public static PdfCommandsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PdfCommandsProvider newInstance() {
    return new PdfCommandsProvider();
  }

  /**
   * The JVM initializes this holder once, on first access, so no locking is needed.
   */
  private static final class InstanceHolder {
    private static final PdfCommandsProvider_Factory INSTANCE = new PdfCommandsProvider_Factory();
  }
}
