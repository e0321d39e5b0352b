/*
 * Creates UserEpubReaderViewModel instances from 37 javax.inject Provider references, which are
 * stored once and resolved later. The constructor and the static create only store the providers.
 * get() then calls every provider in a fixed order and hands the results to newInstance, which
 * passes the same values to the view model constructor by position. newInstance can also be called
 * directly with objects that are already resolved, skipping the providers. No state is shared
 * between calls beyond the stored providers, so every get() returns a new view model built from
 * whatever the providers return at that moment.
 */
package ru.telvolin.books.epub.ui.screens.readers.user;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.entity.pojo.book.UserBook;
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi;
import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.epub.ppc.controller.ControllerCreator;
import ru.telvolin.books.epub.ppc.producer.BottomMenuActionsObserveProducer;
import ru.telvolin.books.epub.ppc.producer.BottomSheetStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.BrightnessObserveProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentChapterNameObserveProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentOrientationObserveProducer;
import ru.telvolin.books.epub.ppc.producer.CurrentPageObserveProducer;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierObserveProducer;
import ru.telvolin.books.epub.ppc.producer.MaxPageObserveProducer;
import ru.telvolin.books.epub.ppc.producer.MenuStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressFloatingVisibilityStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressStatusObserveProducer;
import ru.telvolin.books.epub.ppc.producer.SettingsObserveProducer;
import ru.telvolin.books.epub.ppc.producer.SystemBarVisibilityObserveProducer;
import ru.telvolin.books.epub.ppc.producer.ToolbarActionsObserveProducer;
import ru.telvolin.books.epub.ppc.producer.UiLoadingStateObserveProducer;
import ru.telvolin.books.epub.ppc.producer.VolumeScrollEnabledObserveProducer;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateActionProvider;
import ru.telvolin.books.epub.ppc.provider.CheckPrepareActionProvider;
import ru.telvolin.books.epub.ppc.provider.EpubActionProvider;
import ru.telvolin.books.epub.ppc.provider.EpubPathEventProvider;
import ru.telvolin.books.epub.ppc.provider.EpubPathObserveProvider;
import ru.telvolin.books.epub.ppc.provider.FloatingProgressActionProvider;
import ru.telvolin.books.epub.ppc.provider.LifecycleActionProvider;
import ru.telvolin.books.epub.ppc.provider.PageApiActionProvider;
import ru.telvolin.books.epub.ppc.provider.RenderedEventProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsCommandActionProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsObserveProvider;
import ru.telvolin.books.epub.ppc.provider.SliderPageChangedActionProvider;
import ru.telvolin.books.epub.ppc.provider.TouchActionProvider;
import ru.telvolin.books.epub.ppc.provider.VolumeScrollActionProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

/**
 * Holds no view model itself, only what is needed to make one. The final fields are set once in
 * the constructor and never reassigned, so one factory can serve any number of get() calls.
 * UserEpubReaderViewModel_Factory_Impl wraps it and reaches get() through
 * UserEpubReaderViewModel.Factory.create().
 */
public final class UserEpubReaderViewModel_Factory {
  /**
   * Supplies the UserBook passed as the first constructor argument. It is read on each get(), so a
   * reused factory sees whichever book this Provider returns at call time.
   */
  private final Provider<UserBook> userBookProvider;

  /**
   * Supplies the ComposeClew passed as the second argument. Like every field here it is stored
   * unchecked, so a null Provider only shows up as a NullPointerException inside get().
   */
  private final Provider<ComposeClew> clewProvider;

  /**
   * When the wrapped type already ends in Provider, the field name follows the type and adds no
   * extra suffix. So floatingProgressActionProvider is a javax Provider whose get() yields a
   * FloatingProgressActionProvider, not the action provider itself.
   */
  private final Provider<FloatingProgressActionProvider> floatingProgressActionProvider;

  private final Provider<EpubActionProvider> epubActionProvider;

  private final Provider<LifecycleActionProvider> lifecycleActionProvider;

  private final Provider<PageApiActionProvider> pageApiActionProvider;

  private final Provider<BottomSheetStateActionProvider> bottomSheetStateActionProvider;

  private final Provider<SliderPageChangedActionProvider> sliderPageChangedActionProvider;

  private final Provider<VolumeScrollActionProvider> volumeScrollActionProvider;

  private final Provider<TouchActionProvider> touchActionProvider;

  private final Provider<CheckPrepareActionProvider> checkPrepareActionProvider;

  /**
   * Supplies the EpubCoroutineScope given to the view model as argument twelve. It is resolved in
   * get() right after the eleven values ahead of it.
   */
  private final Provider<EpubCoroutineScope> epubCoroutineScopeProvider;

  /**
   * Supplies the ControllerCreator, the thirteenth argument. Its position must keep matching the
   * view model constructor, because newInstance passes values by position.
   */
  private final Provider<ControllerCreator> controllerCreatorProvider;

  /**
   * The input and analytics APIs are resolved back to back in get(), as the fourteenth and
   * fifteenth arguments.
   */
  private final Provider<EpubInputApi> inputApiProvider;

  private final Provider<EpubAnalyticsApi> analyticsApiProvider;

  /**
   * Yields a SettingsObserveProvider, which is a different type from the SettingsObserveProducer
   * held in settingsObserveProducerProvider further down. Both are passed, as arguments sixteen
   * and twenty-seven.
   */
  private final Provider<SettingsObserveProvider> settingsObserveProvider;

  /**
   * Yields the EpubUiNotifierEventProducer, argument seventeen. It is separate from the
   * EpubUiNotifierObserveProducer resolved later as argument twenty-one.
   */
  private final Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider;

  /**
   * The path observe and path event providers are distinct bindings, resolved one after the other
   * as arguments eighteen and nineteen.
   */
  private final Provider<EpubPathObserveProvider> epubPathObserveProvider;

  private final Provider<EpubPathEventProvider> epubPathEventProvider;

  /**
   * Yields the RenderedEventProvider, argument twenty. It is the last value before the run of
   * observe producers that starts at argument twenty-one.
   */
  private final Provider<RenderedEventProvider> renderedEventProvider;

  private final Provider<EpubUiNotifierObserveProducer> epubUiNotifierObserveProducerProvider;

  private final Provider<CurrentChapterNameObserveProducer> currentChapterNameObserveProducerProvider;

  private final Provider<MenuStateObserveProducer> menuStateObserveProducerProvider;

  /**
   * Despite the field name, this Provider yields a CurrentPageObserveProducer. get() passes it as
   * the twenty-fourth argument, which newInstance names currentPageObserveProducer.
   */
  private final Provider<CurrentPageObserveProducer> currentPageStateObserveProducerProvider;

  private final Provider<UiLoadingStateObserveProducer> uiLoadingStateObserveProducerProvider;

  /**
   * Yields the BottomSheetStateObserveProducer, argument twenty-six. It is a different type from
   * the BottomSheetStateActionProvider resolved as argument seven.
   */
  private final Provider<BottomSheetStateObserveProducer> bottomSheetStateObserveProducerProvider;

  private final Provider<SettingsObserveProducer> settingsObserveProducerProvider;

  /**
   * Despite the field name, this Provider yields a ProgressStatusObserveProducer. It is passed as
   * argument twenty-eight and named progressStatusObserveProducer in newInstance.
   */
  private final Provider<ProgressStatusObserveProducer> progressStateObserveProducerProvider;

  private final Provider<MaxPageObserveProducer> maxPageObserveProducerProvider;

  private final Provider<CurrentOrientationObserveProducer> currentOrientationObserveProducerProvider;

  /**
   * Yields the VolumeScrollEnabledObserveProducer, argument thirty-one. It is a different type
   * from the VolumeScrollActionProvider resolved as argument nine.
   */
  private final Provider<VolumeScrollEnabledObserveProducer> volumeScrollEnabledObserveProducerProvider;

  /**
   * Yields the ProgressFloatingVisibilityStateObserveProducer, argument thirty-two. It is distinct
   * from the FloatingProgressActionProvider resolved as the third argument.
   */
  private final Provider<ProgressFloatingVisibilityStateObserveProducer> progressFloatingVisibilityStateObserveProducerProvider;

  private final Provider<BottomMenuActionsObserveProducer> bottomMenuActionsObserveProducerProvider;

  private final Provider<ToolbarActionsObserveProducer> toolbarActionsObserveProducerProvider;

  private final Provider<SystemBarVisibilityObserveProducer> systemBarVisibilityObserveProducerProvider;

  /**
   * Yields the SettingsCommandActionProvider, argument thirty-six. It is the only action provider
   * listed after the observe producers begin.
   */
  private final Provider<SettingsCommandActionProvider> settingsCommandActionProvider;

  /**
   * Last of the 37 dependencies. A new dependency added after it has to be appended in the same
   * place in the constructor, create, get and newInstance, so that the positional lists stay
   * aligned.
   */
  private final Provider<BrightnessObserveProducer> brightnessObserveProducerProvider;

  /**
   * Only stores references. No Provider is called here, so building the factory neither resolves
   * any dependency nor creates a view model. Any failure while resolving a dependency is put off
   * until get() runs, possibly long after construction.
   */
  public UserEpubReaderViewModel_Factory(Provider<UserBook> userBookProvider,
      Provider<ComposeClew> clewProvider,
      Provider<FloatingProgressActionProvider> floatingProgressActionProvider,
      Provider<EpubActionProvider> epubActionProvider,
      Provider<LifecycleActionProvider> lifecycleActionProvider,
      Provider<PageApiActionProvider> pageApiActionProvider,
      Provider<BottomSheetStateActionProvider> bottomSheetStateActionProvider,
      Provider<SliderPageChangedActionProvider> sliderPageChangedActionProvider,
      Provider<VolumeScrollActionProvider> volumeScrollActionProvider,
      Provider<TouchActionProvider> touchActionProvider,
      Provider<CheckPrepareActionProvider> checkPrepareActionProvider,
      Provider<EpubCoroutineScope> epubCoroutineScopeProvider,
      Provider<ControllerCreator> controllerCreatorProvider,
      Provider<EpubInputApi> inputApiProvider, Provider<EpubAnalyticsApi> analyticsApiProvider,
      Provider<SettingsObserveProvider> settingsObserveProvider,
      Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider,
      Provider<EpubPathObserveProvider> epubPathObserveProvider,
      Provider<EpubPathEventProvider> epubPathEventProvider,
      Provider<RenderedEventProvider> renderedEventProvider,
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
      Provider<SettingsCommandActionProvider> settingsCommandActionProvider,
      Provider<BrightnessObserveProducer> brightnessObserveProducerProvider) {
    // Each parameter is assigned to the field of the same name with no null check. A null argument
    // is accepted here and fails later, when get() calls get() on it.
    this.userBookProvider = userBookProvider;
    this.clewProvider = clewProvider;
    this.floatingProgressActionProvider = floatingProgressActionProvider;
    this.epubActionProvider = epubActionProvider;
    this.lifecycleActionProvider = lifecycleActionProvider;
    this.pageApiActionProvider = pageApiActionProvider;
    this.bottomSheetStateActionProvider = bottomSheetStateActionProvider;
    this.sliderPageChangedActionProvider = sliderPageChangedActionProvider;
    this.volumeScrollActionProvider = volumeScrollActionProvider;
    this.touchActionProvider = touchActionProvider;
    this.checkPrepareActionProvider = checkPrepareActionProvider;
    this.epubCoroutineScopeProvider = epubCoroutineScopeProvider;
    this.controllerCreatorProvider = controllerCreatorProvider;
    this.inputApiProvider = inputApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.settingsObserveProvider = settingsObserveProvider;
    this.epubUiNotifierEventProducerProvider = epubUiNotifierEventProducerProvider;
    this.epubPathObserveProvider = epubPathObserveProvider;
    this.epubPathEventProvider = epubPathEventProvider;
    this.renderedEventProvider = renderedEventProvider;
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
    this.settingsCommandActionProvider = settingsCommandActionProvider;
    this.brightnessObserveProducerProvider = brightnessObserveProducerProvider;
  }

  /**
   * Resolves each of the 37 providers exactly once and passes the results to newInstance, so one
   * call yields one new UserEpubReaderViewModel. Nothing is cached between calls: two get() calls
   * produce two view models. Whether those view models share dependency objects depends only on
   * what each Provider returns. An exception thrown by any Provider propagates unchanged, and then
   * no view model is built.
   */
  public UserEpubReaderViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in field order,
    // from userBookProvider to brightnessObserveProducerProvider. For example, if the brightness
    // Provider throws, the thirty-six earlier providers have already run and their results are
    // discarded.
    return newInstance(userBookProvider.get(), clewProvider.get(), floatingProgressActionProvider.get(), epubActionProvider.get(), lifecycleActionProvider.get(), pageApiActionProvider.get(), bottomSheetStateActionProvider.get(), sliderPageChangedActionProvider.get(), volumeScrollActionProvider.get(), touchActionProvider.get(), checkPrepareActionProvider.get(), epubCoroutineScopeProvider.get(), controllerCreatorProvider.get(), inputApiProvider.get(), analyticsApiProvider.get(), settingsObserveProvider.get(), epubUiNotifierEventProducerProvider.get(), epubPathObserveProvider.get(), epubPathEventProvider.get(), renderedEventProvider.get(), epubUiNotifierObserveProducerProvider.get(), currentChapterNameObserveProducerProvider.get(), menuStateObserveProducerProvider.get(), currentPageStateObserveProducerProvider.get(), uiLoadingStateObserveProducerProvider.get(), bottomSheetStateObserveProducerProvider.get(), settingsObserveProducerProvider.get(), progressStateObserveProducerProvider.get(), maxPageObserveProducerProvider.get(), currentOrientationObserveProducerProvider.get(), volumeScrollEnabledObserveProducerProvider.get(), progressFloatingVisibilityStateObserveProducerProvider.get(), bottomMenuActionsObserveProducerProvider.get(), toolbarActionsObserveProducerProvider.get(), systemBarVisibilityObserveProducerProvider.get(), settingsCommandActionProvider.get(), brightnessObserveProducerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same 37 providers in the same order. It has
   * no caching and returns a new factory on every call.
   */
  public static UserEpubReaderViewModel_Factory create(Provider<UserBook> userBookProvider,
      Provider<ComposeClew> clewProvider,
      Provider<FloatingProgressActionProvider> floatingProgressActionProvider,
      Provider<EpubActionProvider> epubActionProvider,
      Provider<LifecycleActionProvider> lifecycleActionProvider,
      Provider<PageApiActionProvider> pageApiActionProvider,
      Provider<BottomSheetStateActionProvider> bottomSheetStateActionProvider,
      Provider<SliderPageChangedActionProvider> sliderPageChangedActionProvider,
      Provider<VolumeScrollActionProvider> volumeScrollActionProvider,
      Provider<TouchActionProvider> touchActionProvider,
      Provider<CheckPrepareActionProvider> checkPrepareActionProvider,
      Provider<EpubCoroutineScope> epubCoroutineScopeProvider,
      Provider<ControllerCreator> controllerCreatorProvider,
      Provider<EpubInputApi> inputApiProvider, Provider<EpubAnalyticsApi> analyticsApiProvider,
      Provider<SettingsObserveProvider> settingsObserveProvider,
      Provider<EpubUiNotifierEventProducer> epubUiNotifierEventProducerProvider,
      Provider<EpubPathObserveProvider> epubPathObserveProvider,
      Provider<EpubPathEventProvider> epubPathEventProvider,
      Provider<RenderedEventProvider> renderedEventProvider,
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
      Provider<SettingsCommandActionProvider> settingsCommandActionProvider,
      Provider<BrightnessObserveProducer> brightnessObserveProducerProvider) {
    // Forwards every parameter to the constructor in the order received, so the two parameter
    // lists must stay identical.
    return new UserEpubReaderViewModel_Factory(userBookProvider, clewProvider, floatingProgressActionProvider, epubActionProvider, lifecycleActionProvider, pageApiActionProvider, bottomSheetStateActionProvider, sliderPageChangedActionProvider, volumeScrollActionProvider, touchActionProvider, checkPrepareActionProvider, epubCoroutineScopeProvider, controllerCreatorProvider, inputApiProvider, analyticsApiProvider, settingsObserveProvider, epubUiNotifierEventProducerProvider, epubPathObserveProvider, epubPathEventProvider, renderedEventProvider, epubUiNotifierObserveProducerProvider, currentChapterNameObserveProducerProvider, menuStateObserveProducerProvider, currentPageStateObserveProducerProvider, uiLoadingStateObserveProducerProvider, bottomSheetStateObserveProducerProvider, settingsObserveProducerProvider, progressStateObserveProducerProvider, maxPageObserveProducerProvider, currentOrientationObserveProducerProvider, volumeScrollEnabledObserveProducerProvider, progressFloatingVisibilityStateObserveProducerProvider, bottomMenuActionsObserveProducerProvider, toolbarActionsObserveProducerProvider, systemBarVisibilityObserveProducerProvider, settingsCommandActionProvider, brightnessObserveProducerProvider);
  }

  /**
   * Creates the view model directly from resolved objects and skips the providers, so a caller
   * that already holds all 37 dependencies needs no factory instance. No argument is checked or
   * changed, and each call returns a distinct new object.
   */
  public static UserEpubReaderViewModel newInstance(UserBook userBook, ComposeClew clew,
      FloatingProgressActionProvider floatingProgressActionProvider,
      EpubActionProvider epubActionProvider, LifecycleActionProvider lifecycleActionProvider,
      PageApiActionProvider pageApiActionProvider,
      BottomSheetStateActionProvider bottomSheetStateActionProvider,
      SliderPageChangedActionProvider sliderPageChangedActionProvider,
      VolumeScrollActionProvider volumeScrollActionProvider,
      TouchActionProvider touchActionProvider, CheckPrepareActionProvider checkPrepareActionProvider,
      EpubCoroutineScope epubCoroutineScope, ControllerCreator controllerCreator,
      EpubInputApi inputApi, EpubAnalyticsApi analyticsApi,
      SettingsObserveProvider settingsObserveProvider,
      EpubUiNotifierEventProducer epubUiNotifierEventProducer,
      EpubPathObserveProvider epubPathObserveProvider,
      EpubPathEventProvider epubPathEventProvider, RenderedEventProvider renderedEventProvider,
      EpubUiNotifierObserveProducer epubUiNotifierObserveProducer,
      CurrentChapterNameObserveProducer currentChapterNameObserveProducer,
      MenuStateObserveProducer menuStateObserveProducer,
      CurrentPageObserveProducer currentPageObserveProducer,
      UiLoadingStateObserveProducer uiLoadingStateObserveProducer,
      BottomSheetStateObserveProducer bottomSheetStateObserveProducer,
      SettingsObserveProducer settingsObserveProducer,
      ProgressStatusObserveProducer progressStatusObserveProducer,
      MaxPageObserveProducer maxPageObserveProducer,
      CurrentOrientationObserveProducer currentOrientationObserveProducer,
      VolumeScrollEnabledObserveProducer volumeScrollEnabledObserveProducer,
      ProgressFloatingVisibilityStateObserveProducer progressFloatingVisibilityStateObserveProducer,
      BottomMenuActionsObserveProducer bottomMenuActionsObserveProducer,
      ToolbarActionsObserveProducer toolbarActionsObserveProducer,
      SystemBarVisibilityObserveProducer systemBarVisibilityObserveProducer,
      SettingsCommandActionProvider settingsCommandActionProvider,
      BrightnessObserveProducer brightnessObserveProducer) {
    // Arguments reach the UserEpubReaderViewModel constructor by position. This list, the
    // parameter list above and the provider order in get() must therefore stay in step.
    return new UserEpubReaderViewModel(userBook, clew, floatingProgressActionProvider, epubActionProvider, lifecycleActionProvider, pageApiActionProvider, bottomSheetStateActionProvider, sliderPageChangedActionProvider, volumeScrollActionProvider, touchActionProvider, checkPrepareActionProvider, epubCoroutineScope, controllerCreator, inputApi, analyticsApi, settingsObserveProvider, epubUiNotifierEventProducer, epubPathObserveProvider, epubPathEventProvider, renderedEventProvider, epubUiNotifierObserveProducer, currentChapterNameObserveProducer, menuStateObserveProducer, currentPageObserveProducer, uiLoadingStateObserveProducer, bottomSheetStateObserveProducer, settingsObserveProducer, progressStatusObserveProducer, maxPageObserveProducer, currentOrientationObserveProducer, volumeScrollEnabledObserveProducer, progressFloatingVisibilityStateObserveProducer, bottomMenuActionsObserveProducer, toolbarActionsObserveProducer, systemBarVisibilityObserveProducer, settingsCommandActionProvider, brightnessObserveProducer);
  }
}
