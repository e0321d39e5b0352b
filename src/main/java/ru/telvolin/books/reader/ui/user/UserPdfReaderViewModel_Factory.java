/*
 * Builds UserPdfReaderViewModel instances from seventeen dependencies: coroutine scopes, a
 * controller creator, a set of observe producers, a lifecycle action provider, analytics, logging,
 * input and a ComposeClew. The constructor only stores one javax.inject Provider per dependency,
 * and nothing is resolved until get() runs. get() then pulls one value from every provider and
 * passes them to newInstance, the only method in this class that calls the view model constructor.
 * The static create builds the same object as the constructor, and
 * UserPdfReaderViewModel_Factory_Impl wraps an instance of this class to satisfy the view model's
 * own Factory interface.
 */
package ru.telvolin.books.reader.ui.user;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi;
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi;
import ru.telvolin.books.reader.service.ppc.controllers.ControllerCreator;
import ru.telvolin.books.reader.service.ppc.producers.ActionsObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.BottomSheetStateObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.BrightnessObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.MenuStateObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.OrientationObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.PdfCommandsObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.ProgressObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.ReaderStateObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.SystemBarVisibilityObserveProducer;
import ru.telvolin.books.reader.service.ppc.providers.LifecycleActionProvider;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

public final class UserPdfReaderViewModel_Factory {
  /**
   * Every field holds a provider rather than a value, so each view model built by get() receives
   * whatever its provider returns at that moment. Whether two view models share, for example, the
   * same AppCoroutineScope depends on how that provider is bound, not on this class.
   */
  private final Provider<AppCoroutineScope> appScopeProvider;

  private final Provider<ComicsCoroutineScope> comicsCoroutineScopeProvider;

  private final Provider<ControllerCreator> controllersCreatorProvider;

  private final Provider<MenuStateObserveProducer> menuStateProducerProvider;

  private final Provider<ActionsObserveProducer> actionsProducerProvider;

  private final Provider<BottomSheetStateObserveProducer> bottomSheetStateProvider;

  private final Provider<ReaderStateObserveProducer> readerStateObserveProducerProvider;

  private final Provider<SystemBarVisibilityObserveProducer> systemBarVisibilityObserveProducerProvider;

  private final Provider<LifecycleActionProvider> readerLifecycleActionProvider;

  private final Provider<PdfCommandsObserveProducer> pdfCommandsObserveProducerProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<ProgressObserveProducer> progressObserveProducerProvider;

  private final Provider<ComicsReaderAnalyticsApi> analyticsApiProvider;

  private final Provider<OrientationObserveProducer> orientationObserveProducerProvider;

  private final Provider<BrightnessObserveProducer> brightnessObserveProducerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<ComicsReaderInputApi> inputApiProvider;

  /**
   * Stores the seventeen providers as given, in the same order that newInstance takes their
   * values. No argument is checked, so a null provider only shows up as a NullPointerException
   * when get() dereferences it.
   */
  public UserPdfReaderViewModel_Factory(Provider<AppCoroutineScope> appScopeProvider,
      Provider<ComicsCoroutineScope> comicsCoroutineScopeProvider,
      Provider<ControllerCreator> controllersCreatorProvider,
      Provider<MenuStateObserveProducer> menuStateProducerProvider,
      Provider<ActionsObserveProducer> actionsProducerProvider,
      Provider<BottomSheetStateObserveProducer> bottomSheetStateProvider,
      Provider<ReaderStateObserveProducer> readerStateObserveProducerProvider,
      Provider<SystemBarVisibilityObserveProducer> systemBarVisibilityObserveProducerProvider,
      Provider<LifecycleActionProvider> readerLifecycleActionProvider,
      Provider<PdfCommandsObserveProducer> pdfCommandsObserveProducerProvider,
      Provider<ComposeClew> clewProvider,
      Provider<ProgressObserveProducer> progressObserveProducerProvider,
      Provider<ComicsReaderAnalyticsApi> analyticsApiProvider,
      Provider<OrientationObserveProducer> orientationObserveProducerProvider,
      Provider<BrightnessObserveProducer> brightnessObserveProducerProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<ComicsReaderInputApi> inputApiProvider) {
    // These are plain field assignments with no side effects: building the factory resolves no
    // dependency, so it stays cheap to create before the first view model is needed.
    this.appScopeProvider = appScopeProvider;
    this.comicsCoroutineScopeProvider = comicsCoroutineScopeProvider;
    this.controllersCreatorProvider = controllersCreatorProvider;
    this.menuStateProducerProvider = menuStateProducerProvider;
    this.actionsProducerProvider = actionsProducerProvider;
    this.bottomSheetStateProvider = bottomSheetStateProvider;
    this.readerStateObserveProducerProvider = readerStateObserveProducerProvider;
    this.systemBarVisibilityObserveProducerProvider = systemBarVisibilityObserveProducerProvider;
    this.readerLifecycleActionProvider = readerLifecycleActionProvider;
    this.pdfCommandsObserveProducerProvider = pdfCommandsObserveProducerProvider;
    this.clewProvider = clewProvider;
    this.progressObserveProducerProvider = progressObserveProducerProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.orientationObserveProducerProvider = orientationObserveProducerProvider;
    this.brightnessObserveProducerProvider = brightnessObserveProducerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.inputApiProvider = inputApiProvider;
  }

  /**
   * Calls get() on all seventeen providers, left to right in argument order, and hands the results
   * to newInstance. Each call repeats this, so two calls give two view models and may make the
   * providers do their work twice. If a provider throws, the later providers are not asked and no
   * view model is created.
   */
  public UserPdfReaderViewModel get() {
    return newInstance(appScopeProvider.get(), comicsCoroutineScopeProvider.get(), controllersCreatorProvider.get(), menuStateProducerProvider.get(), actionsProducerProvider.get(), bottomSheetStateProvider.get(), readerStateObserveProducerProvider.get(), systemBarVisibilityObserveProducerProvider.get(), readerLifecycleActionProvider.get(), pdfCommandsObserveProducerProvider.get(), clewProvider.get(), progressObserveProducerProvider.get(), analyticsApiProvider.get(), orientationObserveProducerProvider.get(), brightnessObserveProducerProvider.get(), remoteLoggerProvider.get(), inputApiProvider.get());
  }

  /**
   * Static counterpart of the constructor with the identical parameter list. It does no caching,
   * so calling it twice yields two separate factories over the same providers.
   */
  public static UserPdfReaderViewModel_Factory create(
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<ComicsCoroutineScope> comicsCoroutineScopeProvider,
      Provider<ControllerCreator> controllersCreatorProvider,
      Provider<MenuStateObserveProducer> menuStateProducerProvider,
      Provider<ActionsObserveProducer> actionsProducerProvider,
      Provider<BottomSheetStateObserveProducer> bottomSheetStateProvider,
      Provider<ReaderStateObserveProducer> readerStateObserveProducerProvider,
      Provider<SystemBarVisibilityObserveProducer> systemBarVisibilityObserveProducerProvider,
      Provider<LifecycleActionProvider> readerLifecycleActionProvider,
      Provider<PdfCommandsObserveProducer> pdfCommandsObserveProducerProvider,
      Provider<ComposeClew> clewProvider,
      Provider<ProgressObserveProducer> progressObserveProducerProvider,
      Provider<ComicsReaderAnalyticsApi> analyticsApiProvider,
      Provider<OrientationObserveProducer> orientationObserveProducerProvider,
      Provider<BrightnessObserveProducer> brightnessObserveProducerProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<ComicsReaderInputApi> inputApiProvider) {
    return new UserPdfReaderViewModel_Factory(appScopeProvider, comicsCoroutineScopeProvider, controllersCreatorProvider, menuStateProducerProvider, actionsProducerProvider, bottomSheetStateProvider, readerStateObserveProducerProvider, systemBarVisibilityObserveProducerProvider, readerLifecycleActionProvider, pdfCommandsObserveProducerProvider, clewProvider, progressObserveProducerProvider, analyticsApiProvider, orientationObserveProducerProvider, brightnessObserveProducerProvider, remoteLoggerProvider, inputApiProvider);
  }

  /**
   * Takes ready instances instead of providers and passes them by position to the view model
   * constructor, so the order here has to match that constructor. The seventeen parameter types
   * all differ, which turns an accidental swap into a compile error unless one type can be
   * assigned to another. It can also be called directly with hand-built instances, bypassing
   * providers altogether.
   */
  public static UserPdfReaderViewModel newInstance(AppCoroutineScope appScope,
      ComicsCoroutineScope comicsCoroutineScope, ControllerCreator controllersCreator,
      MenuStateObserveProducer menuStateProducer, ActionsObserveProducer actionsProducer,
      BottomSheetStateObserveProducer bottomSheetStateProvider,
      ReaderStateObserveProducer readerStateObserveProducer,
      SystemBarVisibilityObserveProducer systemBarVisibilityObserveProducer,
      LifecycleActionProvider readerLifecycleActionProvider,
      PdfCommandsObserveProducer pdfCommandsObserveProducer, ComposeClew clew,
      ProgressObserveProducer progressObserveProducer, ComicsReaderAnalyticsApi analyticsApi,
      OrientationObserveProducer orientationObserveProducer,
      BrightnessObserveProducer brightnessObserveProducer, RemoteLogger remoteLogger,
      ComicsReaderInputApi inputApi) {
    return new UserPdfReaderViewModel(appScope, comicsCoroutineScope, controllersCreator, menuStateProducer, actionsProducer, bottomSheetStateProvider, readerStateObserveProducer, systemBarVisibilityObserveProducer, readerLifecycleActionProvider, pdfCommandsObserveProducer, clew, progressObserveProducer, analyticsApi, orientationObserveProducer, brightnessObserveProducer, remoteLogger, inputApi);
  }
}
