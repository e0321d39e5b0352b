/*
 * Creates PdfSettingsController instances from thirteen providers along the same two-step path:
 * the constructor and create only store the providers, and get() resolves them and forwards the
 * results to newInstance, which passes them in order to the controller. Besides the event and
 * observe providers, the inputs include a PdfSettingsApi, an AppComicsReaderData, a
 * DispatcherProvider and a BrightnessEventProducer. Nothing is cached, so each get() returns a new
 * controller.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.dispatcher.DispatcherProvider;
import ru.telvolin.books.reader.di.AppComicsReaderData;
import ru.telvolin.books.reader.di.api.PdfSettingsApi;
import ru.telvolin.books.reader.service.ppc.producers.BrightnessEventProducer;
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsActionProvider;
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PdfSettingsEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateObserveProvider;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

/**
 * Because Dagger's Factory is also a javax.inject.Provider, this object can be handed to code that
 * only knows Provider<PdfSettingsController>.
 */
public final class PdfSettingsController_Factory implements Factory<PdfSettingsController> {
  private final Provider<PdfSettingsEventProvider> pdfSettingsEventProvider;

  private final Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider;

  private final Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider;

  /**
   * Unlike most fields, this one and readerDataProvider supply an API or data object rather than
   * an event or observe provider. They are held and resolved in the same deferred way as the rest.
   */
  private final Provider<PdfSettingsApi> pdfSettingsApiProvider;

  private final Provider<ComicsCoroutineScope> readerScopeProvider;

  private final Provider<ReaderStateObserveProvider> readerStateObserveProvider;

  private final Provider<BaseSettingsEventProvider> baseSettingsEventProvider;

  private final Provider<PositionEventProvider> positionEventProvider;

  private final Provider<PositionObserveProvider> positionObserveProvider;

  /**
   * Yields an AppComicsReaderData, which newInstance receives as readerData; the "Provider" suffix
   * names the injection wrapper, not the type.
   */
  private final Provider<AppComicsReaderData> readerDataProvider;

  private final Provider<AppAnalyticsActionProvider> appAnalyticsActionProvider;

  /**
   * The DispatcherProvider is itself obtained through a javax.inject Provider. get() calls
   * Provider.get() to fetch it and passes that object on without calling anything on it.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<BrightnessEventProducer> brightnessEventProducerProvider;

  /**
   * Keeps the thirteen providers in parameter order. Nothing is resolved or validated here, so a
   * null provider fails, with a NullPointerException, only when get() runs.
   */
  public PdfSettingsController_Factory(Provider<PdfSettingsEventProvider> pdfSettingsEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider,
      Provider<PdfSettingsApi> pdfSettingsApiProvider,
      Provider<ComicsCoroutineScope> readerScopeProvider,
      Provider<ReaderStateObserveProvider> readerStateObserveProvider,
      Provider<BaseSettingsEventProvider> baseSettingsEventProvider,
      Provider<PositionEventProvider> positionEventProvider,
      Provider<PositionObserveProvider> positionObserveProvider,
      Provider<AppComicsReaderData> readerDataProvider,
      Provider<AppAnalyticsActionProvider> appAnalyticsActionProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<BrightnessEventProducer> brightnessEventProducerProvider) {
    this.pdfSettingsEventProvider = pdfSettingsEventProvider;
    this.bottomSheetStateEventProvider = bottomSheetStateEventProvider;
    this.bottomSheetStateObserveProvider = bottomSheetStateObserveProvider;
    this.pdfSettingsApiProvider = pdfSettingsApiProvider;
    this.readerScopeProvider = readerScopeProvider;
    this.readerStateObserveProvider = readerStateObserveProvider;
    this.baseSettingsEventProvider = baseSettingsEventProvider;
    this.positionEventProvider = positionEventProvider;
    this.positionObserveProvider = positionObserveProvider;
    this.readerDataProvider = readerDataProvider;
    this.appAnalyticsActionProvider = appAnalyticsActionProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.brightnessEventProducerProvider = brightnessEventProducerProvider;
  }

  /**
   * Resolves the providers left to right, matching the controller's parameter order. An exception
   * from any provider stops the chain before the later ones are called, and a fresh controller is
   * built on every successful call.
   */
  @Override
  public PdfSettingsController get() {
    return newInstance(pdfSettingsEventProvider.get(), bottomSheetStateEventProvider.get(), bottomSheetStateObserveProvider.get(), pdfSettingsApiProvider.get(), readerScopeProvider.get(), readerStateObserveProvider.get(), baseSettingsEventProvider.get(), positionEventProvider.get(), positionObserveProvider.get(), readerDataProvider.get(), appAnalyticsActionProvider.get(), dispatcherProvider.get(), brightnessEventProducerProvider.get());
  }

  /**
   * Does the same as calling the constructor; each call returns a new factory that shares no state
   * with the others.
   */
  public static PdfSettingsController_Factory create(
      Provider<PdfSettingsEventProvider> pdfSettingsEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider,
      Provider<PdfSettingsApi> pdfSettingsApiProvider,
      Provider<ComicsCoroutineScope> readerScopeProvider,
      Provider<ReaderStateObserveProvider> readerStateObserveProvider,
      Provider<BaseSettingsEventProvider> baseSettingsEventProvider,
      Provider<PositionEventProvider> positionEventProvider,
      Provider<PositionObserveProvider> positionObserveProvider,
      Provider<AppComicsReaderData> readerDataProvider,
      Provider<AppAnalyticsActionProvider> appAnalyticsActionProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<BrightnessEventProducer> brightnessEventProducerProvider) {
    return new PdfSettingsController_Factory(pdfSettingsEventProvider, bottomSheetStateEventProvider, bottomSheetStateObserveProvider, pdfSettingsApiProvider, readerScopeProvider, readerStateObserveProvider, baseSettingsEventProvider, positionEventProvider, positionObserveProvider, readerDataProvider, appAnalyticsActionProvider, dispatcherProvider, brightnessEventProducerProvider);
  }

  /**
   * Builds a controller directly from resolved dependencies without touching any provider. Every
   * parameter type differs from the others, so a reordered argument list is a compile error. Here
   * PositionEventProvider comes before PositionObserveProvider, the reverse of the command
   * controller's order.
   */
  public static PdfSettingsController newInstance(
      PdfSettingsEventProvider pdfSettingsEventProvider,
      BottomSheetStateEventProvider bottomSheetStateEventProvider,
      BottomSheetStateObserveProvider bottomSheetStateObserveProvider,
      PdfSettingsApi pdfSettingsApi, ComicsCoroutineScope readerScope,
      ReaderStateObserveProvider readerStateObserveProvider,
      BaseSettingsEventProvider baseSettingsEventProvider,
      PositionEventProvider positionEventProvider,
      PositionObserveProvider positionObserveProvider, AppComicsReaderData readerData,
      AppAnalyticsActionProvider appAnalyticsActionProvider, DispatcherProvider dispatcherProvider,
      BrightnessEventProducer brightnessEventProducer) {
    return new PdfSettingsController(pdfSettingsEventProvider, bottomSheetStateEventProvider, bottomSheetStateObserveProvider, pdfSettingsApi, readerScope, readerStateObserveProvider, baseSettingsEventProvider, positionEventProvider, positionObserveProvider, readerData, appAnalyticsActionProvider, dispatcherProvider, brightnessEventProducer);
  }
}
