/*
 * Assembles ComicsReaderViewModel objects from twenty-four javax.inject providers covering
 * coroutine scopes, a controller creator, many observe producers, action providers, reader data,
 * input and download APIs and a remote logger. The static create builds a factory that only stores
 * the providers. Each later get pulls one value from every provider and passes them, in a fixed
 * order, to newInstance, which calls the ViewModel constructor. ComicsReaderViewModel_Factory_Impl
 * wraps this class and calls get whenever a ViewModel is requested, so no ViewModel and no
 * dependency is produced before that request.
 */
package ru.telvolin.books.reader.ui.app;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.reader.di.AppComicsReaderData;
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi;
import ru.telvolin.books.reader.di.api.DownloadServiceApi;
import ru.telvolin.books.reader.service.ppc.controllers.ControllerCreator;
import ru.telvolin.books.reader.service.ppc.producers.ActionsObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.BottomSheetStateObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.BrightnessObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.FragmentEndDialogObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.MenuStateObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.OrientationObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.PaymentRoadMapObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.PdfCommandsObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.ProgressObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.PurchaseByCoinsRoadMapObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.ReaderStateObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.SubscriptionBtnObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.SystemBarVisibilityObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.WishLoginDialogObserveProducer;
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsActionProvider;
import ru.telvolin.books.reader.service.ppc.providers.LifecycleActionProvider;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

/**
 * Unlike the provider factories elsewhere, this class implements no Factory interface; its get is
 * called directly by ComicsReaderViewModel_Factory_Impl.
 */
public final class ComicsReaderViewModel_Factory {
  /**
   * Each field holds a provider rather than the dependency itself, so values are fetched at get
   * time instead of when the factory is built, and no field changes after construction.
   */
  private final Provider<AppCoroutineScope> appScopeProvider;

  private final Provider<ComicsCoroutineScope> comicsCoroutineScopeProvider;

  private final Provider<ControllerCreator> controllersCreatorProvider;

  private final Provider<MenuStateObserveProducer> menuStateProducerProvider;

  private final Provider<ActionsObserveProducer> actionsProducerProvider;

  private final Provider<BottomSheetStateObserveProducer> bottomSheetStateProvider;

  private final Provider<ReaderStateObserveProducer> readerStateObserveProducerProvider;

  private final Provider<LifecycleActionProvider> readerLifecycleActionProvider;

  private final Provider<PdfCommandsObserveProducer> pdfCommandsObserveProducerProvider;

  private final Provider<SystemBarVisibilityObserveProducer> systemBarVisibilityObserveProducerProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<DownloadServiceApi> downloadServiceProvider;

  private final Provider<SubscriptionBtnObserveProducer> subscriptionBtnStateProvider;

  private final Provider<ProgressObserveProducer> progressObserveProducerProvider;

  private final Provider<FragmentEndDialogObserveProducer> fragmentEndDialogObserveProducerProvider;

  private final Provider<AppComicsReaderData> readerDataProvider;

  private final Provider<ComicsReaderInputApi> inputApiProvider;

  private final Provider<OrientationObserveProducer> orientationObserveProducerProvider;

  /**
   * The field name matches the dependency's type name, but it is still a Provider whose get yields
   * an AppAnalyticsActionProvider.
   */
  private final Provider<AppAnalyticsActionProvider> appAnalyticsActionProvider;

  private final Provider<WishLoginDialogObserveProducer> wishLoginDialogObserveProducerProvider;

  private final Provider<PaymentRoadMapObserveProducer> paymentRoadMapObserveProducerProvider;

  private final Provider<PurchaseByCoinsRoadMapObserveProducer> purchaseByCoinsRoadMapObserveProducerProvider;

  private final Provider<BrightnessObserveProducer> brightnessObserveProducerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  /**
   * Stores the providers exactly as given, with no null checks; a null provider goes unnoticed
   * until get dereferences it and throws NullPointerException. The parameter order is the same as
   * in create, newInstance and the ViewModel constructor.
   */
  public ComicsReaderViewModel_Factory(Provider<AppCoroutineScope> appScopeProvider,
      Provider<ComicsCoroutineScope> comicsCoroutineScopeProvider,
      Provider<ControllerCreator> controllersCreatorProvider,
      Provider<MenuStateObserveProducer> menuStateProducerProvider,
      Provider<ActionsObserveProducer> actionsProducerProvider,
      Provider<BottomSheetStateObserveProducer> bottomSheetStateProvider,
      Provider<ReaderStateObserveProducer> readerStateObserveProducerProvider,
      Provider<LifecycleActionProvider> readerLifecycleActionProvider,
      Provider<PdfCommandsObserveProducer> pdfCommandsObserveProducerProvider,
      Provider<SystemBarVisibilityObserveProducer> systemBarVisibilityObserveProducerProvider,
      Provider<ComposeClew> clewProvider, Provider<DownloadServiceApi> downloadServiceProvider,
      Provider<SubscriptionBtnObserveProducer> subscriptionBtnStateProvider,
      Provider<ProgressObserveProducer> progressObserveProducerProvider,
      Provider<FragmentEndDialogObserveProducer> fragmentEndDialogObserveProducerProvider,
      Provider<AppComicsReaderData> readerDataProvider,
      Provider<ComicsReaderInputApi> inputApiProvider,
      Provider<OrientationObserveProducer> orientationObserveProducerProvider,
      Provider<AppAnalyticsActionProvider> appAnalyticsActionProvider,
      Provider<WishLoginDialogObserveProducer> wishLoginDialogObserveProducerProvider,
      Provider<PaymentRoadMapObserveProducer> paymentRoadMapObserveProducerProvider,
      Provider<PurchaseByCoinsRoadMapObserveProducer> purchaseByCoinsRoadMapObserveProducerProvider,
      Provider<BrightnessObserveProducer> brightnessObserveProducerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    // Plain field copies: the constructor calls no provider's get, so building the factory creates
    // none of the ViewModel's dependencies.
    this.appScopeProvider = appScopeProvider;
    this.comicsCoroutineScopeProvider = comicsCoroutineScopeProvider;
    this.controllersCreatorProvider = controllersCreatorProvider;
    this.menuStateProducerProvider = menuStateProducerProvider;
    this.actionsProducerProvider = actionsProducerProvider;
    this.bottomSheetStateProvider = bottomSheetStateProvider;
    this.readerStateObserveProducerProvider = readerStateObserveProducerProvider;
    this.readerLifecycleActionProvider = readerLifecycleActionProvider;
    this.pdfCommandsObserveProducerProvider = pdfCommandsObserveProducerProvider;
    this.systemBarVisibilityObserveProducerProvider = systemBarVisibilityObserveProducerProvider;
    this.clewProvider = clewProvider;
    this.downloadServiceProvider = downloadServiceProvider;
    this.subscriptionBtnStateProvider = subscriptionBtnStateProvider;
    this.progressObserveProducerProvider = progressObserveProducerProvider;
    this.fragmentEndDialogObserveProducerProvider = fragmentEndDialogObserveProducerProvider;
    this.readerDataProvider = readerDataProvider;
    this.inputApiProvider = inputApiProvider;
    this.orientationObserveProducerProvider = orientationObserveProducerProvider;
    this.appAnalyticsActionProvider = appAnalyticsActionProvider;
    this.wishLoginDialogObserveProducerProvider = wishLoginDialogObserveProducerProvider;
    this.paymentRoadMapObserveProducerProvider = paymentRoadMapObserveProducerProvider;
    this.purchaseByCoinsRoadMapObserveProducerProvider = purchaseByCoinsRoadMapObserveProducerProvider;
    this.brightnessObserveProducerProvider = brightnessObserveProducerProvider;
    // All twenty-four fields are final and set by this point, so the factory is usable as soon as
    // the constructor returns.
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  /**
   * Builds a new ComicsReaderViewModel on every call. Each provider's get runs once per call, and
   * whether it returns a fresh object or a shared one is up to that provider's binding, so two
   * ViewModels may share some dependencies and not others.
   */
  public ComicsReaderViewModel get() {
    // Java evaluates these arguments left to right, so providers run in field order from
    // appScopeProvider to remoteLoggerProvider; if one throws, the later ones are not called and
    // no ViewModel is created. For example, a failure in readerDataProvider, the sixteenth
    // argument, leaves the last eight providers untouched.
    return newInstance(appScopeProvider.get(), comicsCoroutineScopeProvider.get(), controllersCreatorProvider.get(), menuStateProducerProvider.get(), actionsProducerProvider.get(), bottomSheetStateProvider.get(), readerStateObserveProducerProvider.get(), readerLifecycleActionProvider.get(), pdfCommandsObserveProducerProvider.get(), systemBarVisibilityObserveProducerProvider.get(), clewProvider.get(), downloadServiceProvider.get(), subscriptionBtnStateProvider.get(), progressObserveProducerProvider.get(), fragmentEndDialogObserveProducerProvider.get(), readerDataProvider.get(), inputApiProvider.get(), orientationObserveProducerProvider.get(), appAnalyticsActionProvider.get(), wishLoginDialogObserveProducerProvider.get(), paymentRoadMapObserveProducerProvider.get(), purchaseByCoinsRoadMapObserveProducerProvider.get(), brightnessObserveProducerProvider.get(), remoteLoggerProvider.get());
  }

  /**
   * Only forwards to the constructor, with no caching or checks, so each call yields a separate
   * factory holding its own references to the providers passed in; this differs from the
   * no-argument factories, whose create returns one shared instance.
   */
  public static ComicsReaderViewModel_Factory create(
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<ComicsCoroutineScope> comicsCoroutineScopeProvider,
      Provider<ControllerCreator> controllersCreatorProvider,
      Provider<MenuStateObserveProducer> menuStateProducerProvider,
      Provider<ActionsObserveProducer> actionsProducerProvider,
      Provider<BottomSheetStateObserveProducer> bottomSheetStateProvider,
      Provider<ReaderStateObserveProducer> readerStateObserveProducerProvider,
      Provider<LifecycleActionProvider> readerLifecycleActionProvider,
      Provider<PdfCommandsObserveProducer> pdfCommandsObserveProducerProvider,
      Provider<SystemBarVisibilityObserveProducer> systemBarVisibilityObserveProducerProvider,
      Provider<ComposeClew> clewProvider, Provider<DownloadServiceApi> downloadServiceProvider,
      Provider<SubscriptionBtnObserveProducer> subscriptionBtnStateProvider,
      Provider<ProgressObserveProducer> progressObserveProducerProvider,
      Provider<FragmentEndDialogObserveProducer> fragmentEndDialogObserveProducerProvider,
      Provider<AppComicsReaderData> readerDataProvider,
      Provider<ComicsReaderInputApi> inputApiProvider,
      Provider<OrientationObserveProducer> orientationObserveProducerProvider,
      Provider<AppAnalyticsActionProvider> appAnalyticsActionProvider,
      Provider<WishLoginDialogObserveProducer> wishLoginDialogObserveProducerProvider,
      Provider<PaymentRoadMapObserveProducer> paymentRoadMapObserveProducerProvider,
      Provider<PurchaseByCoinsRoadMapObserveProducer> purchaseByCoinsRoadMapObserveProducerProvider,
      Provider<BrightnessObserveProducer> brightnessObserveProducerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    // Every parameter has a distinct Provider type argument, and Java generics are invariant, so
    // reordering two arguments here fails to compile rather than wiring the wrong dependency.
    return new ComicsReaderViewModel_Factory(appScopeProvider, comicsCoroutineScopeProvider, controllersCreatorProvider, menuStateProducerProvider, actionsProducerProvider, bottomSheetStateProvider, readerStateObserveProducerProvider, readerLifecycleActionProvider, pdfCommandsObserveProducerProvider, systemBarVisibilityObserveProducerProvider, clewProvider, downloadServiceProvider, subscriptionBtnStateProvider, progressObserveProducerProvider, fragmentEndDialogObserveProducerProvider, readerDataProvider, inputApiProvider, orientationObserveProducerProvider, appAnalyticsActionProvider, wishLoginDialogObserveProducerProvider, paymentRoadMapObserveProducerProvider, purchaseByCoinsRoadMapObserveProducerProvider, brightnessObserveProducerProvider, remoteLoggerProvider);
  }

  /**
   * Builds the ViewModel directly from ready values without going through providers, so it can be
   * called with dependencies obtained any other way. Despite their names, the
   * bottomSheetStateProvider and subscriptionBtnStateProvider parameters hold producer instances,
   * not Provider objects.
   */
  public static ComicsReaderViewModel newInstance(AppCoroutineScope appScope,
      ComicsCoroutineScope comicsCoroutineScope, ControllerCreator controllersCreator,
      MenuStateObserveProducer menuStateProducer, ActionsObserveProducer actionsProducer,
      BottomSheetStateObserveProducer bottomSheetStateProvider,
      ReaderStateObserveProducer readerStateObserveProducer,
      LifecycleActionProvider readerLifecycleAction,
      PdfCommandsObserveProducer pdfCommandsObserveProducer,
      SystemBarVisibilityObserveProducer systemBarVisibilityObserveProducer, ComposeClew clew,
      DownloadServiceApi downloadService,
      SubscriptionBtnObserveProducer subscriptionBtnStateProvider,
      ProgressObserveProducer progressObserveProducer,
      FragmentEndDialogObserveProducer fragmentEndDialogObserveProducer,
      AppComicsReaderData readerData, ComicsReaderInputApi inputApi,
      OrientationObserveProducer orientationObserveProducer,
      AppAnalyticsActionProvider appAnalyticsActionProvider,
      WishLoginDialogObserveProducer wishLoginDialogObserveProducer,
      PaymentRoadMapObserveProducer paymentRoadMapObserveProducer,
      PurchaseByCoinsRoadMapObserveProducer purchaseByCoinsRoadMapObserveProducer,
      BrightnessObserveProducer brightnessObserveProducer, RemoteLogger remoteLogger) {
    // Arguments go to the constructor positionally and must follow its order; nothing is checked
    // or transformed here, and the result is whatever that constructor builds.
    return new ComicsReaderViewModel(appScope, comicsCoroutineScope, controllersCreator, menuStateProducer, actionsProducer, bottomSheetStateProvider, readerStateObserveProducer, readerLifecycleAction, pdfCommandsObserveProducer, systemBarVisibilityObserveProducer, clew, downloadService, subscriptionBtnStateProvider, progressObserveProducer, fragmentEndDialogObserveProducer, readerData, inputApi, orientationObserveProducer, appAnalyticsActionProvider, wishLoginDialogObserveProducer, paymentRoadMapObserveProducer, purchaseByCoinsRoadMapObserveProducer, brightnessObserveProducer, remoteLogger);
  }
}
