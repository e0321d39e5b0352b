/*
 * Produces the PdfAnalyticsApi through PdfReaderModule.providePdfAnalyticsApi, which receives four
 * analytics event sources: screen, login, reader and AppsFlyer events. AppsFlyerAnalyticEvents is
 * the same type that PaymentModule_ProvidePayAnalyticsEventFactory consumes, so both analytics
 * APIs draw on that event type. Providers are resolved only in get() and then passed to the static
 * method, which calls the module and rejects null.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents;
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents;
import ru.telvolin.books.pdf.api.PdfAnalyticsApi;

public final class PdfReaderModule_ProvidePdfAnalyticsApiFactory implements Factory<PdfAnalyticsApi> {
  private final PdfReaderModule module;

  private final Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider;

  private final Provider<LoginAnalyticEvents> loginAnalyticEventsProvider;

  private final Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider;

  private final Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider;

  /**
   * Stores the module and the four providers as given; creating the factory resolves none of the
   * event objects.
   */
  public PdfReaderModule_ProvidePdfAnalyticsApiFactory(PdfReaderModule module,
      Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider) {
    this.module = module;
    this.screenAnalyticEventsProvider = screenAnalyticEventsProvider;
    this.loginAnalyticEventsProvider = loginAnalyticEventsProvider;
    this.readerAnalyticEventsProvider = readerAnalyticEventsProvider;
    this.appsFlyerAnalyticEventsProvider = appsFlyerAnalyticEventsProvider;
  }

  /**
   * Each call resolves the screen, login, reader and AppsFlyer events in that order and asks the
   * module for a new PdfAnalyticsApi; this class caches no result.
   */
  @Override
  public PdfAnalyticsApi get() {
    return providePdfAnalyticsApi(module, screenAnalyticEventsProvider.get(), loginAnalyticEventsProvider.get(), readerAnalyticEventsProvider.get(), appsFlyerAnalyticEventsProvider.get());
  }

  public static PdfReaderModule_ProvidePdfAnalyticsApiFactory create(PdfReaderModule module,
      Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider) {
    return new PdfReaderModule_ProvidePdfAnalyticsApiFactory(module, screenAnalyticEventsProvider, loginAnalyticEventsProvider, readerAnalyticEventsProvider, appsFlyerAnalyticEventsProvider);
  }

  public static PdfAnalyticsApi providePdfAnalyticsApi(PdfReaderModule module,
      ScreenAnalyticEvents screenAnalyticEvents, LoginAnalyticEvents loginAnalyticEvents,
      ReaderAnalyticEvents readerAnalyticEvents,
      AppsFlyerAnalyticEvents appsFlyerAnalyticEvents) {
    // A null from the module throws NullPointerException, so a PdfAnalyticsApi returned from this
    // method is never null.
    return Preconditions.checkNotNullFromProvides(module.providePdfAnalyticsApi(screenAnalyticEvents, loginAnalyticEvents, readerAnalyticEvents, appsFlyerAnalyticEvents));
  }
}
