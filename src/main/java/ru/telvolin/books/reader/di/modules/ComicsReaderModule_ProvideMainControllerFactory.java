/*
 * Supplies the ControllerCreator binding for a Dagger graph. It holds the ComicsReaderModule plus
 * one javax.inject Provider for the coroutine scope and one for each of 25 controller types. The
 * graph builds the factory through the static create method. Each call to get pulls a value from
 * every provider in a fixed order and hands them all to the module's provideMainController. The
 * static provideMainController does that last step for callers that already hold resolved objects,
 * and both routes reject a null result from the module.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.controllers.ActionsBottomSheetController;
import ru.telvolin.books.reader.service.ppc.controllers.AppAnalyticsController;
import ru.telvolin.books.reader.service.ppc.controllers.AppBottomSheetStateController;
import ru.telvolin.books.reader.service.ppc.controllers.BookmarksController;
import ru.telvolin.books.reader.service.ppc.controllers.CatalogController;
import ru.telvolin.books.reader.service.ppc.controllers.ContentTimerController;
import ru.telvolin.books.reader.service.ppc.controllers.ControllerCreator;
import ru.telvolin.books.reader.service.ppc.controllers.CurrentReadingBookController;
import ru.telvolin.books.reader.service.ppc.controllers.DownloadController;
import ru.telvolin.books.reader.service.ppc.controllers.FragmentEndDialogController;
import ru.telvolin.books.reader.service.ppc.controllers.FullController;
import ru.telvolin.books.reader.service.ppc.controllers.LoginController;
import ru.telvolin.books.reader.service.ppc.controllers.MenuActionsController;
import ru.telvolin.books.reader.service.ppc.controllers.MenuStateController;
import ru.telvolin.books.reader.service.ppc.controllers.OnBoardController;
import ru.telvolin.books.reader.service.ppc.controllers.PdfCommandsController;
import ru.telvolin.books.reader.service.ppc.controllers.PdfSettingsController;
import ru.telvolin.books.reader.service.ppc.controllers.PositionController;
import ru.telvolin.books.reader.service.ppc.controllers.ProgressController;
import ru.telvolin.books.reader.service.ppc.controllers.PurchaseController;
import ru.telvolin.books.reader.service.ppc.controllers.ReadServiceController;
import ru.telvolin.books.reader.service.ppc.controllers.ReaderStateController;
import ru.telvolin.books.reader.service.ppc.controllers.StopAndClosePlayerController;
import ru.telvolin.books.reader.service.ppc.controllers.SubscriptionBtnController;
import ru.telvolin.books.reader.service.ppc.controllers.SystemBarVisibilityController;
import ru.telvolin.books.reader.service.ppc.controllers.WishLoginDialogController;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

/**
 * Implements Dagger's Factory, so the graph can use it as a Provider of ControllerCreator. All of
 * its state is the final fields set once in the constructor.
 */
public final class ComicsReaderModule_ProvideMainControllerFactory implements Factory<ControllerCreator> {
  /**
   * Module whose provideMainController builds the result. It is called again on every get, so any
   * state the module keeps is seen by all calls.
   */
  private final ComicsReaderModule module;

  /**
   * Passed to the module as the first argument after the module itself. It is requested from this
   * provider on each get, and whether that yields the same object each time depends on how the
   * provider is bound.
   */
  private final Provider<ComicsCoroutineScope> scopeProvider;

  /**
   * This field and the 24 controller providers after it are kept in the same order as the module
   * method's parameters. The constructor, create, get and the static method all pass them
   * positionally in that order.
   */
  private final Provider<FullController> fullControllerProvider;

  private final Provider<DownloadController> downloadControllerProvider;

  private final Provider<LoginController> loginControllerProvider;

  private final Provider<WishLoginDialogController> wishLoginDialogControllerProvider;

  private final Provider<AppAnalyticsController> analyticsControllerProvider;

  private final Provider<PositionController> positionControllerProvider;

  private final Provider<MenuStateController> menuStateControllerProvider;

  private final Provider<MenuActionsController> menuActionsControllerProvider;

  private final Provider<PdfSettingsController> pdfSettingsControllerProvider;

  private final Provider<SubscriptionBtnController> subscriptionBtnControllerProvider;

  private final Provider<AppBottomSheetStateController> bottomSheetStateControllerProvider;

  private final Provider<ActionsBottomSheetController> actionsBottomSheetControllerProvider;

  private final Provider<ReaderStateController> readerStateControllerProvider;

  private final Provider<CurrentReadingBookController> currentReadingBookControllerProvider;

  private final Provider<StopAndClosePlayerController> stopAndClosePlayerControllerProvider;

  private final Provider<ContentTimerController> timerControllerProvider;

  private final Provider<CatalogController> catalogControllerProvider;

  private final Provider<PdfCommandsController> pdfCommandsControllerProvider;

  private final Provider<ProgressController> progressControllerProvider;

  private final Provider<ReadServiceController> readServiceControllerProvider;

  private final Provider<FragmentEndDialogController> fragmentEndDialogControllerProvider;

  private final Provider<SystemBarVisibilityController> systemBarVisibilityControllerProvider;

  private final Provider<OnBoardController> onBoardControllerProvider;

  private final Provider<PurchaseController> purchaseControllerProvider;

  private final Provider<BookmarksController> bookmarksControllerProvider;

  /**
   * Stores the module and all 26 providers without calling any of them, so no controller is
   * created until get runs. Nothing is null-checked here, so a null provider only shows up as a
   * NullPointerException on the first get.
   */
  public ComicsReaderModule_ProvideMainControllerFactory(ComicsReaderModule module,
      Provider<ComicsCoroutineScope> scopeProvider, Provider<FullController> fullControllerProvider,
      Provider<DownloadController> downloadControllerProvider,
      Provider<LoginController> loginControllerProvider,
      Provider<WishLoginDialogController> wishLoginDialogControllerProvider,
      Provider<AppAnalyticsController> analyticsControllerProvider,
      Provider<PositionController> positionControllerProvider,
      Provider<MenuStateController> menuStateControllerProvider,
      Provider<MenuActionsController> menuActionsControllerProvider,
      Provider<PdfSettingsController> pdfSettingsControllerProvider,
      Provider<SubscriptionBtnController> subscriptionBtnControllerProvider,
      Provider<AppBottomSheetStateController> bottomSheetStateControllerProvider,
      Provider<ActionsBottomSheetController> actionsBottomSheetControllerProvider,
      Provider<ReaderStateController> readerStateControllerProvider,
      Provider<CurrentReadingBookController> currentReadingBookControllerProvider,
      Provider<StopAndClosePlayerController> stopAndClosePlayerControllerProvider,
      Provider<ContentTimerController> timerControllerProvider,
      Provider<CatalogController> catalogControllerProvider,
      Provider<PdfCommandsController> pdfCommandsControllerProvider,
      Provider<ProgressController> progressControllerProvider,
      Provider<ReadServiceController> readServiceControllerProvider,
      Provider<FragmentEndDialogController> fragmentEndDialogControllerProvider,
      Provider<SystemBarVisibilityController> systemBarVisibilityControllerProvider,
      Provider<OnBoardController> onBoardControllerProvider,
      Provider<PurchaseController> purchaseControllerProvider,
      Provider<BookmarksController> bookmarksControllerProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.fullControllerProvider = fullControllerProvider;
    this.downloadControllerProvider = downloadControllerProvider;
    this.loginControllerProvider = loginControllerProvider;
    this.wishLoginDialogControllerProvider = wishLoginDialogControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.positionControllerProvider = positionControllerProvider;
    this.menuStateControllerProvider = menuStateControllerProvider;
    this.menuActionsControllerProvider = menuActionsControllerProvider;
    this.pdfSettingsControllerProvider = pdfSettingsControllerProvider;
    this.subscriptionBtnControllerProvider = subscriptionBtnControllerProvider;
    this.bottomSheetStateControllerProvider = bottomSheetStateControllerProvider;
    this.actionsBottomSheetControllerProvider = actionsBottomSheetControllerProvider;
    this.readerStateControllerProvider = readerStateControllerProvider;
    this.currentReadingBookControllerProvider = currentReadingBookControllerProvider;
    this.stopAndClosePlayerControllerProvider = stopAndClosePlayerControllerProvider;
    this.timerControllerProvider = timerControllerProvider;
    this.catalogControllerProvider = catalogControllerProvider;
    this.pdfCommandsControllerProvider = pdfCommandsControllerProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.readServiceControllerProvider = readServiceControllerProvider;
    this.fragmentEndDialogControllerProvider = fragmentEndDialogControllerProvider;
    this.systemBarVisibilityControllerProvider = systemBarVisibilityControllerProvider;
    this.onBoardControllerProvider = onBoardControllerProvider;
    this.purchaseControllerProvider = purchaseControllerProvider;
    this.bookmarksControllerProvider = bookmarksControllerProvider;
  }

  /**
   * Builds a new result by calling the module on every invocation and caches nothing itself, so
   * any reuse of one ControllerCreator has to come from whoever holds this factory.
   */
  @Override
  public ControllerCreator get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order,
    // scope first and bookmarks last. If one throws, the providers before it have already run, the
    // ones after it are not asked, and the module is never reached. Example: a failure in the
    // catalog provider, the 18th, leaves 17 providers called and the last 8 untouched.
    return provideMainController(module, scopeProvider.get(), fullControllerProvider.get(), downloadControllerProvider.get(), loginControllerProvider.get(), wishLoginDialogControllerProvider.get(), analyticsControllerProvider.get(), positionControllerProvider.get(), menuStateControllerProvider.get(), menuActionsControllerProvider.get(), pdfSettingsControllerProvider.get(), subscriptionBtnControllerProvider.get(), bottomSheetStateControllerProvider.get(), actionsBottomSheetControllerProvider.get(), readerStateControllerProvider.get(), currentReadingBookControllerProvider.get(), stopAndClosePlayerControllerProvider.get(), timerControllerProvider.get(), catalogControllerProvider.get(), pdfCommandsControllerProvider.get(), progressControllerProvider.get(), readServiceControllerProvider.get(), fragmentEndDialogControllerProvider.get(), systemBarVisibilityControllerProvider.get(), onBoardControllerProvider.get(), purchaseControllerProvider.get(), bookmarksControllerProvider.get());
  }

  /**
   * Static entry point used to build the factory. It only forwards its 27 arguments to the
   * constructor, so it also calls no provider and checks nothing for null.
   */
  public static ComicsReaderModule_ProvideMainControllerFactory create(ComicsReaderModule module,
      Provider<ComicsCoroutineScope> scopeProvider, Provider<FullController> fullControllerProvider,
      Provider<DownloadController> downloadControllerProvider,
      Provider<LoginController> loginControllerProvider,
      Provider<WishLoginDialogController> wishLoginDialogControllerProvider,
      Provider<AppAnalyticsController> analyticsControllerProvider,
      Provider<PositionController> positionControllerProvider,
      Provider<MenuStateController> menuStateControllerProvider,
      Provider<MenuActionsController> menuActionsControllerProvider,
      Provider<PdfSettingsController> pdfSettingsControllerProvider,
      Provider<SubscriptionBtnController> subscriptionBtnControllerProvider,
      Provider<AppBottomSheetStateController> bottomSheetStateControllerProvider,
      Provider<ActionsBottomSheetController> actionsBottomSheetControllerProvider,
      Provider<ReaderStateController> readerStateControllerProvider,
      Provider<CurrentReadingBookController> currentReadingBookControllerProvider,
      Provider<StopAndClosePlayerController> stopAndClosePlayerControllerProvider,
      Provider<ContentTimerController> timerControllerProvider,
      Provider<CatalogController> catalogControllerProvider,
      Provider<PdfCommandsController> pdfCommandsControllerProvider,
      Provider<ProgressController> progressControllerProvider,
      Provider<ReadServiceController> readServiceControllerProvider,
      Provider<FragmentEndDialogController> fragmentEndDialogControllerProvider,
      Provider<SystemBarVisibilityController> systemBarVisibilityControllerProvider,
      Provider<OnBoardController> onBoardControllerProvider,
      Provider<PurchaseController> purchaseControllerProvider,
      Provider<BookmarksController> bookmarksControllerProvider) {
    return new ComicsReaderModule_ProvideMainControllerFactory(module, scopeProvider, fullControllerProvider, downloadControllerProvider, loginControllerProvider, wishLoginDialogControllerProvider, analyticsControllerProvider, positionControllerProvider, menuStateControllerProvider, menuActionsControllerProvider, pdfSettingsControllerProvider, subscriptionBtnControllerProvider, bottomSheetStateControllerProvider, actionsBottomSheetControllerProvider, readerStateControllerProvider, currentReadingBookControllerProvider, stopAndClosePlayerControllerProvider, timerControllerProvider, catalogControllerProvider, pdfCommandsControllerProvider, progressControllerProvider, readServiceControllerProvider, fragmentEndDialogControllerProvider, systemBarVisibilityControllerProvider, onBoardControllerProvider, purchaseControllerProvider, bookmarksControllerProvider);
  }

  /**
   * Runs the single construction step on objects that are already resolved. No provider is
   * involved here, so the caller decides where the scope and each of the 25 controllers come from;
   * get simply routes through this method.
   */
  public static ControllerCreator provideMainController(ComicsReaderModule module,
      ComicsCoroutineScope scope, FullController fullController,
      DownloadController downloadController, LoginController loginController,
      WishLoginDialogController wishLoginDialogController,
      AppAnalyticsController analyticsController, PositionController positionController,
      MenuStateController menuStateController, MenuActionsController menuActionsController,
      PdfSettingsController pdfSettingsController,
      SubscriptionBtnController subscriptionBtnController,
      AppBottomSheetStateController bottomSheetStateController,
      ActionsBottomSheetController actionsBottomSheetController,
      ReaderStateController readerStateController,
      CurrentReadingBookController currentReadingBookController,
      StopAndClosePlayerController stopAndClosePlayerController,
      ContentTimerController timerController, CatalogController catalogController,
      PdfCommandsController pdfCommandsController, ProgressController progressController,
      ReadServiceController readServiceController,
      FragmentEndDialogController fragmentEndDialogController,
      SystemBarVisibilityController systemBarVisibilityController,
      OnBoardController onBoardController, PurchaseController purchaseController,
      BookmarksController bookmarksController) {
    // checkNotNullFromProvides returns the module's result unchanged when it is non-null and
    // throws NullPointerException when it is null, so a null ControllerCreator never reaches the
    // graph. An exception thrown inside the module method itself passes straight out.
    return Preconditions.checkNotNullFromProvides(module.provideMainController(scope, fullController, downloadController, loginController, wishLoginDialogController, analyticsController, positionController, menuStateController, menuActionsController, pdfSettingsController, subscriptionBtnController, bottomSheetStateController, actionsBottomSheetController, readerStateController, currentReadingBookController, stopAndClosePlayerController, timerController, catalogController, pdfCommandsController, progressController, readServiceController, fragmentEndDialogController, systemBarVisibilityController, onBoardController, purchaseController, bookmarksController));
  }
}
