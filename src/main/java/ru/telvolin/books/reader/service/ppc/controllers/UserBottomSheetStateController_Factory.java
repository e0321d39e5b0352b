/*
 * Produces UserBottomSheetStateController objects from a bottom sheet state observer, a bottom
 * sheet event producer, a PDF settings observer and a catalog observer. get() resolves the four
 * providers afresh on every call and hands their values to newInstance, which calls the controller
 * constructor directly. The factory itself holds only the four final provider references, so it
 * can be reused to build any number of controllers.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.BottomSheetStateEventProducer;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.CatalogObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PdfSettingsObserveProvider;

public final class UserBottomSheetStateController_Factory implements Factory<UserBottomSheetStateController> {
  private final Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider;

  /**
   * Unlike the other three fields, this supplies a producer rather than an observe provider; its
   * value is the second constructor argument.
   */
  private final Provider<BottomSheetStateEventProducer> bottomSheetStateEventProducerProvider;

  private final Provider<PdfSettingsObserveProvider> pdfSettingsObserveProvider;

  private final Provider<CatalogObserveProvider> catalogObserveProvider;

  public UserBottomSheetStateController_Factory(
      Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider,
      Provider<BottomSheetStateEventProducer> bottomSheetStateEventProducerProvider,
      Provider<PdfSettingsObserveProvider> pdfSettingsObserveProvider,
      Provider<CatalogObserveProvider> catalogObserveProvider) {
    this.bottomSheetStateObserveProvider = bottomSheetStateObserveProvider;
    this.bottomSheetStateEventProducerProvider = bottomSheetStateEventProducerProvider;
    this.pdfSettingsObserveProvider = pdfSettingsObserveProvider;
    this.catalogObserveProvider = catalogObserveProvider;
  }

  @Override
  public UserBottomSheetStateController get() {
    // Providers are queried left to right, bottom sheet observer first and catalog observer last;
    // an exception in one leaves the later providers uncalled and no controller built.
    return newInstance(bottomSheetStateObserveProvider.get(), bottomSheetStateEventProducerProvider.get(), pdfSettingsObserveProvider.get(), catalogObserveProvider.get());
  }

  public static UserBottomSheetStateController_Factory create(
      Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider,
      Provider<BottomSheetStateEventProducer> bottomSheetStateEventProducerProvider,
      Provider<PdfSettingsObserveProvider> pdfSettingsObserveProvider,
      Provider<CatalogObserveProvider> catalogObserveProvider) {
    return new UserBottomSheetStateController_Factory(bottomSheetStateObserveProvider, bottomSheetStateEventProducerProvider, pdfSettingsObserveProvider, catalogObserveProvider);
  }

  public static UserBottomSheetStateController newInstance(
      BottomSheetStateObserveProvider bottomSheetStateObserveProvider,
      BottomSheetStateEventProducer bottomSheetStateEventProducer,
      PdfSettingsObserveProvider pdfSettingsObserveProvider,
      CatalogObserveProvider catalogObserveProvider) {
    // Used by get() and also callable directly when the four dependencies are already at hand.
    return new UserBottomSheetStateController(bottomSheetStateObserveProvider, bottomSheetStateEventProducer, pdfSettingsObserveProvider, catalogObserveProvider);
  }
}
