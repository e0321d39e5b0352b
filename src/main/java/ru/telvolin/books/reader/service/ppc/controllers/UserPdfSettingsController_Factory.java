/*
 * Builds UserPdfSettingsController objects under Dagger's Factory contract from eleven injected
 * Provider handles. The constructor or create stores the providers once. Each get() resolves all
 * eleven and passes them in a fixed order to newInstance, which calls the controller's
 * constructor. For both bottom-sheet state and position, the controller receives an event provider
 * and an observe provider. It also gets PDF settings and analytics APIs, a ComicsCoroutineScope
 * and a BrightnessEventProducer.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi;
import ru.telvolin.books.reader.di.api.PdfSettingsApi;
import ru.telvolin.books.reader.service.ppc.producers.BrightnessEventProducer;
import ru.telvolin.books.reader.service.ppc.providers.BaseSettingsEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PdfSettingsEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateObserveProvider;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

/**
 * All of its state is the eleven final provider fields, which are written once in the constructor
 * and only read afterwards.
 */
public final class UserPdfSettingsController_Factory implements Factory<UserPdfSettingsController> {
  private final Provider<PdfSettingsEventProvider> pdfSettingsEventProvider;

  /**
   * Paired with bottomSheetStateObserveProvider below, so the controller gets both an event type
   * and an observe type for bottom-sheet state.
   */
  private final Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider;

  private final Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider;

  private final Provider<PdfSettingsApi> pdfSettingsApiProvider;

  private final Provider<ComicsCoroutineScope> readerScopeProvider;

  private final Provider<ReaderStateObserveProvider> readerStateObserveProvider;

  private final Provider<BaseSettingsEventProvider> baseSettingsEventProvider;

  private final Provider<ComicsReaderAnalyticsApi> analyticsApiProvider;

  /**
   * Paired with positionObserveProvider. As with bottom-sheet state, both an event type and an
   * observe type for position reach the controller.
   */
  private final Provider<PositionEventProvider> positionEventProvider;

  private final Provider<PositionObserveProvider> positionObserveProvider;

  private final Provider<BrightnessEventProducer> brightnessEventProducerProvider;

  /**
   * The parameters are in the order that get() later passes values on, which also matches
   * newInstance and the controller's constructor.
   */
  public UserPdfSettingsController_Factory(
      Provider<PdfSettingsEventProvider> pdfSettingsEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider,
      Provider<PdfSettingsApi> pdfSettingsApiProvider,
      Provider<ComicsCoroutineScope> readerScopeProvider,
      Provider<ReaderStateObserveProvider> readerStateObserveProvider,
      Provider<BaseSettingsEventProvider> baseSettingsEventProvider,
      Provider<ComicsReaderAnalyticsApi> analyticsApiProvider,
      Provider<PositionEventProvider> positionEventProvider,
      Provider<PositionObserveProvider> positionObserveProvider,
      Provider<BrightnessEventProducer> brightnessEventProducerProvider) {
    this.pdfSettingsEventProvider = pdfSettingsEventProvider;
    this.bottomSheetStateEventProvider = bottomSheetStateEventProvider;
    this.bottomSheetStateObserveProvider = bottomSheetStateObserveProvider;
    this.pdfSettingsApiProvider = pdfSettingsApiProvider;
    this.readerScopeProvider = readerScopeProvider;
    this.readerStateObserveProvider = readerStateObserveProvider;
    this.baseSettingsEventProvider = baseSettingsEventProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.positionEventProvider = positionEventProvider;
    this.positionObserveProvider = positionObserveProvider;
    this.brightnessEventProducerProvider = brightnessEventProducerProvider;
  }

  /**
   * Makes eleven provider calls, left to right, followed by one constructor call, so a new
   * controller results each time. If the fourth provider, pdfSettingsApiProvider, throws, the
   * remaining seven are never asked and nothing is built.
   */
  @Override
  public UserPdfSettingsController get() {
    return newInstance(pdfSettingsEventProvider.get(), bottomSheetStateEventProvider.get(), bottomSheetStateObserveProvider.get(), pdfSettingsApiProvider.get(), readerScopeProvider.get(), readerStateObserveProvider.get(), baseSettingsEventProvider.get(), analyticsApiProvider.get(), positionEventProvider.get(), positionObserveProvider.get(), brightnessEventProducerProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same eleven parameters in the same order.
   */
  public static UserPdfSettingsController_Factory create(
      Provider<PdfSettingsEventProvider> pdfSettingsEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider,
      Provider<PdfSettingsApi> pdfSettingsApiProvider,
      Provider<ComicsCoroutineScope> readerScopeProvider,
      Provider<ReaderStateObserveProvider> readerStateObserveProvider,
      Provider<BaseSettingsEventProvider> baseSettingsEventProvider,
      Provider<ComicsReaderAnalyticsApi> analyticsApiProvider,
      Provider<PositionEventProvider> positionEventProvider,
      Provider<PositionObserveProvider> positionObserveProvider,
      Provider<BrightnessEventProducer> brightnessEventProducerProvider) {
    return new UserPdfSettingsController_Factory(pdfSettingsEventProvider, bottomSheetStateEventProvider, bottomSheetStateObserveProvider, pdfSettingsApiProvider, readerScopeProvider, readerStateObserveProvider, baseSettingsEventProvider, analyticsApiProvider, positionEventProvider, positionObserveProvider, brightnessEventProducerProvider);
  }

  /**
   * Forwards its eleven arguments by position to UserPdfSettingsController's constructor, with no
   * null checks or conversion. All eleven parameter types are distinct, so swapping two arguments
   * fails to compile. Any change to the constructor's order must still be copied here, in get()
   * and in create.
   */
  public static UserPdfSettingsController newInstance(
      PdfSettingsEventProvider pdfSettingsEventProvider,
      BottomSheetStateEventProvider bottomSheetStateEventProvider,
      BottomSheetStateObserveProvider bottomSheetStateObserveProvider,
      PdfSettingsApi pdfSettingsApi, ComicsCoroutineScope readerScope,
      ReaderStateObserveProvider readerStateObserveProvider,
      BaseSettingsEventProvider baseSettingsEventProvider,
      ComicsReaderAnalyticsApi analyticsApi, PositionEventProvider positionEventProvider,
      PositionObserveProvider positionObserveProvider,
      BrightnessEventProducer brightnessEventProducer) {
    return new UserPdfSettingsController(pdfSettingsEventProvider, bottomSheetStateEventProvider, bottomSheetStateObserveProvider, pdfSettingsApi, readerScope, readerStateObserveProvider, baseSettingsEventProvider, analyticsApi, positionEventProvider, positionObserveProvider, brightnessEventProducer);
  }
}
