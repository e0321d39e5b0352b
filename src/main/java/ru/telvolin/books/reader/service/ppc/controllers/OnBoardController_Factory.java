/*
 * Builds OnBoardController from five providers: the reader input API, a bottom sheet state event
 * provider, a reader state observe provider, the reader coroutine scope and the content. The
 * constructor and create only store the providers. get resolves each one once per call, in that
 * order, and passes the values to newInstance, which calls the controller constructor.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateObserveProvider;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

public final class OnBoardController_Factory implements Factory<OnBoardController> {
  private final Provider<ComicsReaderInputApi> comicsReaderInputApiProvider;

  private final Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider;

  private final Provider<ReaderStateObserveProvider> readerStateObserveProvider;

  /**
   * The scope comes fourth here, whereas MenuActionsController_Factory takes it first; each
   * factory follows its own controller's constructor order.
   */
  private final Provider<ComicsCoroutineScope> readerScopeProvider;

  private final Provider<MediaContentWithAuthors> contentProvider;

  public OnBoardController_Factory(Provider<ComicsReaderInputApi> comicsReaderInputApiProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<ReaderStateObserveProvider> readerStateObserveProvider,
      Provider<ComicsCoroutineScope> readerScopeProvider,
      Provider<MediaContentWithAuthors> contentProvider) {
    // No null checks are made, so a null provider fails only when get calls it.
    this.comicsReaderInputApiProvider = comicsReaderInputApiProvider;
    this.bottomSheetStateEventProvider = bottomSheetStateEventProvider;
    this.readerStateObserveProvider = readerStateObserveProvider;
    this.readerScopeProvider = readerScopeProvider;
    this.contentProvider = contentProvider;
  }

  @Override
  public OnBoardController get() {
    // Each call resolves every provider again and returns a new OnBoardController. Any provider
    // exception aborts the call before the controller is built.
    return newInstance(comicsReaderInputApiProvider.get(), bottomSheetStateEventProvider.get(), readerStateObserveProvider.get(), readerScopeProvider.get(), contentProvider.get());
  }

  public static OnBoardController_Factory create(
      Provider<ComicsReaderInputApi> comicsReaderInputApiProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<ReaderStateObserveProvider> readerStateObserveProvider,
      Provider<ComicsCoroutineScope> readerScopeProvider,
      Provider<MediaContentWithAuthors> contentProvider) {
    return new OnBoardController_Factory(comicsReaderInputApiProvider, bottomSheetStateEventProvider, readerStateObserveProvider, readerScopeProvider, contentProvider);
  }

  /**
   * Takes resolved values instead of providers and forwards them by position, so their order must
   * track the OnBoardController constructor.
   */
  public static OnBoardController newInstance(ComicsReaderInputApi inputApi,
      BottomSheetStateEventProvider bottomSheetStateEvent,
      ReaderStateObserveProvider readerStateObserve, ComicsCoroutineScope readerScope,
      MediaContentWithAuthors content) {
    return new OnBoardController(inputApi, bottomSheetStateEvent, readerStateObserve, readerScope, content);
  }
}
