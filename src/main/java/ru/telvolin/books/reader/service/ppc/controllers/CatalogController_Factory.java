/*
 * Produces CatalogController instances by keeping eight dependencies behind Providers and
 * resolving them only in get(). get() calls every Provider once, in field order, and forwards the
 * results to newInstance(), which calls the CatalogController constructor; create() is the static
 * way to build the factory itself. Nothing is memoized, so repeated get() calls yield separate
 * controllers that share a dependency only if a Provider returns the same object each time.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsActionProvider;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.CatalogEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.MenuStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

public final class CatalogController_Factory implements Factory<CatalogController> {
  /**
   * Field order matches the CatalogController constructor: position observer first and analytics
   * action provider last.
   */
  private final Provider<PositionObserveProvider> positionObserveProvider;

  private final Provider<CatalogEventProvider> catalogEventProvider;

  /**
   * Supplies the ComicsCoroutineScope, which the controller receives as readerScope, its third
   * argument.
   */
  private final Provider<ComicsCoroutineScope> readerScopeProvider;

  private final Provider<MenuStateEventProvider> menuStateEventProvider;

  private final Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider;

  /**
   * Supplies the MediaContentWithAuthors passed sixth, between the bottom sheet state and PDF
   * command providers.
   */
  private final Provider<MediaContentWithAuthors> contentProvider;

  private final Provider<PdfCommandsEventProvider> pdfCommandsEventProvider;

  private final Provider<AppAnalyticsActionProvider> appAnalyticsActionProvider;

  /**
   * Stores the Providers unresolved, so creating the factory performs no lookups.
   */
  public CatalogController_Factory(Provider<PositionObserveProvider> positionObserveProvider,
      Provider<CatalogEventProvider> catalogEventProvider,
      Provider<ComicsCoroutineScope> readerScopeProvider,
      Provider<MenuStateEventProvider> menuStateEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<PdfCommandsEventProvider> pdfCommandsEventProvider,
      Provider<AppAnalyticsActionProvider> appAnalyticsActionProvider) {
    this.positionObserveProvider = positionObserveProvider;
    this.catalogEventProvider = catalogEventProvider;
    this.readerScopeProvider = readerScopeProvider;
    this.menuStateEventProvider = menuStateEventProvider;
    this.bottomSheetStateEventProvider = bottomSheetStateEventProvider;
    this.contentProvider = contentProvider;
    this.pdfCommandsEventProvider = pdfCommandsEventProvider;
    this.appAnalyticsActionProvider = appAnalyticsActionProvider;
  }

  /**
   * Resolves positionObserveProvider first and appAnalyticsActionProvider last. An exception from
   * any Provider propagates, later Providers are skipped, and no controller is built.
   */
  @Override
  public CatalogController get() {
    return newInstance(positionObserveProvider.get(), catalogEventProvider.get(), readerScopeProvider.get(), menuStateEventProvider.get(), bottomSheetStateEventProvider.get(), contentProvider.get(), pdfCommandsEventProvider.get(), appAnalyticsActionProvider.get());
  }

  /**
   * Static factory method that passes the eight Providers unchanged to the constructor.
   */
  public static CatalogController_Factory create(
      javax.inject.Provider<PositionObserveProvider> positionObserveProvider,
      javax.inject.Provider<CatalogEventProvider> catalogEventProvider,
      javax.inject.Provider<ComicsCoroutineScope> readerScopeProvider,
      javax.inject.Provider<MenuStateEventProvider> menuStateEventProvider,
      javax.inject.Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      javax.inject.Provider<MediaContentWithAuthors> contentProvider,
      javax.inject.Provider<PdfCommandsEventProvider> pdfCommandsEventProvider,
      javax.inject.Provider<AppAnalyticsActionProvider> appAnalyticsActionProvider) {
    return new CatalogController_Factory(positionObserveProvider, catalogEventProvider, readerScopeProvider, menuStateEventProvider, bottomSheetStateEventProvider, contentProvider, pdfCommandsEventProvider, appAnalyticsActionProvider);
  }

  /**
   * Direct construction path for callers that already hold the eight dependencies. Distinct
   * parameter types mean a swapped argument is a compile error.
   */
  public static CatalogController newInstance(PositionObserveProvider positionObserveProvider,
      CatalogEventProvider catalogEventProvider, ComicsCoroutineScope readerScope,
      MenuStateEventProvider menuStateEventProvider,
      BottomSheetStateEventProvider bottomSheetStateEventProvider, MediaContentWithAuthors content,
      PdfCommandsEventProvider pdfCommandsEventProvider,
      AppAnalyticsActionProvider appAnalyticsActionProvider) {
    return new CatalogController(positionObserveProvider, catalogEventProvider, readerScope, menuStateEventProvider, bottomSheetStateEventProvider, content, pdfCommandsEventProvider, appAnalyticsActionProvider);
  }
}
