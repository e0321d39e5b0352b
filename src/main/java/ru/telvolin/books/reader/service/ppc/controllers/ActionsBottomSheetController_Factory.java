/*
 * Creates ActionsBottomSheetController instances for the dependency graph by calling its
 * constructor with nine dependencies. These are observe and event providers for bottom-sheet
 * state, bookmarks and full observation, the reader's coroutine scope, an output API, a book wish
 * service, and the current MediaContentWithAuthors. The constructor and create only store
 * providers. Each get() resolves all nine providers in field order and passes the values to
 * newInstance. newInstance calls the controller's constructor directly, so unlike the
 * module-method factories no null check is applied.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.reader.di.ComicsReaderOutputApi;
import ru.telvolin.books.reader.service.ppc.providers.ActionsBottomSheetEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.BookmarksEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.FullObserveProvider;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

/**
 * Each get() call constructs a new controller with new. Any sharing of one
 * ActionsBottomSheetController comes only from how the graph scopes this binding.
 */
public final class ActionsBottomSheetController_Factory implements Factory<ActionsBottomSheetController> {
  private final Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider;

  private final Provider<ActionsBottomSheetEventProvider> actionsBottomSheetEventProvider;

  private final Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider;

  /**
   * Supplies the coroutine scope. It is passed to the controller as its readerScope argument.
   */
  private final Provider<ComicsCoroutineScope> readerScopeProvider;

  private final Provider<ComicsReaderOutputApi> outputApiProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<FullObserveProvider> fullObserveProvider;

  private final Provider<BookmarksEventProvider> bookmarksEventProvider;

  /**
   * Supplies the MediaContentWithAuthors the controller is built for. It is injected as a plain
   * value like the other dependencies, so the graph must already have a binding for it.
   */
  private final Provider<MediaContentWithAuthors> contentProvider;

  /**
   * Stores the nine providers without resolving or checking them. Problems with a binding appear
   * only when get() is called.
   */
  public ActionsBottomSheetController_Factory(
      Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider,
      Provider<ActionsBottomSheetEventProvider> actionsBottomSheetEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<ComicsCoroutineScope> readerScopeProvider,
      Provider<ComicsReaderOutputApi> outputApiProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<BookmarksEventProvider> bookmarksEventProvider,
      Provider<MediaContentWithAuthors> contentProvider) {
    this.bottomSheetStateObserveProvider = bottomSheetStateObserveProvider;
    this.actionsBottomSheetEventProvider = actionsBottomSheetEventProvider;
    this.bottomSheetStateEventProvider = bottomSheetStateEventProvider;
    this.readerScopeProvider = readerScopeProvider;
    this.outputApiProvider = outputApiProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.fullObserveProvider = fullObserveProvider;
    this.bookmarksEventProvider = bookmarksEventProvider;
    this.contentProvider = contentProvider;
  }

  @Override
  public ActionsBottomSheetController get() {
    // Resolves the providers in the same order as the constructor's parameters. If any provider
    // throws, the ones after it are not asked and no controller is created.
    return newInstance(bottomSheetStateObserveProvider.get(), actionsBottomSheetEventProvider.get(), bottomSheetStateEventProvider.get(), readerScopeProvider.get(), outputApiProvider.get(), bookWishServiceProvider.get(), fullObserveProvider.get(), bookmarksEventProvider.get(), contentProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static ActionsBottomSheetController_Factory create(
      Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider,
      Provider<ActionsBottomSheetEventProvider> actionsBottomSheetEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<ComicsCoroutineScope> readerScopeProvider,
      Provider<ComicsReaderOutputApi> outputApiProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<BookmarksEventProvider> bookmarksEventProvider,
      Provider<MediaContentWithAuthors> contentProvider) {
    return new ActionsBottomSheetController_Factory(bottomSheetStateObserveProvider, actionsBottomSheetEventProvider, bottomSheetStateEventProvider, readerScopeProvider, outputApiProvider, bookWishServiceProvider, fullObserveProvider, bookmarksEventProvider, contentProvider);
  }

  /**
   * Builds the controller from values that are already resolved, for callers that do not hold
   * providers. A constructor call cannot yield null, so no null check is needed on the result.
   */
  public static ActionsBottomSheetController newInstance(
      BottomSheetStateObserveProvider bottomSheetStateObserveProvider,
      ActionsBottomSheetEventProvider actionsBottomSheetEventProvider,
      BottomSheetStateEventProvider bottomSheetStateEventProvider,
      ComicsCoroutineScope readerScope, ComicsReaderOutputApi outputApi,
      BookWishService bookWishService, FullObserveProvider fullObserveProvider,
      BookmarksEventProvider bookmarksEventProvider, MediaContentWithAuthors content) {
    return new ActionsBottomSheetController(bottomSheetStateObserveProvider, actionsBottomSheetEventProvider, bottomSheetStateEventProvider, readerScope, outputApi, bookWishService, fullObserveProvider, bookmarksEventProvider, content);
  }
}
