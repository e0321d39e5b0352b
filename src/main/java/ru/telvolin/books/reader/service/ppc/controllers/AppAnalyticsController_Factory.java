/*
 * Creates AppAnalyticsController instances by resolving six dependencies and passing them to the
 * controller's constructor. These are the app reader data, the analytics API, and observe
 * providers for reader state, bottom-sheet state, app analytics and bookmarks. Each get() builds a
 * new controller, and the providers are looked up only at that point.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.reader.di.AppComicsReaderData;
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi;
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.BookmarksObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateObserveProvider;

public final class AppAnalyticsController_Factory implements Factory<AppAnalyticsController> {
  /**
   * Supplies the AppComicsReaderData passed to the controller as its readerData argument.
   */
  private final Provider<AppComicsReaderData> readerDataProvider;

  /**
   * Supplies the analytics API. The other four providers all have observe-provider types.
   */
  private final Provider<ComicsReaderAnalyticsApi> analyticsApiProvider;

  private final Provider<ReaderStateObserveProvider> readerStateObserveProvider;

  private final Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider;

  private final Provider<AppAnalyticsObserveProvider> appAnalyticsObserveProvider;

  private final Provider<BookmarksObserveProvider> bookmarksObserveProvider;

  public AppAnalyticsController_Factory(Provider<AppComicsReaderData> readerDataProvider,
      Provider<ComicsReaderAnalyticsApi> analyticsApiProvider,
      Provider<ReaderStateObserveProvider> readerStateObserveProvider,
      Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider,
      Provider<AppAnalyticsObserveProvider> appAnalyticsObserveProvider,
      Provider<BookmarksObserveProvider> bookmarksObserveProvider) {
    this.readerDataProvider = readerDataProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.readerStateObserveProvider = readerStateObserveProvider;
    this.bottomSheetStateObserveProvider = bottomSheetStateObserveProvider;
    this.appAnalyticsObserveProvider = appAnalyticsObserveProvider;
    this.bookmarksObserveProvider = bookmarksObserveProvider;
  }

  @Override
  public AppAnalyticsController get() {
    // Resolves the six providers in declaration order on every call, then constructs through
    // newInstance. If one provider throws, the later ones are never reached.
    return newInstance(readerDataProvider.get(), analyticsApiProvider.get(), readerStateObserveProvider.get(), bottomSheetStateObserveProvider.get(), appAnalyticsObserveProvider.get(), bookmarksObserveProvider.get());
  }

  /**
   * Static equivalent of the constructor. It only stores the providers and does not resolve them.
   */
  public static AppAnalyticsController_Factory create(Provider<AppComicsReaderData> readerDataProvider,
      Provider<ComicsReaderAnalyticsApi> analyticsApiProvider,
      Provider<ReaderStateObserveProvider> readerStateObserveProvider,
      Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider,
      Provider<AppAnalyticsObserveProvider> appAnalyticsObserveProvider,
      Provider<BookmarksObserveProvider> bookmarksObserveProvider) {
    return new AppAnalyticsController_Factory(readerDataProvider, analyticsApiProvider, readerStateObserveProvider, bottomSheetStateObserveProvider, appAnalyticsObserveProvider, bookmarksObserveProvider);
  }

  /**
   * Constructs the controller directly from resolved values, with the arguments in the same order
   * as its constructor.
   */
  public static AppAnalyticsController newInstance(AppComicsReaderData readerData,
      ComicsReaderAnalyticsApi analyticsApi,
      ReaderStateObserveProvider readerStateObserveProvider,
      BottomSheetStateObserveProvider bottomSheetStateObserveProvider,
      AppAnalyticsObserveProvider appAnalyticsObserveProvider,
      BookmarksObserveProvider bookmarksObserveProvider) {
    return new AppAnalyticsController(readerData, analyticsApi, readerStateObserveProvider, bottomSheetStateObserveProvider, appAnalyticsObserveProvider, bookmarksObserveProvider);
  }
}
