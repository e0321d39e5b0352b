/*
 * Wires AppActionsController for Dagger from sixteen providers: the book content, the reader's
 * coroutine scope, the bookmarks service, the input API, two action event producers, and the
 * observe and event providers for page, menu, bottom sheet, login, parts, parallel reading and
 * bookmarks state. The constructor and create() only store the providers, and nothing is resolved
 * until get() runs. get() asks every provider for a value in field order and hands all sixteen to
 * newInstance, which forwards them unchanged to the controller's constructor. Because get()
 * resolves again on each call, any sharing of instances between controllers comes only from the
 * supplied providers.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.EpubBookmarksService;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.epub.ppc.producer.BottomMenuActionsEventProducer;
import ru.telvolin.books.epub.ppc.producer.ToolbarActionsEventProducer;
import ru.telvolin.books.epub.ppc.provider.BookmarksEventProvider;
import ru.telvolin.books.epub.ppc.provider.BookmarksObserveProvider;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.FullObserveProvider;
import ru.telvolin.books.epub.ppc.provider.LoginObserveProvider;
import ru.telvolin.books.epub.ppc.provider.MenuStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommandEventProvider;
import ru.telvolin.books.epub.ppc.provider.PartsStateObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class AppActionsController_Factory implements Factory<AppActionsController> {
  /**
   * This is the first provider called each time get() builds a controller.
   */
  private final Provider<MediaContentWithAuthors> contentProvider;

  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  private final Provider<PageDataObserveProvider> pageDataObserveProvider;

  private final Provider<EpubBookmarksService> epubBookmarksServiceProvider;

  private final Provider<ToolbarActionsEventProducer> toolbarActionsEventProducerProvider;

  private final Provider<BottomMenuActionsEventProducer> bottomMenuActionsEventProducerProvider;

  /**
   * menuStateEventProvider and epubMenuStateEventProvider have the same type,
   * MenuStateEventProvider, yet they are separate providers that fill separate constructor slots.
   * Swapping them in any argument list still compiles but changes which object the controller
   * receives in each role.
   */
  private final Provider<MenuStateEventProvider> menuStateEventProvider;

  private final Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider;

  private final Provider<FullObserveProvider> fullObserveProvider;

  /**
   * The field is named loginProvider but holds a Provider<LoginObserveProvider>. In newInstance
   * the resolved value keeps the name loginProvider and goes tenth.
   */
  private final Provider<LoginObserveProvider> loginProvider;

  private final Provider<EpubInputApi> inputApiProvider;

  private final Provider<PartsStateObserveProvider> partsStateObserveProvider;

  private final Provider<ParallelReadingCommandEventProvider> parallelReadingCommandEventProvider;

  /**
   * This is the second source of MenuStateEventProvider and feeds the fourteenth constructor
   * argument. Whether it returns the same object as menuStateEventProvider depends only on how the
   * two providers were bound.
   */
  private final Provider<MenuStateEventProvider> epubMenuStateEventProvider;

  private final Provider<BookmarksEventProvider> bookmarksEventProvider;

  private final Provider<BookmarksObserveProvider> bookmarksObserveProvider;

  /**
   * Providers are stored exactly as given, with no null checks and no resolution. The positional
   * order here, in create() and in newInstance must stay aligned, because the two
   * MenuStateEventProvider parameters cannot be told apart by type.
   */
  public AppActionsController_Factory(Provider<MediaContentWithAuthors> contentProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<PageDataObserveProvider> pageDataObserveProvider,
      Provider<EpubBookmarksService> epubBookmarksServiceProvider,
      Provider<ToolbarActionsEventProducer> toolbarActionsEventProducerProvider,
      Provider<BottomMenuActionsEventProducer> bottomMenuActionsEventProducerProvider,
      Provider<MenuStateEventProvider> menuStateEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<LoginObserveProvider> loginProvider, Provider<EpubInputApi> inputApiProvider,
      Provider<PartsStateObserveProvider> partsStateObserveProvider,
      Provider<ParallelReadingCommandEventProvider> parallelReadingCommandEventProvider,
      Provider<MenuStateEventProvider> epubMenuStateEventProvider,
      Provider<BookmarksEventProvider> bookmarksEventProvider,
      Provider<BookmarksObserveProvider> bookmarksObserveProvider) {
    this.contentProvider = contentProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.pageDataObserveProvider = pageDataObserveProvider;
    this.epubBookmarksServiceProvider = epubBookmarksServiceProvider;
    this.toolbarActionsEventProducerProvider = toolbarActionsEventProducerProvider;
    this.bottomMenuActionsEventProducerProvider = bottomMenuActionsEventProducerProvider;
    this.menuStateEventProvider = menuStateEventProvider;
    this.bottomSheetStateEventProvider = bottomSheetStateEventProvider;
    this.fullObserveProvider = fullObserveProvider;
    this.loginProvider = loginProvider;
    this.inputApiProvider = inputApiProvider;
    this.partsStateObserveProvider = partsStateObserveProvider;
    this.parallelReadingCommandEventProvider = parallelReadingCommandEventProvider;
    this.epubMenuStateEventProvider = epubMenuStateEventProvider;
    this.bookmarksEventProvider = bookmarksEventProvider;
    this.bookmarksObserveProvider = bookmarksObserveProvider;
  }

  /**
   * Each call resolves all sixteen providers left to right, in Java argument order, and builds a
   * new controller. If any provider throws, the values already obtained are left unused and no
   * controller is created.
   */
  @Override
  public AppActionsController get() {
    return newInstance(contentProvider.get(), coroutineScopeProvider.get(), pageDataObserveProvider.get(), epubBookmarksServiceProvider.get(), toolbarActionsEventProducerProvider.get(), bottomMenuActionsEventProducerProvider.get(), menuStateEventProvider.get(), bottomSheetStateEventProvider.get(), fullObserveProvider.get(), loginProvider.get(), inputApiProvider.get(), partsStateObserveProvider.get(), parallelReadingCommandEventProvider.get(), epubMenuStateEventProvider.get(), bookmarksEventProvider.get(), bookmarksObserveProvider.get());
  }

  /**
   * This static entry point just wraps the sixteen providers in a new factory. Unlike get(), it
   * calls none of them, so building the factory has no effect on the dependencies.
   */
  public static AppActionsController_Factory create(
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<PageDataObserveProvider> pageDataObserveProvider,
      Provider<EpubBookmarksService> epubBookmarksServiceProvider,
      Provider<ToolbarActionsEventProducer> toolbarActionsEventProducerProvider,
      Provider<BottomMenuActionsEventProducer> bottomMenuActionsEventProducerProvider,
      Provider<MenuStateEventProvider> menuStateEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<LoginObserveProvider> loginProvider, Provider<EpubInputApi> inputApiProvider,
      Provider<PartsStateObserveProvider> partsStateObserveProvider,
      Provider<ParallelReadingCommandEventProvider> parallelReadingCommandEventProvider,
      Provider<MenuStateEventProvider> epubMenuStateEventProvider,
      Provider<BookmarksEventProvider> bookmarksEventProvider,
      Provider<BookmarksObserveProvider> bookmarksObserveProvider) {
    return new AppActionsController_Factory(contentProvider, coroutineScopeProvider, pageDataObserveProvider, epubBookmarksServiceProvider, toolbarActionsEventProducerProvider, bottomMenuActionsEventProducerProvider, menuStateEventProvider, bottomSheetStateEventProvider, fullObserveProvider, loginProvider, inputApiProvider, partsStateObserveProvider, parallelReadingCommandEventProvider, epubMenuStateEventProvider, bookmarksEventProvider, bookmarksObserveProvider);
  }

  /**
   * get() routes through this method. A change to the controller's constructor needs the matching
   * parameter added here, in get(), in create(), in the constructor and as a field, all at the
   * same position.
   */
  public static AppActionsController newInstance(MediaContentWithAuthors content,
      EpubCoroutineScope coroutineScope, PageDataObserveProvider pageDataObserveProvider,
      EpubBookmarksService epubBookmarksService,
      ToolbarActionsEventProducer toolbarActionsEventProducer,
      BottomMenuActionsEventProducer bottomMenuActionsEventProducer,
      MenuStateEventProvider menuStateEventProvider,
      BottomSheetStateEventProvider bottomSheetStateEventProvider,
      FullObserveProvider fullObserveProvider, LoginObserveProvider loginProvider,
      EpubInputApi inputApi, PartsStateObserveProvider partsStateObserveProvider,
      ParallelReadingCommandEventProvider parallelReadingCommandEventProvider,
      MenuStateEventProvider epubMenuStateEventProvider,
      BookmarksEventProvider bookmarksEventProvider,
      BookmarksObserveProvider bookmarksObserveProvider) {
    // Arguments pass through unchanged and in order: menuStateEventProvider lands in the seventh
    // slot and epubMenuStateEventProvider in the fourteenth.
    return new AppActionsController(content, coroutineScope, pageDataObserveProvider, epubBookmarksService, toolbarActionsEventProducer, bottomMenuActionsEventProducer, menuStateEventProvider, bottomSheetStateEventProvider, fullObserveProvider, loginProvider, inputApi, partsStateObserveProvider, parallelReadingCommandEventProvider, epubMenuStateEventProvider, bookmarksEventProvider, bookmarksObserveProvider);
  }
}
