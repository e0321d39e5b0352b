/*
 * Produces UserBottomSheetController objects through Dagger's Factory interface from fourteen
 * dependencies. These are the UserBook and EpubStylesSettings, six observe providers (progress,
 * bottom-sheet state, settings, chapters, page data and menu state), the bottom-sheet event
 * producer and event provider, the coroutine scope, the input and analytics APIs, and the UI
 * notifier producer. The constructor or create captures the fourteen Provider handles. get()
 * resolves all of them and passes the values through newInstance to the controller constructor in
 * one fixed order, so each get() builds a new controller.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.book.UserBook;
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi;
import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.epub.ppc.ChapterStateObserveProvider;
import ru.telvolin.books.epub.ppc.producer.BottomSheetStateEventProducer;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierProducer;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.MenuStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider;
import ru.telvolin.books.epub.ppc.provider.ProgressDataObserveProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;
import ru.telvolin.books.settings.EpubStylesSettings;

public final class UserBottomSheetController_Factory implements Factory<UserBottomSheetController> {
  /**
   * The UserBook handle is resolved on every get(), so each controller receives whatever book the
   * binding yields at that moment. Like every field here, it is final and assigned once in the
   * constructor.
   */
  private final Provider<UserBook> userBookProvider;

  private final Provider<EpubStylesSettings> stylesSettingsProvider;

  private final Provider<ProgressDataObserveProvider> progressDataObserveProvider;

  private final Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider;

  /**
   * Bottom-sheet state reaches the controller through three distinct types: this producer, the
   * observe provider above and the BottomSheetStateEventProvider below. newInstance passes all
   * three by position, so they must stay in their slots.
   */
  private final Provider<BottomSheetStateEventProducer> bottomSheetStateProducerProvider;

  private final Provider<SettingsObserveProvider> settingsObserveProvider;

  /**
   * ChapterStateObserveProvider is imported from the ppc package itself, not from ppc.provider
   * like the other observe providers, so moving that type means updating the import.
   */
  private final Provider<ChapterStateObserveProvider> chaptersStateObserveProvider;

  private final Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider;

  /**
   * Holds a Provider of EpubCoroutineScope. newInstance receives the scope itself under the
   * parameter name coroutineScopeProvider.
   */
  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  private final Provider<EpubInputApi> inputApiProvider;

  private final Provider<EpubAnalyticsApi> analyticsApiProvider;

  private final Provider<PageDataObserveProvider> pageDataObserveProvider;

  /**
   * Typed EpubUiNotifierProducer, which is a different type from the EpubUiNotifierEventProducer
   * that UserEpubController_Factory uses; keep the two apart when editing bindings.
   */
  private final Provider<EpubUiNotifierProducer> epubNotifierEventProducerProvider;

  private final Provider<MenuStateObserveProvider> menuStateObserveProvider;

  /**
   * Assigns each handle without resolving or null-checking it. A null handle fails, with a
   * NullPointerException, only when get() runs.
   */
  public UserBottomSheetController_Factory(Provider<UserBook> userBookProvider,
      Provider<EpubStylesSettings> stylesSettingsProvider,
      Provider<ProgressDataObserveProvider> progressDataObserveProvider,
      Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider,
      Provider<BottomSheetStateEventProducer> bottomSheetStateProducerProvider,
      Provider<SettingsObserveProvider> settingsObserveProvider,
      Provider<ChapterStateObserveProvider> chaptersStateObserveProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<EpubInputApi> inputApiProvider, Provider<EpubAnalyticsApi> analyticsApiProvider,
      Provider<PageDataObserveProvider> pageDataObserveProvider,
      Provider<EpubUiNotifierProducer> epubNotifierEventProducerProvider,
      Provider<MenuStateObserveProvider> menuStateObserveProvider) {
    this.userBookProvider = userBookProvider;
    this.stylesSettingsProvider = stylesSettingsProvider;
    this.progressDataObserveProvider = progressDataObserveProvider;
    this.bottomSheetStateObserveProvider = bottomSheetStateObserveProvider;
    this.bottomSheetStateProducerProvider = bottomSheetStateProducerProvider;
    this.settingsObserveProvider = settingsObserveProvider;
    this.chaptersStateObserveProvider = chaptersStateObserveProvider;
    this.bottomSheetStateEventProvider = bottomSheetStateEventProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.inputApiProvider = inputApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.pageDataObserveProvider = pageDataObserveProvider;
    this.epubNotifierEventProducerProvider = epubNotifierEventProducerProvider;
    this.menuStateObserveProvider = menuStateObserveProvider;
  }

  @Override
  public UserBottomSheetController get() {
    // Arguments are evaluated left to right, so the UserBook is resolved first and the menu-state
    // provider last. If any get() throws, the remaining handles are not queried and no controller
    // is created.
    return newInstance(userBookProvider.get(), stylesSettingsProvider.get(), progressDataObserveProvider.get(), bottomSheetStateObserveProvider.get(), bottomSheetStateProducerProvider.get(), settingsObserveProvider.get(), chaptersStateObserveProvider.get(), bottomSheetStateEventProvider.get(), coroutineScopeProvider.get(), inputApiProvider.get(), analyticsApiProvider.get(), pageDataObserveProvider.get(), epubNotifierEventProducerProvider.get(), menuStateObserveProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the same fourteen handles in the same order.
   */
  public static UserBottomSheetController_Factory create(Provider<UserBook> userBookProvider,
      Provider<EpubStylesSettings> stylesSettingsProvider,
      Provider<ProgressDataObserveProvider> progressDataObserveProvider,
      Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider,
      Provider<BottomSheetStateEventProducer> bottomSheetStateProducerProvider,
      Provider<SettingsObserveProvider> settingsObserveProvider,
      Provider<ChapterStateObserveProvider> chaptersStateObserveProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider, Provider<EpubInputApi> inputApiProvider,
      Provider<EpubAnalyticsApi> analyticsApiProvider,
      Provider<PageDataObserveProvider> pageDataObserveProvider,
      Provider<EpubUiNotifierProducer> epubNotifierEventProducerProvider,
      Provider<MenuStateObserveProvider> menuStateObserveProvider) {
    return new UserBottomSheetController_Factory(userBookProvider, stylesSettingsProvider, progressDataObserveProvider, bottomSheetStateObserveProvider, bottomSheetStateProducerProvider, settingsObserveProvider, chaptersStateObserveProvider, bottomSheetStateEventProvider, coroutineScopeProvider, inputApiProvider, analyticsApiProvider, pageDataObserveProvider, epubNotifierEventProducerProvider, menuStateObserveProvider);
  }

  /**
   * Builds a controller from already resolved values. Its parameter order must match both get()
   * and the UserBottomSheetController constructor, because every argument is passed by position
   * and several share similar types.
   */
  public static UserBottomSheetController newInstance(UserBook userBook,
      EpubStylesSettings stylesSettings, ProgressDataObserveProvider progressDataObserveProvider,
      BottomSheetStateObserveProvider bottomSheetStateObserveProvider,
      BottomSheetStateEventProducer bottomSheetStateProducer,
      SettingsObserveProvider settingsObserveProvider,
      ChapterStateObserveProvider chaptersStateObserveProvider,
      BottomSheetStateEventProvider bottomSheetStateEventProvider,
      EpubCoroutineScope coroutineScopeProvider, EpubInputApi inputApi,
      EpubAnalyticsApi analyticsApi, PageDataObserveProvider pageDataObserveProvider,
      EpubUiNotifierProducer epubNotifierEventProducer,
      MenuStateObserveProvider menuStateObserveProvider) {
    return new UserBottomSheetController(userBook, stylesSettings, progressDataObserveProvider, bottomSheetStateObserveProvider, bottomSheetStateProducer, settingsObserveProvider, chaptersStateObserveProvider, bottomSheetStateEventProvider, coroutineScopeProvider, inputApi, analyticsApi, pageDataObserveProvider, epubNotifierEventProducer, menuStateObserveProvider);
  }
}
