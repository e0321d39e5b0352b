/*
 * Produces a SchoolPdfAnalyticsApi from PdfReaderModule, feeding it a LoginAnalyticEvents and a
 * SchoolAnalyticEvents, each drawn from its own Provider. get() resolves both and passes them
 * through the static provideSchoolPdfAnalyticsApi, which makes the module call and refuses a null
 * result. Each get() repeats the whole step, with no instance kept between calls.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.school.SchoolAnalyticEvents;
import ru.telvolin.books.pdf.api.SchoolPdfAnalyticsApi;

public final class PdfReaderModule_ProvideSchoolPdfAnalyticsApiFactory implements Factory<SchoolPdfAnalyticsApi> {
  private final PdfReaderModule module;

  private final Provider<LoginAnalyticEvents> loginAnalyticEventsProvider;

  /**
   * This provider supplies SchoolAnalyticEvents, which becomes the second argument of the module
   * method.
   */
  private final Provider<SchoolAnalyticEvents> readerAnalyticEventsProvider;

  public PdfReaderModule_ProvideSchoolPdfAnalyticsApiFactory(PdfReaderModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<SchoolAnalyticEvents> readerAnalyticEventsProvider) {
    this.module = module;
    this.loginAnalyticEventsProvider = loginAnalyticEventsProvider;
    this.readerAnalyticEventsProvider = readerAnalyticEventsProvider;
  }

  @Override
  public SchoolPdfAnalyticsApi get() {
    // Following argument order, login events are resolved before school events. If the first
    // provider throws, the second is never asked.
    return provideSchoolPdfAnalyticsApi(module, loginAnalyticEventsProvider.get(), readerAnalyticEventsProvider.get());
  }

  public static PdfReaderModule_ProvideSchoolPdfAnalyticsApiFactory create(PdfReaderModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<SchoolAnalyticEvents> readerAnalyticEventsProvider) {
    return new PdfReaderModule_ProvideSchoolPdfAnalyticsApiFactory(module, loginAnalyticEventsProvider, readerAnalyticEventsProvider);
  }

  /**
   * Static variant for callers that already hold both event objects. It throws a
   * NullPointerException if the module hands back null.
   */
  public static SchoolPdfAnalyticsApi provideSchoolPdfAnalyticsApi(PdfReaderModule instance,
      LoginAnalyticEvents loginAnalyticEvents, SchoolAnalyticEvents readerAnalyticEvents) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchoolPdfAnalyticsApi(loginAnalyticEvents, readerAnalyticEvents));
  }
}
