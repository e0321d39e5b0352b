/*
 * Supplies a ControllerCreator by taking one value from each of 27 providers (25 controllers and
 * two coroutine scopes) and passing them all to AppEpubModule.provideControllerCreator. The
 * constructor and the static create store an AppEpubModule and the providers without resolving
 * anything. get() then resolves every provider in a fixed order and hands the results to the
 * static provideControllerCreator, which calls the module and rejects a null result. Callers that
 * already hold every controller can call provideControllerCreator directly and skip the providers.
 * All fields are final, so nothing changes after construction.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.epub.ppc.controller.AppActionsController;
import ru.telvolin.books.epub.ppc.controller.AppBottomSheetController;
import ru.telvolin.books.epub.ppc.controller.AppEpubController;
import ru.telvolin.books.epub.ppc.controller.AppLifecycleController;
import ru.telvolin.books.epub.ppc.controller.AppPositionController;
import ru.telvolin.books.epub.ppc.controller.AwakeController;
import ru.telvolin.books.epub.ppc.controller.BookmarksController;
import ru.telvolin.books.epub.ppc.controller.ChaptersController;
import ru.telvolin.books.epub.ppc.controller.CommonController;
import ru.telvolin.books.epub.ppc.controller.ContentTimerController;
import ru.telvolin.books.epub.ppc.controller.ControllerCreator;
import ru.telvolin.books.epub.ppc.controller.DialogController;
import ru.telvolin.books.epub.ppc.controller.FullController;
import ru.telvolin.books.epub.ppc.controller.LoaderController;
import ru.telvolin.books.epub.ppc.controller.OnBoardController;
import ru.telvolin.books.epub.ppc.controller.ParallelReadingController;
import ru.telvolin.books.epub.ppc.controller.PrepareController;
import ru.telvolin.books.epub.ppc.controller.ProfileController;
import ru.telvolin.books.epub.ppc.controller.ProgressController;
import ru.telvolin.books.epub.ppc.controller.PurchaseController;
import ru.telvolin.books.epub.ppc.controller.QuoteController;
import ru.telvolin.books.epub.ppc.controller.RootMigrationController;
import ru.telvolin.books.epub.ppc.controller.SettingsController;
import ru.telvolin.books.epub.ppc.controller.SubscriptionBtnController;
import ru.telvolin.books.epub.ppc.controller.SystemBarController;
import ru.telvolin.books.epub.ppc.controller.VolumeScrollController;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

/**
 * Implements Dagger's Factory, so the graph can use it as a javax.inject.Provider of
 * ControllerCreator. get() keeps nothing between calls, so whether repeated requests share one
 * creator is not decided in this class.
 */
public final class AppEpubModule_ProvideControllerCreatorFactory implements Factory<ControllerCreator> {
  /**
   * Held rather than used up front; both get() and the static provideControllerCreator call
   * provideControllerCreator on this instance each time a creator is built.
   */
  private final AppEpubModule module;

  /**
   * Each provider field is read only inside get(), never in the constructor. Building this factory
   * therefore instantiates no controller, and a provider that throws does so only when a
   * ControllerCreator is requested.
   */
  private final Provider<ContentTimerController> contentTimerControllerProvider;

  private final Provider<LoaderController> loaderControllerProvider;

  private final Provider<AppPositionController> positionControllerProvider;

  private final Provider<AppEpubController> epubControllerProvider;

  /**
   * Typed as DialogController despite its name; it supplies the fifth controller argument of the
   * module method.
   */
  private final Provider<DialogController> fragmentEndDialogControllerProvider;

  private final Provider<SubscriptionBtnController> subscriptionBtnControllerProvider;

  private final Provider<VolumeScrollController> volumeScrollControllerProvider;

  private final Provider<CommonController> commonControllerProvider;

  private final Provider<AwakeController> awakeControllerProvider;

  private final Provider<AppActionsController> appActionsControllerProvider;

  private final Provider<AppBottomSheetController> bottomSheetControllerProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<ParallelReadingController> parallelReadingControllerProvider;

  private final Provider<ChaptersController> chaptersControllerProvider;

  private final Provider<ProgressController> progressControllerProvider;

  private final Provider<ProfileController> profileControllerProvider;

  private final Provider<FullController> fullControllerProvider;

  private final Provider<AppLifecycleController> appLifecycleControllerProvider;

  private final Provider<RootMigrationController> rootMigrationControllerProvider;

  private final Provider<QuoteController> quoteControllerProvider;

  private final Provider<SystemBarController> systemBarControllerProvider;

  private final Provider<PrepareController> prepareControllerProvider;

  private final Provider<PurchaseController> purchaseControllerProvider;

  private final Provider<BookmarksController> bookmarksControllerProvider;

  private final Provider<OnBoardController> onBoardControllerProvider;

  /**
   * The two scope providers are passed after every controller, which matches the parameter order
   * of the module method.
   */
  private final Provider<AppCoroutineScope> appCoroutineScopeProvider;

  private final Provider<EpubCoroutineScope> epubCoroutineScopeProvider;

  /**
   * Takes the module and the 27 providers in the same order as the fields and the module method.
   * No argument is checked here, so a null module or provider surfaces later as a
   * NullPointerException from get().
   */
  public AppEpubModule_ProvideControllerCreatorFactory(AppEpubModule module,
      Provider<ContentTimerController> contentTimerControllerProvider,
      Provider<LoaderController> loaderControllerProvider,
      Provider<AppPositionController> positionControllerProvider,
      Provider<AppEpubController> epubControllerProvider,
      Provider<DialogController> fragmentEndDialogControllerProvider,
      Provider<SubscriptionBtnController> subscriptionBtnControllerProvider,
      Provider<VolumeScrollController> volumeScrollControllerProvider,
      Provider<CommonController> commonControllerProvider,
      Provider<AwakeController> awakeControllerProvider,
      Provider<AppActionsController> appActionsControllerProvider,
      Provider<AppBottomSheetController> bottomSheetControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<ParallelReadingController> parallelReadingControllerProvider,
      Provider<ChaptersController> chaptersControllerProvider,
      Provider<ProgressController> progressControllerProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<FullController> fullControllerProvider,
      Provider<AppLifecycleController> appLifecycleControllerProvider,
      Provider<RootMigrationController> rootMigrationControllerProvider,
      Provider<QuoteController> quoteControllerProvider,
      Provider<SystemBarController> systemBarControllerProvider,
      Provider<PrepareController> prepareControllerProvider,
      Provider<PurchaseController> purchaseControllerProvider,
      Provider<BookmarksController> bookmarksControllerProvider,
      Provider<OnBoardController> onBoardControllerProvider,
      Provider<AppCoroutineScope> appCoroutineScopeProvider,
      Provider<EpubCoroutineScope> epubCoroutineScopeProvider) {
    // Plain field stores with nothing resolved, so constructing the factory has no side effects on
    // any controller.
    this.module = module;
    this.contentTimerControllerProvider = contentTimerControllerProvider;
    this.loaderControllerProvider = loaderControllerProvider;
    this.positionControllerProvider = positionControllerProvider;
    this.epubControllerProvider = epubControllerProvider;
    this.fragmentEndDialogControllerProvider = fragmentEndDialogControllerProvider;
    this.subscriptionBtnControllerProvider = subscriptionBtnControllerProvider;
    this.volumeScrollControllerProvider = volumeScrollControllerProvider;
    this.commonControllerProvider = commonControllerProvider;
    this.awakeControllerProvider = awakeControllerProvider;
    this.appActionsControllerProvider = appActionsControllerProvider;
    this.bottomSheetControllerProvider = bottomSheetControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.parallelReadingControllerProvider = parallelReadingControllerProvider;
    this.chaptersControllerProvider = chaptersControllerProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.fullControllerProvider = fullControllerProvider;
    this.appLifecycleControllerProvider = appLifecycleControllerProvider;
    this.rootMigrationControllerProvider = rootMigrationControllerProvider;
    this.quoteControllerProvider = quoteControllerProvider;
    this.systemBarControllerProvider = systemBarControllerProvider;
    this.prepareControllerProvider = prepareControllerProvider;
    this.purchaseControllerProvider = purchaseControllerProvider;
    this.bookmarksControllerProvider = bookmarksControllerProvider;
    this.onBoardControllerProvider = onBoardControllerProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
    this.epubCoroutineScopeProvider = epubCoroutineScopeProvider;
  }

  /**
   * Each call resolves all 27 providers again and then builds a creator through the module. Two
   * calls yield two module results unless the providers or the module reuse instances.
   */
  @Override
  public ControllerCreator get() {
    // Java evaluates arguments left to right, so contentTimerControllerProvider.get() runs first
    // and epubCoroutineScopeProvider.get() last. If any get() throws, the later providers are
    // never asked and no creator is built. Every parameter type is distinct, so swapping two
    // arguments would fail to compile instead of wiring the wrong controller.
    return provideControllerCreator(module, contentTimerControllerProvider.get(), loaderControllerProvider.get(), positionControllerProvider.get(), epubControllerProvider.get(), fragmentEndDialogControllerProvider.get(), subscriptionBtnControllerProvider.get(), volumeScrollControllerProvider.get(), commonControllerProvider.get(), awakeControllerProvider.get(), appActionsControllerProvider.get(), bottomSheetControllerProvider.get(), settingsControllerProvider.get(), parallelReadingControllerProvider.get(), chaptersControllerProvider.get(), progressControllerProvider.get(), profileControllerProvider.get(), fullControllerProvider.get(), appLifecycleControllerProvider.get(), rootMigrationControllerProvider.get(), quoteControllerProvider.get(), systemBarControllerProvider.get(), prepareControllerProvider.get(), purchaseControllerProvider.get(), bookmarksControllerProvider.get(), onBoardControllerProvider.get(), appCoroutineScopeProvider.get(), epubCoroutineScopeProvider.get());
  }

  /**
   * Static entry point that returns a new factory over the same inputs as the constructor. It adds
   * no caching and no checks of its own.
   */
  public static AppEpubModule_ProvideControllerCreatorFactory create(AppEpubModule module,
      Provider<ContentTimerController> contentTimerControllerProvider,
      Provider<LoaderController> loaderControllerProvider,
      Provider<AppPositionController> positionControllerProvider,
      Provider<AppEpubController> epubControllerProvider,
      Provider<DialogController> fragmentEndDialogControllerProvider,
      Provider<SubscriptionBtnController> subscriptionBtnControllerProvider,
      Provider<VolumeScrollController> volumeScrollControllerProvider,
      Provider<CommonController> commonControllerProvider,
      Provider<AwakeController> awakeControllerProvider,
      Provider<AppActionsController> appActionsControllerProvider,
      Provider<AppBottomSheetController> bottomSheetControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<ParallelReadingController> parallelReadingControllerProvider,
      Provider<ChaptersController> chaptersControllerProvider,
      Provider<ProgressController> progressControllerProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<FullController> fullControllerProvider,
      Provider<AppLifecycleController> appLifecycleControllerProvider,
      Provider<RootMigrationController> rootMigrationControllerProvider,
      Provider<QuoteController> quoteControllerProvider,
      Provider<SystemBarController> systemBarControllerProvider,
      Provider<PrepareController> prepareControllerProvider,
      Provider<PurchaseController> purchaseControllerProvider,
      Provider<BookmarksController> bookmarksControllerProvider,
      Provider<OnBoardController> onBoardControllerProvider,
      Provider<AppCoroutineScope> appCoroutineScopeProvider,
      Provider<EpubCoroutineScope> epubCoroutineScopeProvider) {
    return new AppEpubModule_ProvideControllerCreatorFactory(module, contentTimerControllerProvider, loaderControllerProvider, positionControllerProvider, epubControllerProvider, fragmentEndDialogControllerProvider, subscriptionBtnControllerProvider, volumeScrollControllerProvider, commonControllerProvider, awakeControllerProvider, appActionsControllerProvider, bottomSheetControllerProvider, settingsControllerProvider, parallelReadingControllerProvider, chaptersControllerProvider, progressControllerProvider, profileControllerProvider, fullControllerProvider, appLifecycleControllerProvider, rootMigrationControllerProvider, quoteControllerProvider, systemBarControllerProvider, prepareControllerProvider, purchaseControllerProvider, bookmarksControllerProvider, onBoardControllerProvider, appCoroutineScopeProvider, epubCoroutineScopeProvider);
  }

  /**
   * Shared by get() and by callers that already hold every dependency, so the null check below
   * applies on both paths.
   */
  public static ControllerCreator provideControllerCreator(AppEpubModule module,
      ContentTimerController contentTimerController, LoaderController loaderController,
      AppPositionController positionController, AppEpubController epubController,
      DialogController fragmentEndDialogController,
      SubscriptionBtnController subscriptionBtnController,
      VolumeScrollController volumeScrollController, CommonController commonController,
      AwakeController awakeController, AppActionsController appActionsController,
      AppBottomSheetController bottomSheetController, SettingsController settingsController,
      ParallelReadingController parallelReadingController, ChaptersController chaptersController,
      ProgressController progressController, ProfileController profileController,
      FullController fullController, AppLifecycleController appLifecycleController,
      RootMigrationController rootMigrationController, QuoteController quoteController,
      SystemBarController systemBarController, PrepareController prepareController,
      PurchaseController purchaseController, BookmarksController bookmarksController,
      OnBoardController onBoardController, AppCoroutineScope appCoroutineScope,
      EpubCoroutineScope epubCoroutineScope) {
    // checkNotNullFromProvides returns the module's value unchanged when it is non-null and throws
    // NullPointerException otherwise. A ControllerCreator returned from here is therefore never
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideControllerCreator(contentTimerController, loaderController, positionController, epubController, fragmentEndDialogController, subscriptionBtnController, volumeScrollController, commonController, awakeController, appActionsController, bottomSheetController, settingsController, parallelReadingController, chaptersController, progressController, profileController, fullController, appLifecycleController, rootMigrationController, quoteController, systemBarController, prepareController, purchaseController, bookmarksController, onBoardController, appCoroutineScope, epubCoroutineScope));
  }
}
