/*
 * Creates BookmarksController instances through the Dagger Factory interface. The constructor, or
 * create, stores ten providers. get() resolves them in declared order and passes the values to
 * newInstance, which is the only place here that calls the BookmarksController constructor. Apart
 * from those references, the factory holds no state, and each get() builds a separate controller.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.EpubBookmarksService;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierProducer;
import ru.telvolin.books.epub.ppc.provider.BookmarksObserveProvider;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.CurrentChapterNameObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PageApiObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class BookmarksController_Factory implements Factory<BookmarksController> {
  /**
   * Supplies the book content, which is again the controller's first argument, matching the first
   * argument of AppEpubController.
   */
  private final Provider<MediaContentWithAuthors> contentProvider;

  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  private final Provider<PageDataObserveProvider> pageDataObserveProvider;

  private final Provider<BookmarksObserveProvider> bookmarksObserveProvider;

  /**
   * BottomSheetStateEventProvider is also passed to AppEpubController. Whether both controllers
   * receive one shared instance depends entirely on this provider's binding.
   */
  private final Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider;

  private final Provider<EpubBookmarksService> epubBookmarksServiceProvider;

  /**
   * The name drops "Api", but its type is PageApiObserveProvider, which is distinct from
   * PageDataObserveProvider held above. The controller receives both.
   */
  private final Provider<PageApiObserveProvider> pageObserveProvider;

  /**
   * CurrentChapterNameObserveProvider is also a dependency of ChaptersController.
   */
  private final Provider<CurrentChapterNameObserveProvider> currentChapterNameObserveProvider;

  /**
   * The name mentions an action producer, but its type is EpubUiNotifierProducer. That type is
   * distinct from the EpubUiNotifierEventProducer passed to AppEpubController.
   */
  private final Provider<EpubUiNotifierProducer> epubNotifierActionProducerProvider;

  private final Provider<EpubAnalyticsApi> analyticsApiProvider;

  /**
   * Only stores the references and calls none of them. A null provider shows up later as a
   * NullPointerException inside get().
   */
  public BookmarksController_Factory(Provider<MediaContentWithAuthors> contentProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<PageDataObserveProvider> pageDataObserveProvider,
      Provider<BookmarksObserveProvider> bookmarksObserveProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<EpubBookmarksService> epubBookmarksServiceProvider,
      Provider<PageApiObserveProvider> pageObserveProvider,
      Provider<CurrentChapterNameObserveProvider> currentChapterNameObserveProvider,
      Provider<EpubUiNotifierProducer> epubNotifierActionProducerProvider,
      Provider<EpubAnalyticsApi> analyticsApiProvider) {
    this.contentProvider = contentProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.pageDataObserveProvider = pageDataObserveProvider;
    this.bookmarksObserveProvider = bookmarksObserveProvider;
    this.bottomSheetStateEventProvider = bottomSheetStateEventProvider;
    this.epubBookmarksServiceProvider = epubBookmarksServiceProvider;
    this.pageObserveProvider = pageObserveProvider;
    this.currentChapterNameObserveProvider = currentChapterNameObserveProvider;
    this.epubNotifierActionProducerProvider = epubNotifierActionProducerProvider;
    this.analyticsApiProvider = analyticsApiProvider;
  }

  @Override
  public BookmarksController get() {
    // Calls get() on all ten providers, in constructor order, on every call. If one of them
    // throws, the rest are not called and no controller is returned.
    return newInstance(contentProvider.get(), coroutineScopeProvider.get(), pageDataObserveProvider.get(), bookmarksObserveProvider.get(), bottomSheetStateEventProvider.get(), epubBookmarksServiceProvider.get(), pageObserveProvider.get(), currentChapterNameObserveProvider.get(), epubNotifierActionProducerProvider.get(), analyticsApiProvider.get());
  }

  /**
   * Static counterpart of the constructor, with identical parameters in identical order.
   */
  public static BookmarksController_Factory create(Provider<MediaContentWithAuthors> contentProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<PageDataObserveProvider> pageDataObserveProvider,
      Provider<BookmarksObserveProvider> bookmarksObserveProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<EpubBookmarksService> epubBookmarksServiceProvider,
      Provider<PageApiObserveProvider> pageObserveProvider,
      Provider<CurrentChapterNameObserveProvider> currentChapterNameObserveProvider,
      Provider<EpubUiNotifierProducer> epubNotifierActionProducerProvider,
      Provider<EpubAnalyticsApi> analyticsApiProvider) {
    return new BookmarksController_Factory(contentProvider, coroutineScopeProvider, pageDataObserveProvider, bookmarksObserveProvider, bottomSheetStateEventProvider, epubBookmarksServiceProvider, pageObserveProvider, currentChapterNameObserveProvider, epubNotifierActionProducerProvider, analyticsApiProvider);
  }

  /**
   * Builds the controller directly from resolved values, skipping the providers. A change to the
   * BookmarksController constructor also needs matching changes in get(), create, the constructor
   * and the fields.
   */
  public static BookmarksController newInstance(MediaContentWithAuthors content,
      EpubCoroutineScope coroutineScope, PageDataObserveProvider pageDataObserveProvider,
      BookmarksObserveProvider bookmarksObserveProvider,
      BottomSheetStateEventProvider bottomSheetStateEventProvider,
      EpubBookmarksService epubBookmarksService, PageApiObserveProvider pageObserveProvider,
      CurrentChapterNameObserveProvider currentChapterNameObserveProvider,
      EpubUiNotifierProducer epubNotifierActionProducer, EpubAnalyticsApi analyticsApi) {
    // The argument order must follow the BookmarksController constructor.
    return new BookmarksController(content, coroutineScope, pageDataObserveProvider, bookmarksObserveProvider, bottomSheetStateEventProvider, epubBookmarksService, pageObserveProvider, currentChapterNameObserveProvider, epubNotifierActionProducer, analyticsApi);
  }
}
