/*
 * Builds AppEpubController objects on demand through the Dagger Factory interface. The
 * constructor, or the static create method that only forwards to it, stores one javax.inject
 * Provider per controller dependency, twenty-seven in all. When get() is called, it asks every
 * provider for its value and hands the results to newInstance, which is the only place here that
 * calls the AppEpubController constructor. The factory keeps no state beyond those provider
 * references, and each get() call builds a separate controller.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.manager.controllers.services.state.QuotesService;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi;
import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.epub.di.api.EpubOutputApi;
import ru.telvolin.books.epub.ppc.AppSavePositionListener;
import ru.telvolin.books.epub.ppc.ChapterStateEventProvider;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer;
import ru.telvolin.books.epub.ppc.producer.MenuStateEventProducer;
import ru.telvolin.books.epub.ppc.producer.UiLoadingStateEventProducer;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.DialogStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.EpubObserveProvider;
import ru.telvolin.books.epub.ppc.provider.FragmentEndDialogEventProvider;
import ru.telvolin.books.epub.ppc.provider.FragmentEndDialogObserveProvider;
import ru.telvolin.books.epub.ppc.provider.FullObserveProvider;
import ru.telvolin.books.epub.ppc.provider.MenuStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.MenuStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PageDataEventProvider;
import ru.telvolin.books.epub.ppc.provider.PartsStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.QuoteEventProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

/**
 * Factory extends javax.inject.Provider, so this object can stand anywhere a
 * Provider<AppEpubController> is expected, including as an argument to another factory's create
 * method.
 */
public final class AppEpubController_Factory implements Factory<AppEpubController> {
  /**
   * Supplies the book content that becomes the controller's first argument. Like every field
   * below, it is final and is only asked for a value when get() runs, never when the factory is
   * built.
   */
  private final Provider<MediaContentWithAuthors> contentProvider;

  /**
   * AppCoroutineScope here and EpubCoroutineScope held further down are distinct types, and the
   * controller receives both. Each has its own provider, so they cannot be confused when arguments
   * are added or moved.
   */
  private final Provider<AppCoroutineScope> appScopeProvider;

  private final Provider<FullObserveProvider> fullObserveProvider;

  private final Provider<FragmentEndDialogEventProvider> fragmentEndDialogEventProvider;

  private final Provider<FragmentEndDialogObserveProvider> fragmentEndDialogObserveProvider;

  private final Provider<DialogStateEventProvider> dialogStateEventProvider;

  private final Provider<ContentReadService> readServiceProvider;

  private final Provider<AppSavePositionListener> savePositionListenerProvider;

  /**
   * QuoteEventProvider and QuotesService are separate dependencies with separate providers. The
   * controller takes both, at the ninth and tenth argument positions.
   */
  private final Provider<QuoteEventProvider> quoteEventProvider;

  private final Provider<QuotesService> quotesServiceProvider;

  private final Provider<EpubAnalyticsApi> epubAnalyticsApiProvider;

  /**
   * EpubInputApi here and EpubOutputApi held below are separate types, each resolved from its own
   * provider and passed as its own argument.
   */
  private final Provider<EpubInputApi> inputApiProvider;

  private final Provider<EpubObserveProvider> epubObserveProvider;

  private final Provider<PageDataEventProvider> pageDataEventProvider;

  private final Provider<MenuStateEventProvider> menuStateEventProvider;

  private final Provider<MenuStateObserveProvider> menuStateObserveProvider;

  private final Provider<EpubOutputApi> outputApiProvider;

  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<ChapterStateEventProvider> chapterStateEventProvider;

  /**
   * The field name leaves out "Event", but its type is BottomSheetStateEventProvider; go by the
   * type when matching it to the constructor. The newInstance parameter uses the same shortened
   * name.
   */
  private final Provider<BottomSheetStateEventProvider> bottomSheetStateProvider;

  /**
   * MenuStateEventProducer is a different type from MenuStateEventProvider above, and the
   * controller receives both. Likewise, UiLoadingStateEventProducer below sits beside the two
   * EpubLoadingState providers.
   */
  private final Provider<MenuStateEventProducer> menuStateEventProducerProvider;

  private final Provider<EpubLoadingStateEventProvider> loadingStateEventProvider;

  private final Provider<EpubLoadingStateObserveProvider> loadingStateObserveProvider;

  private final Provider<UiLoadingStateEventProducer> loadingStateEventProducerProvider;

  private final Provider<PartsStateEventProvider> partsStateEventProvider;

  /**
   * Supplies the last constructor argument. The append-at-the-end position matters only because
   * get(), create and newInstance all list arguments in this same order.
   */
  private final Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider;

  /**
   * Only stores the references. It neither checks them for null nor calls any of them, so a null
   * provider passed here surfaces later, as a NullPointerException thrown from get() when that
   * field's get() is reached.
   */
  public AppEpubController_Factory(Provider<MediaContentWithAuthors> contentProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<FragmentEndDialogEventProvider> fragmentEndDialogEventProvider,
      Provider<FragmentEndDialogObserveProvider> fragmentEndDialogObserveProvider,
      Provider<DialogStateEventProvider> dialogStateEventProvider,
      Provider<ContentReadService> readServiceProvider,
      Provider<AppSavePositionListener> savePositionListenerProvider,
      Provider<QuoteEventProvider> quoteEventProvider,
      Provider<QuotesService> quotesServiceProvider,
      Provider<EpubAnalyticsApi> epubAnalyticsApiProvider, Provider<EpubInputApi> inputApiProvider,
      Provider<EpubObserveProvider> epubObserveProvider,
      Provider<PageDataEventProvider> pageDataEventProvider,
      Provider<MenuStateEventProvider> menuStateEventProvider,
      Provider<MenuStateObserveProvider> menuStateObserveProvider,
      Provider<EpubOutputApi> outputApiProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider, Provider<ComposeClew> clewProvider,
      Provider<ChapterStateEventProvider> chapterStateEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateProvider,
      Provider<MenuStateEventProducer> menuStateEventProducerProvider,
      Provider<EpubLoadingStateEventProvider> loadingStateEventProvider,
      Provider<EpubLoadingStateObserveProvider> loadingStateObserveProvider,
      Provider<UiLoadingStateEventProducer> loadingStateEventProducerProvider,
      Provider<PartsStateEventProvider> partsStateEventProvider,
      Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider) {
    this.contentProvider = contentProvider;
    this.appScopeProvider = appScopeProvider;
    this.fullObserveProvider = fullObserveProvider;
    this.fragmentEndDialogEventProvider = fragmentEndDialogEventProvider;
    this.fragmentEndDialogObserveProvider = fragmentEndDialogObserveProvider;
    this.dialogStateEventProvider = dialogStateEventProvider;
    this.readServiceProvider = readServiceProvider;
    this.savePositionListenerProvider = savePositionListenerProvider;
    this.quoteEventProvider = quoteEventProvider;
    this.quotesServiceProvider = quotesServiceProvider;
    this.epubAnalyticsApiProvider = epubAnalyticsApiProvider;
    this.inputApiProvider = inputApiProvider;
    this.epubObserveProvider = epubObserveProvider;
    this.pageDataEventProvider = pageDataEventProvider;
    this.menuStateEventProvider = menuStateEventProvider;
    this.menuStateObserveProvider = menuStateObserveProvider;
    this.outputApiProvider = outputApiProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.clewProvider = clewProvider;
    this.chapterStateEventProvider = chapterStateEventProvider;
    this.bottomSheetStateProvider = bottomSheetStateProvider;
    this.menuStateEventProducerProvider = menuStateEventProducerProvider;
    this.loadingStateEventProvider = loadingStateEventProvider;
    this.loadingStateObserveProvider = loadingStateObserveProvider;
    this.loadingStateEventProducerProvider = loadingStateEventProducerProvider;
    this.partsStateEventProvider = partsStateEventProvider;
    this.epubUiNotifierEventProducerProvider = epubUiNotifierEventProducerProvider;
  }

  /**
   * Resolves every provider on every call, left to right in constructor order, even for
   * dependencies the controller might use only later. Whether two controllers share a value
   * depends only on how that provider was bound. If one provider throws, the providers after it
   * are not called and no controller is returned.
   */
  @Override
  public AppEpubController get() {
    return newInstance(contentProvider.get(), appScopeProvider.get(), fullObserveProvider.get(), fragmentEndDialogEventProvider.get(), fragmentEndDialogObserveProvider.get(), dialogStateEventProvider.get(), readServiceProvider.get(), savePositionListenerProvider.get(), quoteEventProvider.get(), quotesServiceProvider.get(), epubAnalyticsApiProvider.get(), inputApiProvider.get(), epubObserveProvider.get(), pageDataEventProvider.get(), menuStateEventProvider.get(), menuStateObserveProvider.get(), outputApiProvider.get(), coroutineScopeProvider.get(), clewProvider.get(), chapterStateEventProvider.get(), bottomSheetStateProvider.get(), menuStateEventProducerProvider.get(), loadingStateEventProvider.get(), loadingStateObserveProvider.get(), loadingStateEventProducerProvider.get(), partsStateEventProvider.get(), epubUiNotifierEventProducerProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameters in the same order and no extra
   * work. Code that wires factories together can call it instead of using new.
   */
  public static AppEpubController_Factory create(Provider<MediaContentWithAuthors> contentProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<FragmentEndDialogEventProvider> fragmentEndDialogEventProvider,
      Provider<FragmentEndDialogObserveProvider> fragmentEndDialogObserveProvider,
      Provider<DialogStateEventProvider> dialogStateEventProvider,
      Provider<ContentReadService> readServiceProvider,
      Provider<AppSavePositionListener> savePositionListenerProvider,
      Provider<QuoteEventProvider> quoteEventProvider,
      Provider<QuotesService> quotesServiceProvider,
      Provider<EpubAnalyticsApi> epubAnalyticsApiProvider, Provider<EpubInputApi> inputApiProvider,
      Provider<EpubObserveProvider> epubObserveProvider,
      Provider<PageDataEventProvider> pageDataEventProvider,
      Provider<MenuStateEventProvider> menuStateEventProvider,
      Provider<MenuStateObserveProvider> menuStateObserveProvider,
      Provider<EpubOutputApi> outputApiProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider, Provider<ComposeClew> clewProvider,
      Provider<ChapterStateEventProvider> chapterStateEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateProvider,
      Provider<MenuStateEventProducer> menuStateEventProducerProvider,
      Provider<EpubLoadingStateEventProvider> loadingStateEventProvider,
      Provider<EpubLoadingStateObserveProvider> loadingStateObserveProvider,
      Provider<UiLoadingStateEventProducer> loadingStateEventProducerProvider,
      Provider<PartsStateEventProvider> partsStateEventProvider,
      Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider) {
    return new AppEpubController_Factory(contentProvider, appScopeProvider, fullObserveProvider, fragmentEndDialogEventProvider, fragmentEndDialogObserveProvider, dialogStateEventProvider, readServiceProvider, savePositionListenerProvider, quoteEventProvider, quotesServiceProvider, epubAnalyticsApiProvider, inputApiProvider, epubObserveProvider, pageDataEventProvider, menuStateEventProvider, menuStateObserveProvider, outputApiProvider, coroutineScopeProvider, clewProvider, chapterStateEventProvider, bottomSheetStateProvider, menuStateEventProducerProvider, loadingStateEventProvider, loadingStateObserveProvider, loadingStateEventProducerProvider, partsStateEventProvider, epubUiNotifierEventProducerProvider);
  }

  /**
   * Builds a controller from values that are already resolved, bypassing the providers. Because
   * get() goes through here, a change to the AppEpubController constructor means matching edits
   * here, in get(), in create, in the constructor and in the field list.
   */
  public static AppEpubController newInstance(MediaContentWithAuthors content,
      AppCoroutineScope appScope, FullObserveProvider fullObserveProvider,
      FragmentEndDialogEventProvider fragmentEndDialogEventProvider,
      FragmentEndDialogObserveProvider fragmentEndDialogObserveProvider,
      DialogStateEventProvider dialogStateEventProvider, ContentReadService readService,
      AppSavePositionListener savePositionListener, QuoteEventProvider quoteEventProvider,
      QuotesService quotesService, EpubAnalyticsApi epubAnalyticsApi, EpubInputApi inputApi,
      EpubObserveProvider epubObserveProvider, PageDataEventProvider pageDataEventProvider,
      MenuStateEventProvider menuStateEventProvider,
      MenuStateObserveProvider menuStateObserveProvider, EpubOutputApi outputApi,
      EpubCoroutineScope coroutineScope, ComposeClew clew,
      ChapterStateEventProvider chapterStateEventProvider,
      BottomSheetStateEventProvider bottomSheetStateProvider,
      MenuStateEventProducer menuStateEventProducer,
      EpubLoadingStateEventProvider loadingStateEventProvider,
      EpubLoadingStateObserveProvider loadingStateObserveProvider,
      UiLoadingStateEventProducer loadingStateEventProducer,
      PartsStateEventProvider partsStateEventProvider,
      EpubUiNotifierEventProducer epubUiNotifierEventProducer) {
    // The argument order must follow the AppEpubController constructor's parameter order exactly.
    // Each value is passed through unchanged.
    return new AppEpubController(content, appScope, fullObserveProvider, fragmentEndDialogEventProvider, fragmentEndDialogObserveProvider, dialogStateEventProvider, readService, savePositionListener, quoteEventProvider, quotesService, epubAnalyticsApi, inputApi, epubObserveProvider, pageDataEventProvider, menuStateEventProvider, menuStateObserveProvider, outputApi, coroutineScope, clew, chapterStateEventProvider, bottomSheetStateProvider, menuStateEventProducer, loadingStateEventProvider, loadingStateObserveProvider, loadingStateEventProducer, partsStateEventProvider, epubUiNotifierEventProducer);
  }
}
