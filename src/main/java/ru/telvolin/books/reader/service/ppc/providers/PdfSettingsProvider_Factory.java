/*
 * Produces a new PdfSettingsProvider on each get() call; because the factory has no fields,
 * create() returns one shared instance.
 */
package ru.telvolin.books.reader.service.ppc.providers;

import dagger.internal.Factory;

public final class PdfSettingsProvider_Factory implements Factory<PdfSettingsProvider> {
  @Override
  public PdfSettingsProvider get() {
    return newInstance();
  }

  public static PdfSettingsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PdfSettingsProvider newInstance() {
    return new PdfSettingsProvider();
  }

  /**
   * Lazily created, once, by class initialization of this nested class.
   */
  private static final class InstanceHolder {
    private static final PdfSettingsProvider_Factory INSTANCE = new PdfSettingsProvider_Factory();
  }
}
