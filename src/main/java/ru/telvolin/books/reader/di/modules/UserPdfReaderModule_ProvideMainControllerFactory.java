/*
 * Builds the reader's main ControllerCreator for the dependency graph by collecting one coroutine
 * scope and fifteen controllers and passing them to UserPdfReaderModule.provideMainController. The
 * constructor and create only store the module and sixteen providers; nothing is resolved until
 * get() runs. Each get() call asks every provider for its value in a fixed order and then hands
 * the values to the static provideMainController. That method calls the module and rejects a null
 * result. The static method can also be called with ready-made instances, bypassing the providers.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.controllers.ControllerCreator;
import ru.telvolin.books.reader.service.ppc.controllers.CurrentReadingBookController;
import ru.telvolin.books.reader.service.ppc.controllers.MenuStateController;
import ru.telvolin.books.reader.service.ppc.controllers.PdfCommandsController;
import ru.telvolin.books.reader.service.ppc.controllers.ProgressController;
import ru.telvolin.books.reader.service.ppc.controllers.ReaderStateController;
import ru.telvolin.books.reader.service.ppc.controllers.StopAndClosePlayerController;
import ru.telvolin.books.reader.service.ppc.controllers.SystemBarVisibilityController;
import ru.telvolin.books.reader.service.ppc.controllers.UserAnalyticsController;
import ru.telvolin.books.reader.service.ppc.controllers.UserBottomSheetStateController;
import ru.telvolin.books.reader.service.ppc.controllers.UserCatalogController;
import ru.telvolin.books.reader.service.ppc.controllers.UserContentTimerController;
import ru.telvolin.books.reader.service.ppc.controllers.UserFileController;
import ru.telvolin.books.reader.service.ppc.controllers.UserMenuActionsController;
import ru.telvolin.books.reader.service.ppc.controllers.UserPdfSettingsController;
import ru.telvolin.books.reader.service.ppc.controllers.UserPositionController;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

/**
 * Implements Dagger's Factory, so the graph calls get() each time a ControllerCreator is needed.
 * The class keeps no cache, so any reuse of one ControllerCreator depends on how the graph scopes
 * this binding and on what the module method returns.
 */
public final class UserPdfReaderModule_ProvideMainControllerFactory implements Factory<ControllerCreator> {
  /**
   * The module instance whose provideMainController builds the result. The same module is reused
   * on every get() call.
   */
  private final UserPdfReaderModule module;

  /**
   * Supplies the coroutine scope. It is passed to the module first, ahead of all the controllers.
   */
  private final Provider<ComicsCoroutineScope> scopeProvider;

  /**
   * This and the following fields hold providers rather than controller instances, so each
   * controller is looked up only when get() runs. A controller that is unavailable at wiring time
   * does not fail until then.
   */
  private final Provider<UserPositionController> positionControllerProvider;

  private final Provider<MenuStateController> menuStateControllerProvider;

  private final Provider<UserMenuActionsController> menuActionsControllerProvider;

  private final Provider<UserPdfSettingsController> pdfSettingsControllerProvider;

  private final Provider<UserBottomSheetStateController> bottomSheetStateControllerProvider;

  private final Provider<ReaderStateController> readerStateControllerProvider;

  private final Provider<CurrentReadingBookController> currentReadingBookControllerProvider;

  private final Provider<StopAndClosePlayerController> stopAndClosePlayerControllerProvider;

  private final Provider<UserContentTimerController> timerControllerProvider;

  private final Provider<UserCatalogController> catalogControllerProvider;

  private final Provider<PdfCommandsController> pdfCommandsControllerProvider;

  private final Provider<ProgressController> progressControllerProvider;

  private final Provider<UserFileController> userFileControllerProvider;

  private final Provider<SystemBarVisibilityController> systemBarVisibilityControllerProvider;

  private final Provider<UserAnalyticsController> analyticsControllerProvider;

  /**
   * Stores the arguments as given, with no null checks. A null provider shows up only as a
   * NullPointerException on the first get() call.
   */
  public UserPdfReaderModule_ProvideMainControllerFactory(UserPdfReaderModule module,
      Provider<ComicsCoroutineScope> scopeProvider,
      Provider<UserPositionController> positionControllerProvider,
      Provider<MenuStateController> menuStateControllerProvider,
      Provider<UserMenuActionsController> menuActionsControllerProvider,
      Provider<UserPdfSettingsController> pdfSettingsControllerProvider,
      Provider<UserBottomSheetStateController> bottomSheetStateControllerProvider,
      Provider<ReaderStateController> readerStateControllerProvider,
      Provider<CurrentReadingBookController> currentReadingBookControllerProvider,
      Provider<StopAndClosePlayerController> stopAndClosePlayerControllerProvider,
      Provider<UserContentTimerController> timerControllerProvider,
      Provider<UserCatalogController> catalogControllerProvider,
      Provider<PdfCommandsController> pdfCommandsControllerProvider,
      Provider<ProgressController> progressControllerProvider,
      Provider<UserFileController> userFileControllerProvider,
      Provider<SystemBarVisibilityController> systemBarVisibilityControllerProvider,
      Provider<UserAnalyticsController> analyticsControllerProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.positionControllerProvider = positionControllerProvider;
    this.menuStateControllerProvider = menuStateControllerProvider;
    this.menuActionsControllerProvider = menuActionsControllerProvider;
    this.pdfSettingsControllerProvider = pdfSettingsControllerProvider;
    this.bottomSheetStateControllerProvider = bottomSheetStateControllerProvider;
    this.readerStateControllerProvider = readerStateControllerProvider;
    this.currentReadingBookControllerProvider = currentReadingBookControllerProvider;
    this.stopAndClosePlayerControllerProvider = stopAndClosePlayerControllerProvider;
    this.timerControllerProvider = timerControllerProvider;
    this.catalogControllerProvider = catalogControllerProvider;
    this.pdfCommandsControllerProvider = pdfCommandsControllerProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.userFileControllerProvider = userFileControllerProvider;
    this.systemBarVisibilityControllerProvider = systemBarVisibilityControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  /**
   * Resolves all sixteen providers on every call, left to right in Java's argument evaluation
   * order. If one provider throws, the ones after it are never asked.
   */
  @Override
  public ControllerCreator get() {
    return provideMainController(module, scopeProvider.get(), positionControllerProvider.get(), menuStateControllerProvider.get(), menuActionsControllerProvider.get(), pdfSettingsControllerProvider.get(), bottomSheetStateControllerProvider.get(), readerStateControllerProvider.get(), currentReadingBookControllerProvider.get(), stopAndClosePlayerControllerProvider.get(), timerControllerProvider.get(), catalogControllerProvider.get(), pdfCommandsControllerProvider.get(), progressControllerProvider.get(), userFileControllerProvider.get(), systemBarVisibilityControllerProvider.get(), analyticsControllerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order. It resolves
   * nothing, so it can be called while the providers are still being wired.
   */
  public static UserPdfReaderModule_ProvideMainControllerFactory create(UserPdfReaderModule module,
      Provider<ComicsCoroutineScope> scopeProvider,
      Provider<UserPositionController> positionControllerProvider,
      Provider<MenuStateController> menuStateControllerProvider,
      Provider<UserMenuActionsController> menuActionsControllerProvider,
      Provider<UserPdfSettingsController> pdfSettingsControllerProvider,
      Provider<UserBottomSheetStateController> bottomSheetStateControllerProvider,
      Provider<ReaderStateController> readerStateControllerProvider,
      Provider<CurrentReadingBookController> currentReadingBookControllerProvider,
      Provider<StopAndClosePlayerController> stopAndClosePlayerControllerProvider,
      Provider<UserContentTimerController> timerControllerProvider,
      Provider<UserCatalogController> catalogControllerProvider,
      Provider<PdfCommandsController> pdfCommandsControllerProvider,
      Provider<ProgressController> progressControllerProvider,
      Provider<UserFileController> userFileControllerProvider,
      Provider<SystemBarVisibilityController> systemBarVisibilityControllerProvider,
      Provider<UserAnalyticsController> analyticsControllerProvider) {
    return new UserPdfReaderModule_ProvideMainControllerFactory(module, scopeProvider, positionControllerProvider, menuStateControllerProvider, menuActionsControllerProvider, pdfSettingsControllerProvider, bottomSheetStateControllerProvider, readerStateControllerProvider, currentReadingBookControllerProvider, stopAndClosePlayerControllerProvider, timerControllerProvider, catalogControllerProvider, pdfCommandsControllerProvider, progressControllerProvider, userFileControllerProvider, systemBarVisibilityControllerProvider, analyticsControllerProvider);
  }

  /**
   * Lets callers that already hold the scope and controllers build the ControllerCreator without
   * going through providers. The arguments are forwarded unchanged to the module method of the
   * same name.
   */
  public static ControllerCreator provideMainController(UserPdfReaderModule instance,
      ComicsCoroutineScope scope, UserPositionController positionController,
      MenuStateController menuStateController, UserMenuActionsController menuActionsController,
      UserPdfSettingsController pdfSettingsController,
      UserBottomSheetStateController bottomSheetStateController,
      ReaderStateController readerStateController,
      CurrentReadingBookController currentReadingBookController,
      StopAndClosePlayerController stopAndClosePlayerController,
      UserContentTimerController timerController, UserCatalogController catalogController,
      PdfCommandsController pdfCommandsController, ProgressController progressController,
      UserFileController userFileController,
      SystemBarVisibilityController systemBarVisibilityController,
      UserAnalyticsController analyticsController) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null ControllerCreator never reaches the classes that inject it.
    return Preconditions.checkNotNullFromProvides(instance.provideMainController(scope, positionController, menuStateController, menuActionsController, pdfSettingsController, bottomSheetStateController, readerStateController, currentReadingBookController, stopAndClosePlayerController, timerController, catalogController, pdfCommandsController, progressController, userFileController, systemBarVisibilityController, analyticsController));
  }
}
