/*
 * Assembles UserEpubController objects through Dagger's Factory interface from nineteen
 * dependencies. These are the UserBook, a save-position listener, the coroutine scope, the input,
 * output and analytics APIs, a ComposeClew, an EpubObserveProvider, and a set of event providers,
 * observe providers and event producers. Those cover loading state, menu state, page data,
 * chapters, the bottom sheet, parts and UI notifications. The constructor or create stores
 * nineteen Provider handles. get() resolves all of them in declaration order and newInstance
 * forwards the values by position to the UserEpubController constructor, so each get() yields a
 * new controller.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.entity.pojo.book.UserBook;
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi;
import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.epub.di.api.EpubOutputApi;
import ru.telvolin.books.epub.ppc.ChapterStateEventProvider;
import ru.telvolin.books.epub.ppc.UserSavePositionListener;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer;
import ru.telvolin.books.epub.ppc.producer.MenuStateEventProducer;
import ru.telvolin.books.epub.ppc.producer.UiLoadingStateEventProducer;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.EpubObserveProvider;
import ru.telvolin.books.epub.ppc.provider.MenuStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.MenuStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PageDataEventProvider;
import ru.telvolin.books.epub.ppc.provider.PartsStateEventProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class UserEpubController_Factory implements Factory<UserEpubController> {
  /**
   * Field order matches the parameters of the constructor, create, get and newInstance. All
   * nineteen values are passed by position, so inserting a dependency means editing each of these
   * in step.
   */
  private final Provider<UserBook> bookProvider;

  private final Provider<UserSavePositionListener> savePositionListenerProvider;

  /**
   * Loading state is reached through three separate types: this EpubLoadingStateEventProvider, the
   * EpubLoadingStateObserveProvider and the UiLoadingStateEventProducer. Each one is forwarded to
   * its own constructor position.
   */
  private final Provider<EpubLoadingStateEventProvider> loadingStateEventProvider;

  private final Provider<EpubAnalyticsApi> epubAnalyticsApiProvider;

  /**
   * The scope handle is resolved on every get(). Whether all controllers share one scope depends
   * on how EpubCoroutineScope is bound.
   */
  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  private final Provider<EpubObserveProvider> epubObserveProvider;

  private final Provider<PageDataEventProvider> pageDataEventProvider;

  private final Provider<EpubInputApi> inputApiProvider;

  /**
   * Menu state likewise comes through three handles: the event provider here, the observe provider
   * next and the MenuStateEventProducer further down.
   */
  private final Provider<MenuStateEventProvider> menuStateEventProvider;

  private final Provider<MenuStateObserveProvider> menuStateObserveProvider;

  /**
   * The input and output APIs are held as separate handles, inputApi earlier and outputApi here,
   * and they go to different constructor positions.
   */
  private final Provider<EpubOutputApi> outputApiProvider;

  /**
   * Named clewProvider, but the value it yields, which newInstance forwards, is a ComposeClew
   * instance.
   */
  private final Provider<ComposeClew> clewProvider;

  /**
   * ChapterStateEventProvider comes from the ppc package itself, not ppc.provider, as its import
   * shows.
   */
  private final Provider<ChapterStateEventProvider> chapterStateEventProvider;

  private final Provider<BottomSheetStateEventProvider> bottomSheetEventProvider;

  private final Provider<MenuStateEventProducer> menuStateEventProducerProvider;

  private final Provider<EpubLoadingStateObserveProvider> loadingStateObserveProvider;

  private final Provider<UiLoadingStateEventProducer> loadingStateEventProducerProvider;

  private final Provider<PartsStateEventProvider> partsStateEventProvider;

  /**
   * Typed EpubUiNotifierEventProducer, not the EpubUiNotifierProducer that
   * UserBottomSheetController_Factory uses.
   */
  private final Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider;

  /**
   * Stores the handles only; none is resolved or checked for null here. A null handle fails with a
   * NullPointerException only once get() runs.
   */
  public UserEpubController_Factory(Provider<UserBook> bookProvider,
      Provider<UserSavePositionListener> savePositionListenerProvider,
      Provider<EpubLoadingStateEventProvider> loadingStateEventProvider,
      Provider<EpubAnalyticsApi> epubAnalyticsApiProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<EpubObserveProvider> epubObserveProvider,
      Provider<PageDataEventProvider> pageDataEventProvider,
      Provider<EpubInputApi> inputApiProvider,
      Provider<MenuStateEventProvider> menuStateEventProvider,
      Provider<MenuStateObserveProvider> menuStateObserveProvider,
      Provider<EpubOutputApi> outputApiProvider, Provider<ComposeClew> clewProvider,
      Provider<ChapterStateEventProvider> chapterStateEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetEventProvider,
      Provider<MenuStateEventProducer> menuStateEventProducerProvider,
      Provider<EpubLoadingStateObserveProvider> loadingStateObserveProvider,
      Provider<UiLoadingStateEventProducer> loadingStateEventProducerProvider,
      Provider<PartsStateEventProvider> partsStateEventProvider,
      Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider) {
    this.bookProvider = bookProvider;
    this.savePositionListenerProvider = savePositionListenerProvider;
    this.loadingStateEventProvider = loadingStateEventProvider;
    this.epubAnalyticsApiProvider = epubAnalyticsApiProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.epubObserveProvider = epubObserveProvider;
    this.pageDataEventProvider = pageDataEventProvider;
    this.inputApiProvider = inputApiProvider;
    this.menuStateEventProvider = menuStateEventProvider;
    this.menuStateObserveProvider = menuStateObserveProvider;
    this.outputApiProvider = outputApiProvider;
    this.clewProvider = clewProvider;
    this.chapterStateEventProvider = chapterStateEventProvider;
    this.bottomSheetEventProvider = bottomSheetEventProvider;
    this.menuStateEventProducerProvider = menuStateEventProducerProvider;
    this.loadingStateObserveProvider = loadingStateObserveProvider;
    this.loadingStateEventProducerProvider = loadingStateEventProducerProvider;
    this.partsStateEventProvider = partsStateEventProvider;
    this.epubUiNotifierEventProducerProvider = epubUiNotifierEventProducerProvider;
  }

  @Override
  public UserEpubController get() {
    // All nineteen handles are resolved on every call, left to right from the book to the UI
    // notifier producer. If one throws, the later handles are not queried and no controller is
    // built.
    return newInstance(bookProvider.get(), savePositionListenerProvider.get(), loadingStateEventProvider.get(), epubAnalyticsApiProvider.get(), coroutineScopeProvider.get(), epubObserveProvider.get(), pageDataEventProvider.get(), inputApiProvider.get(), menuStateEventProvider.get(), menuStateObserveProvider.get(), outputApiProvider.get(), clewProvider.get(), chapterStateEventProvider.get(), bottomSheetEventProvider.get(), menuStateEventProducerProvider.get(), loadingStateObserveProvider.get(), loadingStateEventProducerProvider.get(), partsStateEventProvider.get(), epubUiNotifierEventProducerProvider.get());
  }

  /**
   * Static form of the constructor, with identical parameters in identical order.
   */
  public static UserEpubController_Factory create(Provider<UserBook> bookProvider,
      Provider<UserSavePositionListener> savePositionListenerProvider,
      Provider<EpubLoadingStateEventProvider> loadingStateEventProvider,
      Provider<EpubAnalyticsApi> epubAnalyticsApiProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<EpubObserveProvider> epubObserveProvider,
      Provider<PageDataEventProvider> pageDataEventProvider,
      Provider<EpubInputApi> inputApiProvider,
      Provider<MenuStateEventProvider> menuStateEventProvider,
      Provider<MenuStateObserveProvider> menuStateObserveProvider,
      Provider<EpubOutputApi> outputApiProvider, Provider<ComposeClew> clewProvider,
      Provider<ChapterStateEventProvider> chapterStateEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetEventProvider,
      Provider<MenuStateEventProducer> menuStateEventProducerProvider,
      Provider<EpubLoadingStateObserveProvider> loadingStateObserveProvider,
      Provider<UiLoadingStateEventProducer> loadingStateEventProducerProvider,
      Provider<PartsStateEventProvider> partsStateEventProvider,
      Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider) {
    return new UserEpubController_Factory(bookProvider, savePositionListenerProvider, loadingStateEventProvider, epubAnalyticsApiProvider, coroutineScopeProvider, epubObserveProvider, pageDataEventProvider, inputApiProvider, menuStateEventProvider, menuStateObserveProvider, outputApiProvider, clewProvider, chapterStateEventProvider, bottomSheetEventProvider, menuStateEventProducerProvider, loadingStateObserveProvider, loadingStateEventProducerProvider, partsStateEventProvider, epubUiNotifierEventProducerProvider);
  }

  /**
   * Takes resolved instances even though most parameters keep Provider-style names; bookProvider,
   * for example, is the UserBook itself. This lets a controller be built directly, without any
   * Provider.
   */
  public static UserEpubController newInstance(UserBook bookProvider,
      UserSavePositionListener savePositionListenerProvider,
      EpubLoadingStateEventProvider loadingStateEventProvider,
      EpubAnalyticsApi epubAnalyticsApiProvider, EpubCoroutineScope coroutineScopeProvider,
      EpubObserveProvider epubObserveProvider, PageDataEventProvider pageDataEventProvider,
      EpubInputApi inputApiProvider, MenuStateEventProvider menuStateEventProvider,
      MenuStateObserveProvider menuStateObserveProvider, EpubOutputApi outputApiProvider,
      ComposeClew clewProvider, ChapterStateEventProvider chapterStateEventProvider,
      BottomSheetStateEventProvider bottomSheetEventProvider,
      MenuStateEventProducer menuStateEventProducerProvider,
      EpubLoadingStateObserveProvider loadingStateObserveProvider,
      UiLoadingStateEventProducer loadingStateEventProducerProvider,
      PartsStateEventProvider partsStateEventProvider,
      EpubUiNotifierEventProducer epubUiNotifierEventProducerProvider) {
    // Forwards all nineteen values by position. Several neighbouring parameters have related
    // types, so keep this order identical to the UserEpubController constructor.
    return new UserEpubController(bookProvider, savePositionListenerProvider, loadingStateEventProvider, epubAnalyticsApiProvider, coroutineScopeProvider, epubObserveProvider, pageDataEventProvider, inputApiProvider, menuStateEventProvider, menuStateObserveProvider, outputApiProvider, clewProvider, chapterStateEventProvider, bottomSheetEventProvider, menuStateEventProducerProvider, loadingStateObserveProvider, loadingStateEventProducerProvider, partsStateEventProvider, epubUiNotifierEventProducerProvider);
  }
}
