/*
 * Builds the EPUB reader's view model from 44 dependencies. The factory is handed one javax.inject
 * Provider per dependency and only stores them; nothing is fetched until get() runs, which asks
 * every Provider for a value and forwards all of them to newInstance, which calls the
 * EpubReaderViewModel constructor. create() is a static shortcut to the constructor, and
 * newInstance can be called directly by code that already holds the dependencies. One argument
 * order runs through the fields, the constructor, get(), create() and newInstance, so a new
 * dependency has to be added at the same position in all of them.
 */
package ru.telvolin.books.epub.ui.screens.readers.app;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.entity.pojo.ReaderLocation;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi;
import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.epub.ppc.controller.ControllerCreator;
import ru.telvolin.books.epub.ppc.producer.BottomMenuActionsObserveProducer;
import ru.telvolin.books.epub.ppc.producer.BottomSheetStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.BrightnessObserveProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentChapterNameObserveProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentOrientationObserveProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentPageObserveProducer;
import ru.telvolin.books.epub.ppc.producer.DialogUiObserveProducer;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierObserveProducer;
import ru.telvolin.books.epub.ppc.producer.MaxPageObserveProducer;
import ru.telvolin.books.epub.ppc.producer.MenuStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.ParallelReadingDialogStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.ParallelReadingUriStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.PaymentRoadMapObserveProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressFloatingVisibilityStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressStatusObserveProducer;
import ru.telvolin.books.epub.ppc.producer.PurchaseByCoinsRoadMapObserveProducer;
import ru.telvolin.books.epub.ppc.producer.SettingsObserveProducer;
import ru.telvolin.books.epub.ppc.producer.SubscriptionBtnObserveProducer;
import ru.telvolin.books.epub.ppc.producer.SystemBarVisibilityObserveProducer;
import ru.telvolin.books.epub.ppc.producer.ToolbarActionsObserveProducer;
import ru.telvolin.books.epub.ppc.producer.UiLoadingStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.VolumeScrollEnabledObserveProducer;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateActionProvider;
import ru.telvolin.books.epub.ppc.provider.CheckPrepareActionProvider;
import ru.telvolin.books.epub.ppc.provider.CommonStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.EpubActionProvider;
import ru.telvolin.books.epub.ppc.provider.FloatingProgressActionProvider;
import ru.telvolin.books.epub.ppc.provider.FullObserveProvider;
import ru.telvolin.books.epub.ppc.provider.LifecycleActionProvider;
import ru.telvolin.books.epub.ppc.provider.PageApiActionProvider;
import ru.telvolin.books.epub.ppc.provider.RootMigrationActionProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsCommandActionProvider;
import ru.telvolin.books.epub.ppc.provider.SliderPageChangedActionProvider;
import ru.telvolin.books.epub.ppc.provider.TouchActionProvider;
import ru.telvolin.books.epub.ppc.provider.VolumeScrollActionProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class EpubReaderViewModel_Factory {
  /**
   * Content is argument 1 of 44, and field order matches the parameter order used everywhere
   * below. Holding Providers rather than values lets the factory exist before any of these objects
   * have been created.
   */
  private final Provider<MediaContentWithAuthors> contentProvider;

  /**
   * Argument 2. As with every field here, the factory only calls get() on it and never inspects or
   * keeps the result.
   */
  private final Provider<ComposeClew> clewProvider;

  /**
   * Arguments 3 and 4 are the EpubAnalyticsApi and the EpubInputApi, fetched in that order on each
   * get().
   */
  private final Provider<EpubAnalyticsApi> analyticsApiProvider;

  private final Provider<EpubInputApi> inputApiProvider;

  /**
   * Argument 5. The type is itself a provider class of this module wrapped in a javax.inject
   * Provider, so get() on this field yields the CommonStateEventProvider object, not whatever that
   * object provides.
   */
  private final Provider<CommonStateEventProvider> commonEventProvider;

  /**
   * Argument 6. TouchProvider_Factory and VolumeScrollProvider_Factory request the same
   * EpubCoroutineScope type, so whether the view model and those providers end up with one shared
   * scope depends on how the injector binds it.
   */
  private final Provider<EpubCoroutineScope> epubCoroutineScopeProvider;

  /**
   * Arguments 7 to 15 are the action providers, in the order floating progress, epub, lifecycle,
   * page API, bottom sheet, slider page change, volume scroll, touch and check-prepare;
   * newInstance passes them on in this same order.
   */
  private final Provider<FloatingProgressActionProvider> floatingProgressActionProvider;

  private final Provider<EpubActionProvider> epubActionProvider;

  private final Provider<LifecycleActionProvider> lifecycleActionProvider;

  private final Provider<PageApiActionProvider> pageApiActionProvider;

  private final Provider<BottomSheetStateActionProvider> bottomSheetStateActionProvider;

  /**
   * Argument 12. The type is SliderPageChangedActionProvider, which is not the
   * SliderPageChangedProvider built by SliderPageChangedProvider_Factory; the two are separate
   * types.
   */
  private final Provider<SliderPageChangedActionProvider> sliderPageChangedActionProvider;

  /**
   * Argument 13, a VolumeScrollActionProvider; the VolumeScrollProvider made by
   * VolumeScrollProvider_Factory is a different type and is not requested here.
   */
  private final Provider<VolumeScrollActionProvider> volumeScrollActionProvider;

  /**
   * Argument 14, a TouchActionProvider; likewise distinct from the TouchProvider that
   * TouchProvider_Factory builds.
   */
  private final Provider<TouchActionProvider> touchActionProvider;

  private final Provider<CheckPrepareActionProvider> checkPrepareActionProvider;

  /**
   * Argument 16, the last provider-class dependency before the plain values and services that
   * follow.
   */
  private final Provider<FullObserveProvider> fullObserveProvider;

  /**
   * Argument 17. ReaderLocation, like MediaContentWithAuthors at argument 1, is an entity class,
   * so the injector needs a binding that supplies a value; if that Provider returns null, the null
   * is passed on unchanged.
   */
  private final Provider<ReaderLocation> locationProvider;

  /**
   * Arguments 18 to 20 are the ControllerCreator, then the BookWishService and the
   * ContentReadService, in that order.
   */
  private final Provider<ControllerCreator> controllerCreatorProvider;

  private final Provider<BookWishService> wishServiceProvider;

  private final Provider<ContentReadService> readServiceProvider;

  /**
   * Argument 21, the last action provider before the block of observe producers begins.
   */
  private final Provider<RootMigrationActionProvider> rootMigrationActionProvider;

  /**
   * Arguments 22 to 42 are 21 observe producers in the order listed here; the settings command
   * action provider (43) and the brightness producer (44) come after them, so the producers do not
   * form one unbroken block.
   */
  private final Provider<EpubUiNotifierObserveProducer> epubUiNotifierObserveProducerProvider;

  private final Provider<CurrentChapterNameObserveProducer> currentChapterNameObserveProducerProvider;

  private final Provider<MenuStateObserveProducer> menuStateObserveProducerProvider;

  /**
   * The field is named for page state, but its type is CurrentPageObserveProducer; go by the type
   * when wiring. Argument 25.
   */
  private final Provider<CurrentPageObserveProducer> currentPageStateObserveProducerProvider;

  private final Provider<UiLoadingStateObserveProducer> uiLoadingStateObserveProducerProvider;

  private final Provider<BottomSheetStateObserveProducer> bottomSheetStateObserveProducerProvider;

  private final Provider<SettingsObserveProducer> settingsObserveProducerProvider;

  /**
   * Named progressState, but typed ProgressStatusObserveProducer; argument 29.
   */
  private final Provider<ProgressStatusObserveProducer> progressStateObserveProducerProvider;

  /**
   * Argument 30; the max page producer is a separate dependency from the current page producer at
   * argument 25.
   */
  private final Provider<MaxPageObserveProducer> maxPageObserveProducerProvider;

  private final Provider<CurrentOrientationObserveProducer> currentOrientationObserveProducerProvider;

  private final Provider<VolumeScrollEnabledObserveProducer> volumeScrollEnabledObserveProducerProvider;

  /**
   * Argument 33. ProgressFloatingVisibilityStateObserveProducer is a different type from
   * FloatingProgressActionProvider at argument 7.
   */
  private final Provider<ProgressFloatingVisibilityStateObserveProducer> progressFloatingVisibilityStateObserveProducerProvider;

  private final Provider<BottomMenuActionsObserveProducer> bottomMenuActionsObserveProducerProvider;

  private final Provider<ToolbarActionsObserveProducer> toolbarActionsObserveProducerProvider;

  /**
   * Arguments 36 and 37 are the system bar visibility producer and the dialog UI producer.
   */
  private final Provider<SystemBarVisibilityObserveProducer> systemBarVisibilityObserveProducerProvider;

  private final Provider<DialogUiObserveProducer> dialogUiObserveProducerProvider;

  private final Provider<SubscriptionBtnObserveProducer> subscriptionBtnObserveProducerProvider;

  /**
   * Arguments 39 and 40 are two separate road-map producers, PaymentRoadMap and then
   * PurchaseByCoinsRoadMap.
   */
  private final Provider<PaymentRoadMapObserveProducer> paymentRoadMapObserveProducerProvider;

  private final Provider<PurchaseByCoinsRoadMapObserveProducer> purchaseByCoinsRoadMapObserveProducerProvider;

  /**
   * The name drops the word Observe, but the type is ParallelReadingDialogStateObserveProducer;
   * argument 41.
   */
  private final Provider<ParallelReadingDialogStateObserveProducer> parallelReadingDialogStateProducerProvider;

  private final Provider<ParallelReadingUriStateObserveProducer> parallelReadingUriStateObserveProducerProvider;

  /**
   * Argument 43, an action provider placed after the producers rather than beside the other action
   * providers at 7 to 15 and 21.
   */
  private final Provider<SettingsCommandActionProvider> settingsCommandActionProvider;

  /**
   * Argument 44, the final parameter in every list of this class; a dependency appended at the end
   * goes after this one.
   */
  private final Provider<BrightnessObserveProducer> brightnessObserveProducerProvider;

  /**
   * Stores each Provider without calling it and without null checks, so a null Provider is
   * accepted here and fails with a NullPointerException only when get() dereferences it. All 44
   * Provider types differ, so arguments passed in the wrong order fail to compile instead of
   * crossing dependencies.
   */
  public EpubReaderViewModel_Factory(Provider<MediaContentWithAuthors> contentProvider,
      Provider<ComposeClew> clewProvider, Provider<EpubAnalyticsApi> analyticsApiProvider,
      Provider<EpubInputApi> inputApiProvider, Provider<CommonStateEventProvider> commonEventProvider,
      Provider<EpubCoroutineScope> epubCoroutineScopeProvider,
      Provider<FloatingProgressActionProvider> floatingProgressActionProvider,
      Provider<EpubActionProvider> epubActionProvider,
      Provider<LifecycleActionProvider> lifecycleActionProvider,
      Provider<PageApiActionProvider> pageApiActionProvider,
      Provider<BottomSheetStateActionProvider> bottomSheetStateActionProvider,
      Provider<SliderPageChangedActionProvider> sliderPageChangedActionProvider,
      Provider<VolumeScrollActionProvider> volumeScrollActionProvider,
      Provider<TouchActionProvider> touchActionProvider,
      Provider<CheckPrepareActionProvider> checkPrepareActionProvider,
      Provider<FullObserveProvider> fullObserveProvider, Provider<ReaderLocation> locationProvider,
      Provider<ControllerCreator> controllerCreatorProvider,
      Provider<BookWishService> wishServiceProvider, Provider<ContentReadService> readServiceProvider,
      Provider<RootMigrationActionProvider> rootMigrationActionProvider,
      Provider<EpubUiNotifierObserveProducer> epubUiNotifierObserveProducerProvider,
      Provider<CurrentChapterNameObserveProducer> currentChapterNameObserveProducerProvider,
      Provider<MenuStateObserveProducer> menuStateObserveProducerProvider,
      Provider<CurrentPageObserveProducer> currentPageStateObserveProducerProvider,
      Provider<UiLoadingStateObserveProducer> uiLoadingStateObserveProducerProvider,
      Provider<BottomSheetStateObserveProducer> bottomSheetStateObserveProducerProvider,
      Provider<SettingsObserveProducer> settingsObserveProducerProvider,
      Provider<ProgressStatusObserveProducer> progressStateObserveProducerProvider,
      Provider<MaxPageObserveProducer> maxPageObserveProducerProvider,
      Provider<CurrentOrientationObserveProducer> currentOrientationObserveProducerProvider,
      Provider<VolumeScrollEnabledObserveProducer> volumeScrollEnabledObserveProducerProvider,
      Provider<ProgressFloatingVisibilityStateObserveProducer> progressFloatingVisibilityStateObserveProducerProvider,
      Provider<BottomMenuActionsObserveProducer> bottomMenuActionsObserveProducerProvider,
      Provider<ToolbarActionsObserveProducer> toolbarActionsObserveProducerProvider,
      Provider<SystemBarVisibilityObserveProducer> systemBarVisibilityObserveProducerProvider,
      Provider<DialogUiObserveProducer> dialogUiObserveProducerProvider,
      Provider<SubscriptionBtnObserveProducer> subscriptionBtnObserveProducerProvider,
      Provider<PaymentRoadMapObserveProducer> paymentRoadMapObserveProducerProvider,
      Provider<PurchaseByCoinsRoadMapObserveProducer> purchaseByCoinsRoadMapObserveProducerProvider,
      Provider<ParallelReadingDialogStateObserveProducer> parallelReadingDialogStateProducerProvider,
      Provider<ParallelReadingUriStateObserveProducer> parallelReadingUriStateObserveProducerProvider,
      Provider<SettingsCommandActionProvider> settingsCommandActionProvider,
      Provider<BrightnessObserveProducer> brightnessObserveProducerProvider) {
    // The order of assignment has no effect at runtime, since nothing is fetched here; it just
    // mirrors the parameter list.
    this.contentProvider = contentProvider;
    this.clewProvider = clewProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.inputApiProvider = inputApiProvider;
    this.commonEventProvider = commonEventProvider;
    this.epubCoroutineScopeProvider = epubCoroutineScopeProvider;
    this.floatingProgressActionProvider = floatingProgressActionProvider;
    this.epubActionProvider = epubActionProvider;
    this.lifecycleActionProvider = lifecycleActionProvider;
    this.pageApiActionProvider = pageApiActionProvider;
    this.bottomSheetStateActionProvider = bottomSheetStateActionProvider;
    this.sliderPageChangedActionProvider = sliderPageChangedActionProvider;
    this.volumeScrollActionProvider = volumeScrollActionProvider;
    this.touchActionProvider = touchActionProvider;
    this.checkPrepareActionProvider = checkPrepareActionProvider;
    this.fullObserveProvider = fullObserveProvider;
    this.locationProvider = locationProvider;
    this.controllerCreatorProvider = controllerCreatorProvider;
    this.wishServiceProvider = wishServiceProvider;
    this.readServiceProvider = readServiceProvider;
    this.rootMigrationActionProvider = rootMigrationActionProvider;
    this.epubUiNotifierObserveProducerProvider = epubUiNotifierObserveProducerProvider;
    this.currentChapterNameObserveProducerProvider = currentChapterNameObserveProducerProvider;
    this.menuStateObserveProducerProvider = menuStateObserveProducerProvider;
    this.currentPageStateObserveProducerProvider = currentPageStateObserveProducerProvider;
    this.uiLoadingStateObserveProducerProvider = uiLoadingStateObserveProducerProvider;
    this.bottomSheetStateObserveProducerProvider = bottomSheetStateObserveProducerProvider;
    this.settingsObserveProducerProvider = settingsObserveProducerProvider;
    this.progressStateObserveProducerProvider = progressStateObserveProducerProvider;
    this.maxPageObserveProducerProvider = maxPageObserveProducerProvider;
    this.currentOrientationObserveProducerProvider = currentOrientationObserveProducerProvider;
    this.volumeScrollEnabledObserveProducerProvider = volumeScrollEnabledObserveProducerProvider;
    this.progressFloatingVisibilityStateObserveProducerProvider = progressFloatingVisibilityStateObserveProducerProvider;
    this.bottomMenuActionsObserveProducerProvider = bottomMenuActionsObserveProducerProvider;
    this.toolbarActionsObserveProducerProvider = toolbarActionsObserveProducerProvider;
    this.systemBarVisibilityObserveProducerProvider = systemBarVisibilityObserveProducerProvider;
    this.dialogUiObserveProducerProvider = dialogUiObserveProducerProvider;
    this.subscriptionBtnObserveProducerProvider = subscriptionBtnObserveProducerProvider;
    this.paymentRoadMapObserveProducerProvider = paymentRoadMapObserveProducerProvider;
    this.purchaseByCoinsRoadMapObserveProducerProvider = purchaseByCoinsRoadMapObserveProducerProvider;
    this.parallelReadingDialogStateProducerProvider = parallelReadingDialogStateProducerProvider;
    this.parallelReadingUriStateObserveProducerProvider = parallelReadingUriStateObserveProducerProvider;
    this.settingsCommandActionProvider = settingsCommandActionProvider;
    this.brightnessObserveProducerProvider = brightnessObserveProducerProvider;
  }

  /**
   * Builds a new view model on every call. Java evaluates the 44 provider.get() calls left to
   * right, so content is resolved first and brightness last; if any of them throws, newInstance is
   * never reached and the values already fetched are dropped.
   */
  public EpubReaderViewModel get() {
    // Each Provider is asked exactly once per call; for example, two calls ask contentProvider
    // twice and yield two distinct view models, holding the same or different content as that
    // Provider decides.
    return newInstance(contentProvider.get(), clewProvider.get(), analyticsApiProvider.get(), inputApiProvider.get(), commonEventProvider.get(), epubCoroutineScopeProvider.get(), floatingProgressActionProvider.get(), epubActionProvider.get(), lifecycleActionProvider.get(), pageApiActionProvider.get(), bottomSheetStateActionProvider.get(), sliderPageChangedActionProvider.get(), volumeScrollActionProvider.get(), touchActionProvider.get(), checkPrepareActionProvider.get(), fullObserveProvider.get(), locationProvider.get(), controllerCreatorProvider.get(), wishServiceProvider.get(), readServiceProvider.get(), rootMigrationActionProvider.get(), epubUiNotifierObserveProducerProvider.get(), currentChapterNameObserveProducerProvider.get(), menuStateObserveProducerProvider.get(), currentPageStateObserveProducerProvider.get(), uiLoadingStateObserveProducerProvider.get(), bottomSheetStateObserveProducerProvider.get(), settingsObserveProducerProvider.get(), progressStateObserveProducerProvider.get(), maxPageObserveProducerProvider.get(), currentOrientationObserveProducerProvider.get(), volumeScrollEnabledObserveProducerProvider.get(), progressFloatingVisibilityStateObserveProducerProvider.get(), bottomMenuActionsObserveProducerProvider.get(), toolbarActionsObserveProducerProvider.get(), systemBarVisibilityObserveProducerProvider.get(), dialogUiObserveProducerProvider.get(), subscriptionBtnObserveProducerProvider.get(), paymentRoadMapObserveProducerProvider.get(), purchaseByCoinsRoadMapObserveProducerProvider.get(), parallelReadingDialogStateProducerProvider.get(), parallelReadingUriStateObserveProducerProvider.get(), settingsCommandActionProvider.get(), brightnessObserveProducerProvider.get());
  }

  /**
   * Static entry point with the same 44 parameters as the constructor. Unlike
   * SliderPageChangedProvider_Factory.create(), which returns one shared instance, this returns a
   * new factory on each call.
   */
  public static EpubReaderViewModel_Factory create(
      Provider<MediaContentWithAuthors> contentProvider, Provider<ComposeClew> clewProvider,
      Provider<EpubAnalyticsApi> analyticsApiProvider, Provider<EpubInputApi> inputApiProvider,
      Provider<CommonStateEventProvider> commonEventProvider,
      Provider<EpubCoroutineScope> epubCoroutineScopeProvider,
      Provider<FloatingProgressActionProvider> floatingProgressActionProvider,
      Provider<EpubActionProvider> epubActionProvider,
      Provider<LifecycleActionProvider> lifecycleActionProvider,
      Provider<PageApiActionProvider> pageApiActionProvider,
      Provider<BottomSheetStateActionProvider> bottomSheetStateActionProvider,
      Provider<SliderPageChangedActionProvider> sliderPageChangedActionProvider,
      Provider<VolumeScrollActionProvider> volumeScrollActionProvider,
      Provider<TouchActionProvider> touchActionProvider,
      Provider<CheckPrepareActionProvider> checkPrepareActionProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<ReaderLocation> locationProvider,
      Provider<ControllerCreator> controllerCreatorProvider,
      Provider<BookWishService> wishServiceProvider,
      Provider<ContentReadService> readServiceProvider,
      Provider<RootMigrationActionProvider> rootMigrationActionProvider,
      Provider<EpubUiNotifierObserveProducer> epubUiNotifierObserveProducerProvider,
      Provider<CurrentChapterNameObserveProducer> currentChapterNameObserveProducerProvider,
      Provider<MenuStateObserveProducer> menuStateObserveProducerProvider,
      Provider<CurrentPageObserveProducer> currentPageStateObserveProducerProvider,
      Provider<UiLoadingStateObserveProducer> uiLoadingStateObserveProducerProvider,
      Provider<BottomSheetStateObserveProducer> bottomSheetStateObserveProducerProvider,
      Provider<SettingsObserveProducer> settingsObserveProducerProvider,
      Provider<ProgressStatusObserveProducer> progressStateObserveProducerProvider,
      Provider<MaxPageObserveProducer> maxPageObserveProducerProvider,
      Provider<CurrentOrientationObserveProducer> currentOrientationObserveProducerProvider,
      Provider<VolumeScrollEnabledObserveProducer> volumeScrollEnabledObserveProducerProvider,
      Provider<ProgressFloatingVisibilityStateObserveProducer> progressFloatingVisibilityStateObserveProducerProvider,
      Provider<BottomMenuActionsObserveProducer> bottomMenuActionsObserveProducerProvider,
      Provider<ToolbarActionsObserveProducer> toolbarActionsObserveProducerProvider,
      Provider<SystemBarVisibilityObserveProducer> systemBarVisibilityObserveProducerProvider,
      Provider<DialogUiObserveProducer> dialogUiObserveProducerProvider,
      Provider<SubscriptionBtnObserveProducer> subscriptionBtnObserveProducerProvider,
      Provider<PaymentRoadMapObserveProducer> paymentRoadMapObserveProducerProvider,
      Provider<PurchaseByCoinsRoadMapObserveProducer> purchaseByCoinsRoadMapObserveProducerProvider,
      Provider<ParallelReadingDialogStateObserveProducer> parallelReadingDialogStateProducerProvider,
      Provider<ParallelReadingUriStateObserveProducer> parallelReadingUriStateObserveProducerProvider,
      Provider<SettingsCommandActionProvider> settingsCommandActionProvider,
      Provider<BrightnessObserveProducer> brightnessObserveProducerProvider) {
    // Pure forwarding: no argument is read, checked or wrapped.
    return new EpubReaderViewModel_Factory(contentProvider, clewProvider, analyticsApiProvider, inputApiProvider, commonEventProvider, epubCoroutineScopeProvider, floatingProgressActionProvider, epubActionProvider, lifecycleActionProvider, pageApiActionProvider, bottomSheetStateActionProvider, sliderPageChangedActionProvider, volumeScrollActionProvider, touchActionProvider, checkPrepareActionProvider, fullObserveProvider, locationProvider, controllerCreatorProvider, wishServiceProvider, readServiceProvider, rootMigrationActionProvider, epubUiNotifierObserveProducerProvider, currentChapterNameObserveProducerProvider, menuStateObserveProducerProvider, currentPageStateObserveProducerProvider, uiLoadingStateObserveProducerProvider, bottomSheetStateObserveProducerProvider, settingsObserveProducerProvider, progressStateObserveProducerProvider, maxPageObserveProducerProvider, currentOrientationObserveProducerProvider, volumeScrollEnabledObserveProducerProvider, progressFloatingVisibilityStateObserveProducerProvider, bottomMenuActionsObserveProducerProvider, toolbarActionsObserveProducerProvider, systemBarVisibilityObserveProducerProvider, dialogUiObserveProducerProvider, subscriptionBtnObserveProducerProvider, paymentRoadMapObserveProducerProvider, purchaseByCoinsRoadMapObserveProducerProvider, parallelReadingDialogStateProducerProvider, parallelReadingUriStateObserveProducerProvider, settingsCommandActionProvider, brightnessObserveProducerProvider);
  }

  /**
   * Builds the view model from ready values, bypassing the Providers entirely. get() also goes
   * through this method, so a change to the EpubReaderViewModel constructor has to be made here
   * and in each parameter list above.
   */
  public static EpubReaderViewModel newInstance(MediaContentWithAuthors content,
      ComposeClew clew, EpubAnalyticsApi analyticsApi, EpubInputApi inputApi,
      CommonStateEventProvider commonEvent, EpubCoroutineScope epubCoroutineScope,
      FloatingProgressActionProvider floatingProgressAction, EpubActionProvider epubAction,
      LifecycleActionProvider lifecycleAction, PageApiActionProvider pageApiAction,
      BottomSheetStateActionProvider bottomSheetStateAction,
      SliderPageChangedActionProvider sliderPageChangedAction,
      VolumeScrollActionProvider volumeScrollAction, TouchActionProvider touchAction,
      CheckPrepareActionProvider checkPrepareAction, FullObserveProvider fullObserve,
      ReaderLocation location, ControllerCreator controllerCreator, BookWishService wishService,
      ContentReadService readService, RootMigrationActionProvider rootMigrationAction,
      EpubUiNotifierObserveProducer epubUiNotifierObserveProducer,
      CurrentChapterNameObserveProducer currentChapterNameObserveProducer,
      MenuStateObserveProducer menuStateObserveProducer,
      CurrentPageObserveProducer currentPageStateObserveProducer,
      UiLoadingStateObserveProducer uiLoadingStateObserveProducer,
      BottomSheetStateObserveProducer bottomSheetStateObserveProducer,
      SettingsObserveProducer settingsObserveProducer,
      ProgressStatusObserveProducer progressStateObserveProducer,
      MaxPageObserveProducer maxPageObserveProducer,
      CurrentOrientationObserveProducer currentOrientationObserveProducer,
      VolumeScrollEnabledObserveProducer volumeScrollEnabledObserveProducer,
      ProgressFloatingVisibilityStateObserveProducer progressFloatingVisibilityStateObserveProducer,
      BottomMenuActionsObserveProducer bottomMenuActionsObserveProducer,
      ToolbarActionsObserveProducer toolbarActionsObserveProducer,
      SystemBarVisibilityObserveProducer systemBarVisibilityObserveProducer,
      DialogUiObserveProducer dialogUiObserveProducer,
      SubscriptionBtnObserveProducer subscriptionBtnObserveProducer,
      PaymentRoadMapObserveProducer paymentRoadMapObserveProducer,
      PurchaseByCoinsRoadMapObserveProducer purchaseByCoinsRoadMapObserveProducer,
      ParallelReadingDialogStateObserveProducer parallelReadingDialogStateProducer,
      ParallelReadingUriStateObserveProducer parallelReadingUriStateObserveProducer,
      SettingsCommandActionProvider settingsCommandAction,
      BrightnessObserveProducer brightnessObserveProducer) {
    // Arguments go to the EpubReaderViewModel constructor in the order received, with no null
    // checks, so any validation of them is left to that constructor.
    return new EpubReaderViewModel(content, clew, analyticsApi, inputApi, commonEvent, epubCoroutineScope, floatingProgressAction, epubAction, lifecycleAction, pageApiAction, bottomSheetStateAction, sliderPageChangedAction, volumeScrollAction, touchAction, checkPrepareAction, fullObserve, location, controllerCreator, wishService, readService, rootMigrationAction, epubUiNotifierObserveProducer, currentChapterNameObserveProducer, menuStateObserveProducer, currentPageStateObserveProducer, uiLoadingStateObserveProducer, bottomSheetStateObserveProducer, settingsObserveProducer, progressStateObserveProducer, maxPageObserveProducer, currentOrientationObserveProducer, volumeScrollEnabledObserveProducer, progressFloatingVisibilityStateObserveProducer, bottomMenuActionsObserveProducer, toolbarActionsObserveProducer, systemBarVisibilityObserveProducer, dialogUiObserveProducer, subscriptionBtnObserveProducer, paymentRoadMapObserveProducer, purchaseByCoinsRoadMapObserveProducer, parallelReadingDialogStateProducer, parallelReadingUriStateObserveProducer, settingsCommandAction, brightnessObserveProducer);
  }
}
