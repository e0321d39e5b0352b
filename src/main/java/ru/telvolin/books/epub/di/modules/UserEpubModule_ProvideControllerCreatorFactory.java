/*
 * Builds the ControllerCreator for the user reader by collecting twelve controllers and two
 * coroutine scopes from their providers and passing them all to
 * UserEpubModule.provideControllerCreator. The constructor and create only store the module and
 * the fourteen providers. The work happens in get(), which resolves every dependency and then
 * makes one module call through the static provideControllerCreator. That static method also
 * serves code that already holds the instances. The result is null-checked and not cached, so each
 * get() asks every provider again.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.epub.ppc.controller.AwakeController;
import ru.telvolin.books.epub.ppc.controller.ChaptersController;
import ru.telvolin.books.epub.ppc.controller.ControllerCreator;
import ru.telvolin.books.epub.ppc.controller.OnBoardController;
import ru.telvolin.books.epub.ppc.controller.ProgressController;
import ru.telvolin.books.epub.ppc.controller.SettingsController;
import ru.telvolin.books.epub.ppc.controller.SystemBarController;
import ru.telvolin.books.epub.ppc.controller.UserActionsController;
import ru.telvolin.books.epub.ppc.controller.UserBottomSheetController;
import ru.telvolin.books.epub.ppc.controller.UserContentTimerController;
import ru.telvolin.books.epub.ppc.controller.UserEpubController;
import ru.telvolin.books.epub.ppc.controller.UserPositionController;
import ru.telvolin.books.epub.ppc.controller.VolumeScrollController;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class UserEpubModule_ProvideControllerCreatorFactory implements Factory<ControllerCreator> {
  /**
   * The module whose provideControllerCreator method actually builds the ControllerCreator; this
   * factory adds no logic of its own beyond the null check.
   */
  private final UserEpubModule module;

  /**
   * The timer, position, epub, bottom sheet and actions controllers are requested under their
   * User-prefixed types, so the graph must bind those exact types; a binding for a supertype alone
   * would not satisfy them.
   */
  private final Provider<UserContentTimerController> contentTimerControllerProvider;

  private final Provider<UserPositionController> positionControllerProvider;

  private final Provider<UserEpubController> epubControllerProvider;

  private final Provider<AwakeController> awakeControllerProvider;

  private final Provider<VolumeScrollController> volumeScrollControllerProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<UserBottomSheetController> bottomSheetControllerProvider;

  private final Provider<ChaptersController> chaptersControllerProvider;

  private final Provider<UserActionsController> userActionsControllerProvider;

  private final Provider<SystemBarController> systemBarControllerProvider;

  private final Provider<ProgressController> progressControllerProvider;

  private final Provider<OnBoardController> onBoardControllerProvider;

  /**
   * Two coroutine scopes of different types, AppCoroutineScope and EpubCoroutineScope, are
   * carried, so each has its own binding and is resolved separately.
   */
  private final Provider<AppCoroutineScope> appCoroutineScopeProvider;

  private final Provider<EpubCoroutineScope> epubCoroutineScopeProvider;

  /**
   * Each provider is stored as given and not called here, so creating the factory constructs no
   * controller; that waits for get().
   */
  public UserEpubModule_ProvideControllerCreatorFactory(UserEpubModule module,
      Provider<UserContentTimerController> contentTimerControllerProvider,
      Provider<UserPositionController> positionControllerProvider,
      Provider<UserEpubController> epubControllerProvider,
      Provider<AwakeController> awakeControllerProvider,
      Provider<VolumeScrollController> volumeScrollControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<UserBottomSheetController> bottomSheetControllerProvider,
      Provider<ChaptersController> chaptersControllerProvider,
      Provider<UserActionsController> userActionsControllerProvider,
      Provider<SystemBarController> systemBarControllerProvider,
      Provider<ProgressController> progressControllerProvider,
      Provider<OnBoardController> onBoardControllerProvider,
      Provider<AppCoroutineScope> appCoroutineScopeProvider,
      Provider<EpubCoroutineScope> epubCoroutineScopeProvider) {
    this.module = module;
    this.contentTimerControllerProvider = contentTimerControllerProvider;
    this.positionControllerProvider = positionControllerProvider;
    this.epubControllerProvider = epubControllerProvider;
    this.awakeControllerProvider = awakeControllerProvider;
    this.volumeScrollControllerProvider = volumeScrollControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.bottomSheetControllerProvider = bottomSheetControllerProvider;
    this.chaptersControllerProvider = chaptersControllerProvider;
    this.userActionsControllerProvider = userActionsControllerProvider;
    this.systemBarControllerProvider = systemBarControllerProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.onBoardControllerProvider = onBoardControllerProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
    this.epubCoroutineScopeProvider = epubCoroutineScopeProvider;
  }

  @Override
  public ControllerCreator get() {
    // Java evaluates arguments left to right, so providers are asked in declaration order, the
    // content timer controller first and the epub coroutine scope last. If any lookup throws, the
    // later providers are not asked and the module method is never reached.
    return provideControllerCreator(module, contentTimerControllerProvider.get(), positionControllerProvider.get(), epubControllerProvider.get(), awakeControllerProvider.get(), volumeScrollControllerProvider.get(), settingsControllerProvider.get(), bottomSheetControllerProvider.get(), chaptersControllerProvider.get(), userActionsControllerProvider.get(), systemBarControllerProvider.get(), progressControllerProvider.get(), onBoardControllerProvider.get(), appCoroutineScopeProvider.get(), epubCoroutineScopeProvider.get());
  }

  /**
   * Same effect as the constructor. The parameter order here, in the constructor and in
   * provideControllerCreator must line up with the module method. Because all fourteen types
   * differ, a misordered argument fails to compile rather than wiring the wrong controller.
   */
  public static UserEpubModule_ProvideControllerCreatorFactory create(UserEpubModule module,
      Provider<UserContentTimerController> contentTimerControllerProvider,
      Provider<UserPositionController> positionControllerProvider,
      Provider<UserEpubController> epubControllerProvider,
      Provider<AwakeController> awakeControllerProvider,
      Provider<VolumeScrollController> volumeScrollControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<UserBottomSheetController> bottomSheetControllerProvider,
      Provider<ChaptersController> chaptersControllerProvider,
      Provider<UserActionsController> userActionsControllerProvider,
      Provider<SystemBarController> systemBarControllerProvider,
      Provider<ProgressController> progressControllerProvider,
      Provider<OnBoardController> onBoardControllerProvider,
      Provider<AppCoroutineScope> appCoroutineScopeProvider,
      Provider<EpubCoroutineScope> epubCoroutineScopeProvider) {
    return new UserEpubModule_ProvideControllerCreatorFactory(module, contentTimerControllerProvider, positionControllerProvider, epubControllerProvider, awakeControllerProvider, volumeScrollControllerProvider, settingsControllerProvider, bottomSheetControllerProvider, chaptersControllerProvider, userActionsControllerProvider, systemBarControllerProvider, progressControllerProvider, onBoardControllerProvider, appCoroutineScopeProvider, epubCoroutineScopeProvider);
  }

  /**
   * Passes the fourteen instances unchanged to the module and turns a null result into a
   * NullPointerException, so a ControllerCreator returned from here is never null.
   */
  public static ControllerCreator provideControllerCreator(UserEpubModule instance,
      UserContentTimerController contentTimerController,
      UserPositionController positionController, UserEpubController epubController,
      AwakeController awakeController, VolumeScrollController volumeScrollController,
      SettingsController settingsController, UserBottomSheetController bottomSheetController,
      ChaptersController chaptersController, UserActionsController userActionsController,
      SystemBarController systemBarController, ProgressController progressController,
      OnBoardController onBoardController, AppCoroutineScope appCoroutineScope,
      EpubCoroutineScope epubCoroutineScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideControllerCreator(contentTimerController, positionController, epubController, awakeController, volumeScrollController, settingsController, bottomSheetController, chaptersController, userActionsController, systemBarController, progressController, onBoardController, appCoroutineScope, epubCoroutineScope));
  }
}
