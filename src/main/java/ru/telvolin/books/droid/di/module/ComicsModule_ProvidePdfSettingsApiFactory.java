/*
 * Builds PdfSettingsApi from PDF style settings and reader brightness settings by passing both to
 * ComicsModule.providePdfSettingsApi. get() resolves the two providers, styles first. The static
 * provide method then calls the module and throws a NullPointerException if it returns null.
 * create() only wraps the constructor.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.di.api.PdfSettingsApi;
import ru.telvolin.books.settings.PdfStylesSettings;
import ru.telvolin.books.settings.ReaderBrightnessSettings;

public final class ComicsModule_ProvidePdfSettingsApiFactory implements Factory<PdfSettingsApi> {
  private final ComicsModule module;

  private final Provider<PdfStylesSettings> pdfStylesSettingsProvider;

  private final Provider<ReaderBrightnessSettings> readerBrightnessSettingsProvider;

  public ComicsModule_ProvidePdfSettingsApiFactory(ComicsModule module,
      Provider<PdfStylesSettings> pdfStylesSettingsProvider,
      Provider<ReaderBrightnessSettings> readerBrightnessSettingsProvider) {
    this.module = module;
    this.pdfStylesSettingsProvider = pdfStylesSettingsProvider;
    this.readerBrightnessSettingsProvider = readerBrightnessSettingsProvider;
  }

  @Override
  public PdfSettingsApi get() {
    // Both settings objects are fetched from their providers on each call, and the styles provider
    // is asked first.
    return providePdfSettingsApi(module, pdfStylesSettingsProvider.get(), readerBrightnessSettingsProvider.get());
  }

  public static ComicsModule_ProvidePdfSettingsApiFactory create(ComicsModule module,
      Provider<PdfStylesSettings> pdfStylesSettingsProvider,
      Provider<ReaderBrightnessSettings> readerBrightnessSettingsProvider) {
    return new ComicsModule_ProvidePdfSettingsApiFactory(module, pdfStylesSettingsProvider, readerBrightnessSettingsProvider);
  }

  /**
   * The third parameter is a resolved ReaderBrightnessSettings value, not a Provider, and is
   * forwarded to the module as the second argument.
   */
  public static PdfSettingsApi providePdfSettingsApi(ComicsModule module,
      PdfStylesSettings pdfStylesSettings,
      ReaderBrightnessSettings readerBrightnessSettingsProvider) {
    return Preconditions.checkNotNullFromProvides(module.providePdfSettingsApi(pdfStylesSettings, readerBrightnessSettingsProvider));
  }
}
