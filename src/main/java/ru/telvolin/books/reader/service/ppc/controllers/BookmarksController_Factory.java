/*
 * Supplies BookmarksController instances by holding eight Providers and resolving them only when a
 * controller is requested. The constructor or create() stores the Providers, and get() calls each
 * one once and passes the values in constructor order to newInstance(), which invokes the
 * BookmarksController constructor. Nothing is cached here, so every get() returns a new
 * controller.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.PdfBookmarksService;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi;
import ru.telvolin.books.reader.service.ppc.providers.BookmarksObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.MenuStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider;

public final class BookmarksController_Factory implements Factory<BookmarksController> {
  /**
   * The content comes first here, while in the bottom sheet factory it is tenth; argument order
   * follows each controller's own constructor, not a shared convention.
   */
  private final Provider<MediaContentWithAuthors> contentProvider;

  private final Provider<PositionObserveProvider> positionObserveProvider;

  private final Provider<BookmarksObserveProvider> bookmarksObserveProvider;

  private final Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider;

  private final Provider<PdfCommandsEventProvider> pdfCommandsEventProvider;

  private final Provider<MenuStateEventProvider> menuStateEventProvider;

  /**
   * Supplies the ComicsReaderInputApi and, on the next field, the PdfBookmarksService, which
   * become the last two constructor arguments.
   */
  private final Provider<ComicsReaderInputApi> inputApiProvider;

  private final Provider<PdfBookmarksService> pdfBookmarksServiceProvider;

  /**
   * Assigns the eight Providers without calling them; resolution waits for get().
   */
  public BookmarksController_Factory(Provider<MediaContentWithAuthors> contentProvider,
      Provider<PositionObserveProvider> positionObserveProvider,
      Provider<BookmarksObserveProvider> bookmarksObserveProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<PdfCommandsEventProvider> pdfCommandsEventProvider,
      Provider<MenuStateEventProvider> menuStateEventProvider,
      Provider<ComicsReaderInputApi> inputApiProvider,
      Provider<PdfBookmarksService> pdfBookmarksServiceProvider) {
    this.contentProvider = contentProvider;
    this.positionObserveProvider = positionObserveProvider;
    this.bookmarksObserveProvider = bookmarksObserveProvider;
    this.bottomSheetStateEventProvider = bottomSheetStateEventProvider;
    this.pdfCommandsEventProvider = pdfCommandsEventProvider;
    this.menuStateEventProvider = menuStateEventProvider;
    this.inputApiProvider = inputApiProvider;
    this.pdfBookmarksServiceProvider = pdfBookmarksServiceProvider;
  }

  /**
   * Calls the eight Providers from content to bookmarks service in that order. An exception from
   * one stops the rest from being called, and no controller is created.
   */
  @Override
  public BookmarksController get() {
    return newInstance(contentProvider.get(), positionObserveProvider.get(), bookmarksObserveProvider.get(), bottomSheetStateEventProvider.get(), pdfCommandsEventProvider.get(), menuStateEventProvider.get(), inputApiProvider.get(), pdfBookmarksServiceProvider.get());
  }

  /**
   * Static shortcut to the constructor, taking the same eight Providers in the same order.
   */
  public static BookmarksController_Factory create(
      javax.inject.Provider<MediaContentWithAuthors> contentProvider,
      javax.inject.Provider<PositionObserveProvider> positionObserveProvider,
      javax.inject.Provider<BookmarksObserveProvider> bookmarksObserveProvider,
      javax.inject.Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      javax.inject.Provider<PdfCommandsEventProvider> pdfCommandsEventProvider,
      javax.inject.Provider<MenuStateEventProvider> menuStateEventProvider,
      javax.inject.Provider<ComicsReaderInputApi> inputApiProvider,
      javax.inject.Provider<PdfBookmarksService> pdfBookmarksServiceProvider) {
    return new BookmarksController_Factory(contentProvider, positionObserveProvider, bookmarksObserveProvider, bottomSheetStateEventProvider, pdfCommandsEventProvider, menuStateEventProvider, inputApiProvider, pdfBookmarksServiceProvider);
  }

  /**
   * Lets code that already holds the eight dependencies build a controller without Providers. Each
   * parameter has its own type, so the compiler rejects arguments given in the wrong order.
   */
  public static BookmarksController newInstance(MediaContentWithAuthors content,
      PositionObserveProvider positionObserveProvider,
      BookmarksObserveProvider bookmarksObserveProvider,
      BottomSheetStateEventProvider bottomSheetStateEventProvider,
      PdfCommandsEventProvider pdfCommandsEventProvider, MenuStateEventProvider menuStateEventProvider,
      ComicsReaderInputApi inputApi, PdfBookmarksService pdfBookmarksService) {
    return new BookmarksController(content, positionObserveProvider, bookmarksObserveProvider, bottomSheetStateEventProvider, pdfCommandsEventProvider, menuStateEventProvider, inputApi, pdfBookmarksService);
  }
}
