/*
 * Creates UserCatalogController instances from eight dependencies: a position observer, event
 * sources for catalog, menu state, bottom sheet and PDF commands, a coroutine scope, the user's
 * book and the analytics API. All eight arrive as providers, which the constructor or create keep
 * unchanged and which are resolved only inside get(). get() fetches one value per provider, in
 * constructor order, and passes them to newInstance. newInstance is the only caller of the
 * controller constructor in this factory.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.book.UserBook;
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.CatalogEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.MenuStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

public final class UserCatalogController_Factory implements Factory<UserCatalogController> {
  private final Provider<PositionObserveProvider> positionObserveProvider;

  private final Provider<CatalogEventProvider> catalogEventProvider;

  /**
   * Supplies the coroutine scope given to the controller as its third argument; how long that
   * scope lives is governed by the provider's binding, not by this factory.
   */
  private final Provider<ComicsCoroutineScope> readerScopeProvider;

  private final Provider<MenuStateEventProvider> menuStateEventProvider;

  private final Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider;

  /**
   * Supplies the UserBook passed as the sixth constructor argument; unlike the read-service and
   * subscription factories, content here is a UserBook rather than MediaContentWithAuthors.
   */
  private final Provider<UserBook> contentProvider;

  /**
   * Supplies the PDF command event source, seventh in constructor order.
   */
  private final Provider<PdfCommandsEventProvider> pdfCommandsEventProvider;

  private final Provider<ComicsReaderAnalyticsApi> analyticsApiProvider;

  public UserCatalogController_Factory(Provider<PositionObserveProvider> positionObserveProvider,
      Provider<CatalogEventProvider> catalogEventProvider,
      Provider<ComicsCoroutineScope> readerScopeProvider,
      Provider<MenuStateEventProvider> menuStateEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<UserBook> contentProvider,
      Provider<PdfCommandsEventProvider> pdfCommandsEventProvider,
      Provider<ComicsReaderAnalyticsApi> analyticsApiProvider) {
    this.positionObserveProvider = positionObserveProvider;
    this.catalogEventProvider = catalogEventProvider;
    this.readerScopeProvider = readerScopeProvider;
    this.menuStateEventProvider = menuStateEventProvider;
    this.bottomSheetStateEventProvider = bottomSheetStateEventProvider;
    this.contentProvider = contentProvider;
    this.pdfCommandsEventProvider = pdfCommandsEventProvider;
    this.analyticsApiProvider = analyticsApiProvider;
  }

  @Override
  public UserCatalogController get() {
    // Eight providers are called in sequence on every invocation. With no caching, each call
    // yields a distinct controller, and any provider exception stops construction after the
    // earlier providers have already run.
    return newInstance(positionObserveProvider.get(), catalogEventProvider.get(), readerScopeProvider.get(), menuStateEventProvider.get(), bottomSheetStateEventProvider.get(), contentProvider.get(), pdfCommandsEventProvider.get(), analyticsApiProvider.get());
  }

  public static UserCatalogController_Factory create(
      Provider<PositionObserveProvider> positionObserveProvider,
      Provider<CatalogEventProvider> catalogEventProvider,
      Provider<ComicsCoroutineScope> readerScopeProvider,
      Provider<MenuStateEventProvider> menuStateEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<UserBook> contentProvider,
      Provider<PdfCommandsEventProvider> pdfCommandsEventProvider,
      Provider<ComicsReaderAnalyticsApi> analyticsApiProvider) {
    return new UserCatalogController_Factory(positionObserveProvider, catalogEventProvider, readerScopeProvider, menuStateEventProvider, bottomSheetStateEventProvider, contentProvider, pdfCommandsEventProvider, analyticsApiProvider);
  }

  public static UserCatalogController newInstance(
      PositionObserveProvider positionObserveProvider, CatalogEventProvider catalogEventProvider,
      ComicsCoroutineScope readerScope, MenuStateEventProvider menuStateEventProvider,
      BottomSheetStateEventProvider bottomSheetStateEventProvider, UserBook content,
      PdfCommandsEventProvider pdfCommandsEventProvider, ComicsReaderAnalyticsApi analyticsApi) {
    // Every parameter type is distinct, so the positional mapping onto the constructor is enforced
    // at compile time rather than by convention.
    return new UserCatalogController(positionObserveProvider, catalogEventProvider, readerScope, menuStateEventProvider, bottomSheetStateEventProvider, content, pdfCommandsEventProvider, analyticsApi);
  }
}
