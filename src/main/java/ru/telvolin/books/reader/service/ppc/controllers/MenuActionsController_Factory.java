/*
 * Builds MenuActionsController instances by holding seventeen javax.inject providers, one per
 * constructor dependency. They cover the reader coroutine scope, an actions event producer, bottom
 * sheet and reader state sources, the download and input APIs, a ComposeClew, the content, PDF
 * command and bookmark sources, and PdfBookmarksService. The constructor and create only store the
 * providers. get resolves each one once per call, in parameter order, and forwards the values to
 * newInstance, which is the only caller of the controller constructor.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.PdfBookmarksService;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi;
import ru.telvolin.books.reader.di.api.DownloadServiceApi;
import ru.telvolin.books.reader.service.ppc.producers.ActionsEventProducer;
import ru.telvolin.books.reader.service.ppc.providers.BaseActionsEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.BookmarksEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.BookmarksObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.FullObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.MenuStateActionProvider;
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateObserveProvider;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

public final class MenuActionsController_Factory implements Factory<MenuActionsController> {
  /**
   * Only one coroutine scope is injected here, unlike the end dialog factory, and it comes first
   * in every parameter list.
   */
  private final Provider<ComicsCoroutineScope> readerScopeProvider;

  private final Provider<ActionsEventProducer> actionsEventProducerProvider;

  /**
   * Several fields pair an Event provider with an Observe provider of a related name. Each is a
   * separate type and maps to its own constructor parameter.
   */
  private final Provider<BaseActionsEventProvider> baseActionsEventProvider;

  private final Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider;

  private final Provider<ReaderStateObserveProvider> readerStateObserveProvider;

  private final Provider<DownloadServiceApi> downloadServiceApiProvider;

  private final Provider<ComicsReaderInputApi> comicsReaderInputApiProvider;

  /**
   * The ComposeClew is passed through unchanged; the factory never inspects it.
   */
  private final Provider<ComposeClew> clewProvider;

  /**
   * Content sits ninth, between clewProvider and pdfCommandsEventProvider. Keeping that position
   * matters because the constructor, create, get and newInstance all forward arguments by
   * position.
   */
  private final Provider<MediaContentWithAuthors> contentProvider;

  private final Provider<PdfCommandsEventProvider> pdfCommandsEventProvider;

  private final Provider<FullObserveProvider> fullObserveProvider;

  private final Provider<PositionObserveProvider> positionObserveProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  private final Provider<MenuStateActionProvider> menuStateActionProvider;

  /**
   * bookmarksEventProvider and bookmarksObserveProvider are distinct types, so swapping them fails
   * to type-check. They must still follow the order of the MenuActionsController constructor.
   */
  private final Provider<BookmarksEventProvider> bookmarksEventProvider;

  private final Provider<BookmarksObserveProvider> bookmarksObserveProvider;

  /**
   * PdfBookmarksService comes from the core manager package rather than the ppc providers and is
   * last in every parameter list.
   */
  private final Provider<PdfBookmarksService> pdfBookmarksServiceProvider;

  public MenuActionsController_Factory(Provider<ComicsCoroutineScope> readerScopeProvider,
      Provider<ActionsEventProducer> actionsEventProducerProvider,
      Provider<BaseActionsEventProvider> baseActionsEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<ReaderStateObserveProvider> readerStateObserveProvider,
      Provider<DownloadServiceApi> downloadServiceApiProvider,
      Provider<ComicsReaderInputApi> comicsReaderInputApiProvider,
      Provider<ComposeClew> clewProvider, Provider<MediaContentWithAuthors> contentProvider,
      Provider<PdfCommandsEventProvider> pdfCommandsEventProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<PositionObserveProvider> positionObserveProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<MenuStateActionProvider> menuStateActionProvider,
      Provider<BookmarksEventProvider> bookmarksEventProvider,
      Provider<BookmarksObserveProvider> bookmarksObserveProvider,
      Provider<PdfBookmarksService> pdfBookmarksServiceProvider) {
    // Stores the providers without resolving them or checking them for null. A null provider shows
    // up only later, as a NullPointerException inside get.
    this.readerScopeProvider = readerScopeProvider;
    this.actionsEventProducerProvider = actionsEventProducerProvider;
    this.baseActionsEventProvider = baseActionsEventProvider;
    this.bottomSheetStateEventProvider = bottomSheetStateEventProvider;
    this.readerStateObserveProvider = readerStateObserveProvider;
    this.downloadServiceApiProvider = downloadServiceApiProvider;
    this.comicsReaderInputApiProvider = comicsReaderInputApiProvider;
    this.clewProvider = clewProvider;
    this.contentProvider = contentProvider;
    this.pdfCommandsEventProvider = pdfCommandsEventProvider;
    this.fullObserveProvider = fullObserveProvider;
    this.positionObserveProvider = positionObserveProvider;
    this.loginObserveProvider = loginObserveProvider;
    this.menuStateActionProvider = menuStateActionProvider;
    this.bookmarksEventProvider = bookmarksEventProvider;
    this.bookmarksObserveProvider = bookmarksObserveProvider;
    this.pdfBookmarksServiceProvider = pdfBookmarksServiceProvider;
  }

  @Override
  public MenuActionsController get() {
    // Arguments evaluate left to right, so readerScopeProvider is asked first and
    // pdfBookmarksServiceProvider last. An exception from any provider stops the chain and no
    // controller is created. Whether dependency objects are shared between calls depends on each
    // provider's binding.
    return newInstance(readerScopeProvider.get(), actionsEventProducerProvider.get(), baseActionsEventProvider.get(), bottomSheetStateEventProvider.get(), readerStateObserveProvider.get(), downloadServiceApiProvider.get(), comicsReaderInputApiProvider.get(), clewProvider.get(), contentProvider.get(), pdfCommandsEventProvider.get(), fullObserveProvider.get(), positionObserveProvider.get(), loginObserveProvider.get(), menuStateActionProvider.get(), bookmarksEventProvider.get(), bookmarksObserveProvider.get(), pdfBookmarksServiceProvider.get());
  }

  /**
   * Static twin of the constructor, with the same seventeen parameters in the same order.
   */
  public static MenuActionsController_Factory create(
      Provider<ComicsCoroutineScope> readerScopeProvider,
      Provider<ActionsEventProducer> actionsEventProducerProvider,
      Provider<BaseActionsEventProvider> baseActionsEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<ReaderStateObserveProvider> readerStateObserveProvider,
      Provider<DownloadServiceApi> downloadServiceApiProvider,
      Provider<ComicsReaderInputApi> comicsReaderInputApiProvider,
      Provider<ComposeClew> clewProvider, Provider<MediaContentWithAuthors> contentProvider,
      Provider<PdfCommandsEventProvider> pdfCommandsEventProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<PositionObserveProvider> positionObserveProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<MenuStateActionProvider> menuStateActionProvider,
      Provider<BookmarksEventProvider> bookmarksEventProvider,
      Provider<BookmarksObserveProvider> bookmarksObserveProvider,
      Provider<PdfBookmarksService> pdfBookmarksServiceProvider) {
    return new MenuActionsController_Factory(readerScopeProvider, actionsEventProducerProvider, baseActionsEventProvider, bottomSheetStateEventProvider, readerStateObserveProvider, downloadServiceApiProvider, comicsReaderInputApiProvider, clewProvider, contentProvider, pdfCommandsEventProvider, fullObserveProvider, positionObserveProvider, loginObserveProvider, menuStateActionProvider, bookmarksEventProvider, bookmarksObserveProvider, pdfBookmarksServiceProvider);
  }

  /**
   * Accepts already resolved values, so a controller can be built without any providers. It
   * forwards them by position to the MenuActionsController constructor, so its parameter order
   * must track that constructor.
   */
  public static MenuActionsController newInstance(ComicsCoroutineScope readerScope,
      ActionsEventProducer actionsEventProducer, BaseActionsEventProvider baseActionsEvent,
      BottomSheetStateEventProvider bottomSheetStateEvent,
      ReaderStateObserveProvider readerStateObserve, DownloadServiceApi downloadServiceApi,
      ComicsReaderInputApi comicsReaderInputApi, ComposeClew clew,
      MediaContentWithAuthors content, PdfCommandsEventProvider pdfCommandsEvent,
      FullObserveProvider fullObserve, PositionObserveProvider positionObserve,
      LoginObserveProvider loginObserve, MenuStateActionProvider menuStateAction,
      BookmarksEventProvider bookmarksEvent, BookmarksObserveProvider bookmarksObserve,
      PdfBookmarksService pdfBookmarksService) {
    // Always creates a new controller; no instance is cached here.
    return new MenuActionsController(readerScope, actionsEventProducer, baseActionsEvent, bottomSheetStateEvent, readerStateObserve, downloadServiceApi, comicsReaderInputApi, clew, content, pdfCommandsEvent, fullObserve, positionObserve, loginObserve, menuStateAction, bookmarksEvent, bookmarksObserve, pdfBookmarksService);
  }
}
