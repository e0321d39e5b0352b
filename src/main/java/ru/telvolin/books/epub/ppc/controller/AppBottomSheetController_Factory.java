/*
 * Wires AppBottomSheetController for Dagger from twenty-six providers. They cover styles settings,
 * several state sources (bottom sheet, chapter, progress, page, menu, settings, quotes filter,
 * bookmarks and dialog), the book content, the coroutine scope, the wish, quotes and bookmarks
 * services, the input, output and analytics APIs, a page API provider and two UI notifier
 * producers. The constructor and create() only keep the providers. get() resolves all of them in
 * field order on each call and hands the values to newInstance, which forwards them unchanged to
 * the controller's constructor, so any sharing between controllers comes only from the providers.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.controllers.services.state.EpubBookmarksService;
import ru.telvolin.books.core.manager.controllers.services.state.QuotesService;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi;
import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.epub.di.api.EpubOutputApi;
import ru.telvolin.books.epub.ppc.ChapterStateObserveProvider;
import ru.telvolin.books.epub.ppc.producer.BottomSheetStateEventProducer;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierProducer;
import ru.telvolin.books.epub.ppc.provider.BookmarksEventProvider;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.DialogStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.FullObserveProvider;
import ru.telvolin.books.epub.ppc.provider.LoginObserveProvider;
import ru.telvolin.books.epub.ppc.provider.MenuStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PageApiProvider;
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider;
import ru.telvolin.books.epub.ppc.provider.ProgressDataObserveProvider;
import ru.telvolin.books.epub.ppc.provider.QuotesFilterEventProvider;
import ru.telvolin.books.epub.ppc.provider.QuotesFilterObserveProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;
import ru.telvolin.books.settings.EpubStylesSettings;

public final class AppBottomSheetController_Factory implements Factory<AppBottomSheetController> {
  /**
   * Resolved first in get(), the EpubStylesSettings value becomes the controller's first
   * constructor argument.
   */
  private final Provider<EpubStylesSettings> stylesSettingsProvider;

  /**
   * Bottom sheet state arrives through three distinct types: this observe provider (second
   * argument), the event producer held in bottomSheetStateProducerProvider (third) and the event
   * provider in bottomSheetStateEventProvider (seventh). Each is resolved separately and fills its
   * own slot.
   */
  private final Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider;

  private final Provider<BottomSheetStateEventProducer> bottomSheetStateProducerProvider;

  /**
   * The field is named chaptersStateObserveProvider and holds a
   * Provider<ChapterStateObserveProvider>, while newInstance calls the resolved value
   * chaptersStateObserver. All three names refer to the fourth constructor argument.
   */
  private final Provider<ChapterStateObserveProvider> chaptersStateObserveProvider;

  private final Provider<ProgressDataObserveProvider> progressDataObserveProvider;

  private final Provider<PageDataObserveProvider> pageDataObserveProvider;

  private final Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider;

  private final Provider<MenuStateObserveProvider> menuStateObserveProvider;

  private final Provider<SettingsObserveProvider> settingsObserveProvider;

  /**
   * The book content is the tenth argument here, whereas AppActionsController_Factory passes it
   * first, so argument positions cannot be copied between the two factories.
   */
  private final Provider<MediaContentWithAuthors> contentProvider;

  /**
   * The field holds a Provider<LoginObserveProvider>, and newInstance calls the resolved value
   * loginObserveProvider, which goes eleventh.
   */
  private final Provider<LoginObserveProvider> loginProvider;

  private final Provider<FullObserveProvider> fullObserveProvider;

  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  /**
   * inputApiProvider, outputApiProvider and analyticsApiProvider supply the fifteenth to
   * seventeenth arguments, in that order.
   */
  private final Provider<EpubInputApi> inputApiProvider;

  private final Provider<EpubOutputApi> outputApiProvider;

  private final Provider<EpubAnalyticsApi> analyticsApiProvider;

  private final Provider<PageApiProvider> pageApiProvider;

  private final Provider<QuotesService> quotesServiceProvider;

  /**
   * This field holds a Provider<QuotesFilterObserveProvider>, and the same name,
   * quotesSortObserveProvider, is kept for the resolved value, which is the twentieth argument.
   */
  private final Provider<QuotesFilterObserveProvider> quotesSortObserveProvider;

  /**
   * There are two notifier producers with distinct types. This Provider<EpubUiNotifierProducer>,
   * named epubNotifierActionProducerProvider, feeds the twenty-first argument, and the
   * Provider<EpubUiNotifierEventProducer> in the last field feeds the final one.
   */
  private final Provider<EpubUiNotifierProducer> epubNotifierActionProducerProvider;

  private final Provider<BookmarksEventProvider> bookmarksEventProvider;

  private final Provider<EpubBookmarksService> epubBookmarksServiceProvider;

  /**
   * QuotesFilterEventProvider feeds the twenty-fourth argument. It is a different type from the
   * QuotesFilterObserveProvider held in quotesSortObserveProvider, so exchanging the two fails to
   * compile.
   */
  private final Provider<QuotesFilterEventProvider> quotesFilterEventProvider;

  private final Provider<DialogStateEventProvider> dialogStateEventProvider;

  private final Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider;

  /**
   * Providers are stored exactly as given, with no null checks and none of them resolved. The
   * positional order must match create(), get() and newInstance.
   */
  public AppBottomSheetController_Factory(Provider<EpubStylesSettings> stylesSettingsProvider,
      Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider,
      Provider<BottomSheetStateEventProducer> bottomSheetStateProducerProvider,
      Provider<ChapterStateObserveProvider> chaptersStateObserveProvider,
      Provider<ProgressDataObserveProvider> progressDataObserveProvider,
      Provider<PageDataObserveProvider> pageDataObserveProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<MenuStateObserveProvider> menuStateObserveProvider,
      Provider<SettingsObserveProvider> settingsObserveProvider,
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<LoginObserveProvider> loginProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<BookWishService> bookWishServiceProvider, Provider<EpubInputApi> inputApiProvider,
      Provider<EpubOutputApi> outputApiProvider, Provider<EpubAnalyticsApi> analyticsApiProvider,
      Provider<PageApiProvider> pageApiProvider, Provider<QuotesService> quotesServiceProvider,
      Provider<QuotesFilterObserveProvider> quotesSortObserveProvider,
      Provider<EpubUiNotifierProducer> epubNotifierActionProducerProvider,
      Provider<BookmarksEventProvider> bookmarksEventProvider,
      Provider<EpubBookmarksService> epubBookmarksServiceProvider,
      Provider<QuotesFilterEventProvider> quotesFilterEventProvider,
      Provider<DialogStateEventProvider> dialogStateEventProvider,
      Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider) {
    this.stylesSettingsProvider = stylesSettingsProvider;
    this.bottomSheetStateObserveProvider = bottomSheetStateObserveProvider;
    this.bottomSheetStateProducerProvider = bottomSheetStateProducerProvider;
    this.chaptersStateObserveProvider = chaptersStateObserveProvider;
    this.progressDataObserveProvider = progressDataObserveProvider;
    this.pageDataObserveProvider = pageDataObserveProvider;
    this.bottomSheetStateEventProvider = bottomSheetStateEventProvider;
    this.menuStateObserveProvider = menuStateObserveProvider;
    this.settingsObserveProvider = settingsObserveProvider;
    this.contentProvider = contentProvider;
    this.loginProvider = loginProvider;
    this.fullObserveProvider = fullObserveProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.inputApiProvider = inputApiProvider;
    this.outputApiProvider = outputApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.pageApiProvider = pageApiProvider;
    this.quotesServiceProvider = quotesServiceProvider;
    this.quotesSortObserveProvider = quotesSortObserveProvider;
    this.epubNotifierActionProducerProvider = epubNotifierActionProducerProvider;
    this.bookmarksEventProvider = bookmarksEventProvider;
    this.epubBookmarksServiceProvider = epubBookmarksServiceProvider;
    this.quotesFilterEventProvider = quotesFilterEventProvider;
    this.dialogStateEventProvider = dialogStateEventProvider;
    this.epubUiNotifierEventProducerProvider = epubUiNotifierEventProducerProvider;
  }

  /**
   * Each call resolves all twenty-six providers left to right, following Java argument evaluation,
   * and returns a new controller. A provider that throws stops the build, and values from
   * providers already called go unused.
   */
  @Override
  public AppBottomSheetController get() {
    return newInstance(stylesSettingsProvider.get(), bottomSheetStateObserveProvider.get(), bottomSheetStateProducerProvider.get(), chaptersStateObserveProvider.get(), progressDataObserveProvider.get(), pageDataObserveProvider.get(), bottomSheetStateEventProvider.get(), menuStateObserveProvider.get(), settingsObserveProvider.get(), contentProvider.get(), loginProvider.get(), fullObserveProvider.get(), coroutineScopeProvider.get(), bookWishServiceProvider.get(), inputApiProvider.get(), outputApiProvider.get(), analyticsApiProvider.get(), pageApiProvider.get(), quotesServiceProvider.get(), quotesSortObserveProvider.get(), epubNotifierActionProducerProvider.get(), bookmarksEventProvider.get(), epubBookmarksServiceProvider.get(), quotesFilterEventProvider.get(), dialogStateEventProvider.get(), epubUiNotifierEventProducerProvider.get());
  }

  /**
   * This static wrapper around the constructor calls no provider, so creating the factory leaves
   * every dependency untouched until get() runs.
   */
  public static AppBottomSheetController_Factory create(
      Provider<EpubStylesSettings> stylesSettingsProvider,
      Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider,
      Provider<BottomSheetStateEventProducer> bottomSheetStateProducerProvider,
      Provider<ChapterStateObserveProvider> chaptersStateObserveProvider,
      Provider<ProgressDataObserveProvider> progressDataObserveProvider,
      Provider<PageDataObserveProvider> pageDataObserveProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<MenuStateObserveProvider> menuStateObserveProvider,
      Provider<SettingsObserveProvider> settingsObserveProvider,
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<LoginObserveProvider> loginProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<BookWishService> bookWishServiceProvider, Provider<EpubInputApi> inputApiProvider,
      Provider<EpubOutputApi> outputApiProvider, Provider<EpubAnalyticsApi> analyticsApiProvider,
      Provider<PageApiProvider> pageApiProvider, Provider<QuotesService> quotesServiceProvider,
      Provider<QuotesFilterObserveProvider> quotesSortObserveProvider,
      Provider<EpubUiNotifierProducer> epubNotifierActionProducerProvider,
      Provider<BookmarksEventProvider> bookmarksEventProvider,
      Provider<EpubBookmarksService> epubBookmarksServiceProvider,
      Provider<QuotesFilterEventProvider> quotesFilterEventProvider,
      Provider<DialogStateEventProvider> dialogStateEventProvider,
      Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider) {
    return new AppBottomSheetController_Factory(stylesSettingsProvider, bottomSheetStateObserveProvider, bottomSheetStateProducerProvider, chaptersStateObserveProvider, progressDataObserveProvider, pageDataObserveProvider, bottomSheetStateEventProvider, menuStateObserveProvider, settingsObserveProvider, contentProvider, loginProvider, fullObserveProvider, coroutineScopeProvider, bookWishServiceProvider, inputApiProvider, outputApiProvider, analyticsApiProvider, pageApiProvider, quotesServiceProvider, quotesSortObserveProvider, epubNotifierActionProducerProvider, bookmarksEventProvider, epubBookmarksServiceProvider, quotesFilterEventProvider, dialogStateEventProvider, epubUiNotifierEventProducerProvider);
  }

  /**
   * get() funnels through this method. Adding or removing a constructor dependency means updating
   * the field, the constructor, get(), create() and this method at the same position.
   */
  public static AppBottomSheetController newInstance(EpubStylesSettings stylesSettings,
      BottomSheetStateObserveProvider bottomSheetStateObserveProvider,
      BottomSheetStateEventProducer bottomSheetStateEventProducer,
      ChapterStateObserveProvider chaptersStateObserver,
      ProgressDataObserveProvider progressDataObserveProvider,
      PageDataObserveProvider pageDataObserveProvider,
      BottomSheetStateEventProvider bottomSheetStateEventProvider,
      MenuStateObserveProvider menuStateObserveProvider,
      SettingsObserveProvider settingsObserveProvider, MediaContentWithAuthors content,
      LoginObserveProvider loginObserveProvider, FullObserveProvider fullObserveProvider,
      EpubCoroutineScope coroutineScope, BookWishService bookWishService, EpubInputApi inputApi,
      EpubOutputApi outputApi, EpubAnalyticsApi analyticsApi,
      PageApiProvider pageApiProvider, QuotesService quotesService,
      QuotesFilterObserveProvider quotesSortObserveProvider,
      EpubUiNotifierProducer epubNotifierActionProducer,
      BookmarksEventProvider bookmarksEventProvider, EpubBookmarksService epubBookmarksService,
      QuotesFilterEventProvider quotesFilterEventProvider,
      DialogStateEventProvider dialogStateEventProvider,
      EpubUiNotifierEventProducer epubUiNotifierEventProducer) {
    // Values are forwarded unchanged and in order. Every parameter type differs, so a misplaced
    // argument fails to compile instead of quietly handing the controller the wrong object.
    return new AppBottomSheetController(stylesSettings, bottomSheetStateObserveProvider, bottomSheetStateEventProducer, chaptersStateObserver, progressDataObserveProvider, pageDataObserveProvider, bottomSheetStateEventProvider, menuStateObserveProvider, settingsObserveProvider, content, loginObserveProvider, fullObserveProvider, coroutineScope, bookWishService, inputApi, outputApi, analyticsApi, pageApiProvider, quotesService, quotesSortObserveProvider, epubNotifierActionProducer, bookmarksEventProvider, epubBookmarksService, quotesFilterEventProvider, dialogStateEventProvider, epubUiNotifierEventProducer);
  }
}
