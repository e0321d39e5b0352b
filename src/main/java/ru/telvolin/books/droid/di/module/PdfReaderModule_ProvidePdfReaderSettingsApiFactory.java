/*
 * Builds a PdfReaderSettingsApi by handing a ReaderSettings from its provider to
 * PdfReaderModule.providePdfReaderSettingsApi. Every get() resolves the provider and runs the
 * module method anew, and a null result from the module raises a NullPointerException instead of
 * being returned.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.pdf.api.PdfReaderSettingsApi;
import ru.telvolin.books.settings.ReaderSettings;

public final class PdfReaderModule_ProvidePdfReaderSettingsApiFactory implements Factory<PdfReaderSettingsApi> {
  private final PdfReaderModule module;

  private final Provider<ReaderSettings> readerSettingsProvider;

  public PdfReaderModule_ProvidePdfReaderSettingsApiFactory(PdfReaderModule module,
      Provider<ReaderSettings> readerSettingsProvider) {
    this.module = module;
    this.readerSettingsProvider = readerSettingsProvider;
  }

  @Override
  public PdfReaderSettingsApi get() {
    // ReaderSettings is fetched here at call time, not in the constructor, so building the factory
    // never touches the settings provider.
    return providePdfReaderSettingsApi(module, readerSettingsProvider.get());
  }

  public static PdfReaderModule_ProvidePdfReaderSettingsApiFactory create(PdfReaderModule module,
      Provider<ReaderSettings> readerSettingsProvider) {
    return new PdfReaderModule_ProvidePdfReaderSettingsApiFactory(module, readerSettingsProvider);
  }

  /**
   * Static entry point for a caller that already holds a ReaderSettings; the same null rejection
   * applies.
   */
  public static PdfReaderSettingsApi providePdfReaderSettingsApi(PdfReaderModule instance,
      ReaderSettings readerSettings) {
    return Preconditions.checkNotNullFromProvides(instance.providePdfReaderSettingsApi(readerSettings));
  }
}
