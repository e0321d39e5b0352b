/*
 * Supplies the list of PlayerController objects used for podcasts. It holds the PlayerModule and
 * one provider for each of ten podcast controller types. Each get() resolves all ten and passes
 * them to PlayerModule.providePodcastControllers, which builds the list. Which controllers end up
 * in the list, and in what order, is decided by that module method, not here. No controller and no
 * list is cached, so repeated get() calls return whatever the providers and the module produce
 * each time.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.controllers.PlayerController;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastActionsSheetStateController;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastCurrentBookController;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastDownloadCommandController;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastEpisodeListController;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastPlayerCommandController;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastPlayerInfoController;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastPlayerOpenController;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastPlayerScreenUiStateController;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastPositionController;
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastReadServiceController;

public final class PlayerModule_ProvidePodcastControllersFactory implements Factory<List<PlayerController>> {
  /**
   * Module instance whose providePodcastControllers builds the list. It is set once and used for
   * every get().
   */
  private final PlayerModule module;

  /**
   * One provider per controller type. Each is asked for a value only inside get(), never at
   * construction, so creating this factory creates no controller. The ten fields follow the same
   * order as the constructor parameters and the arguments in get().
   */
  private final Provider<PodcastPlayerOpenController> podcastPlayerOpenControllerProvider;

  private final Provider<PodcastPlayerCommandController> podcastPlayerCommandControllerProvider;

  private final Provider<PodcastEpisodeListController> podcastEpisodeListControllerProvider;

  private final Provider<PodcastPlayerInfoController> podcastPlayerInfoControllerProvider;

  private final Provider<PodcastPlayerScreenUiStateController> podcastPlayerScreenUiStateControllerProvider;

  private final Provider<PodcastPositionController> podcastPositionControllerProvider;

  private final Provider<PodcastReadServiceController> podcastReadServiceControllerProvider;

  private final Provider<PodcastActionsSheetStateController> podcastActionsSheetStateControllerProvider;

  private final Provider<PodcastDownloadCommandController> podcastDownloadCommandControllerProvider;

  private final Provider<PodcastCurrentBookController> podcastCurrentBookControllerProvider;

  /**
   * Stores the module and the ten providers in parameter order without checking them. A null
   * provider surfaces only as a NullPointerException when get() dereferences it.
   */
  public PlayerModule_ProvidePodcastControllersFactory(PlayerModule module,
      Provider<PodcastPlayerOpenController> podcastPlayerOpenControllerProvider,
      Provider<PodcastPlayerCommandController> podcastPlayerCommandControllerProvider,
      Provider<PodcastEpisodeListController> podcastEpisodeListControllerProvider,
      Provider<PodcastPlayerInfoController> podcastPlayerInfoControllerProvider,
      Provider<PodcastPlayerScreenUiStateController> podcastPlayerScreenUiStateControllerProvider,
      Provider<PodcastPositionController> podcastPositionControllerProvider,
      Provider<PodcastReadServiceController> podcastReadServiceControllerProvider,
      Provider<PodcastActionsSheetStateController> podcastActionsSheetStateControllerProvider,
      Provider<PodcastDownloadCommandController> podcastDownloadCommandControllerProvider,
      Provider<PodcastCurrentBookController> podcastCurrentBookControllerProvider) {
    this.module = module;
    this.podcastPlayerOpenControllerProvider = podcastPlayerOpenControllerProvider;
    this.podcastPlayerCommandControllerProvider = podcastPlayerCommandControllerProvider;
    this.podcastEpisodeListControllerProvider = podcastEpisodeListControllerProvider;
    this.podcastPlayerInfoControllerProvider = podcastPlayerInfoControllerProvider;
    this.podcastPlayerScreenUiStateControllerProvider = podcastPlayerScreenUiStateControllerProvider;
    this.podcastPositionControllerProvider = podcastPositionControllerProvider;
    this.podcastReadServiceControllerProvider = podcastReadServiceControllerProvider;
    this.podcastActionsSheetStateControllerProvider = podcastActionsSheetStateControllerProvider;
    this.podcastDownloadCommandControllerProvider = podcastDownloadCommandControllerProvider;
    this.podcastCurrentBookControllerProvider = podcastCurrentBookControllerProvider;
  }

  /**
   * Each call resolves the controllers anew, so two calls can yield two distinct lists unless the
   * providers or the module return shared instances.
   */
  @Override
  public List<PlayerController> get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // from the open controller to the current book controller. If one of them throws, the rest are
    // not asked and no list is built. All ten parameter types differ, so a reordering of these
    // arguments would not compile.
    return providePodcastControllers(module, podcastPlayerOpenControllerProvider.get(), podcastPlayerCommandControllerProvider.get(), podcastEpisodeListControllerProvider.get(), podcastPlayerInfoControllerProvider.get(), podcastPlayerScreenUiStateControllerProvider.get(), podcastPositionControllerProvider.get(), podcastReadServiceControllerProvider.get(), podcastActionsSheetStateControllerProvider.get(), podcastDownloadCommandControllerProvider.get(), podcastCurrentBookControllerProvider.get());
  }

  /**
   * Static counterpart of the constructor. It takes the same eleven arguments in the same order
   * and returns a new factory on every call.
   */
  public static PlayerModule_ProvidePodcastControllersFactory create(PlayerModule module,
      Provider<PodcastPlayerOpenController> podcastPlayerOpenControllerProvider,
      Provider<PodcastPlayerCommandController> podcastPlayerCommandControllerProvider,
      Provider<PodcastEpisodeListController> podcastEpisodeListControllerProvider,
      Provider<PodcastPlayerInfoController> podcastPlayerInfoControllerProvider,
      Provider<PodcastPlayerScreenUiStateController> podcastPlayerScreenUiStateControllerProvider,
      Provider<PodcastPositionController> podcastPositionControllerProvider,
      Provider<PodcastReadServiceController> podcastReadServiceControllerProvider,
      Provider<PodcastActionsSheetStateController> podcastActionsSheetStateControllerProvider,
      Provider<PodcastDownloadCommandController> podcastDownloadCommandControllerProvider,
      Provider<PodcastCurrentBookController> podcastCurrentBookControllerProvider) {
    return new PlayerModule_ProvidePodcastControllersFactory(module, podcastPlayerOpenControllerProvider, podcastPlayerCommandControllerProvider, podcastEpisodeListControllerProvider, podcastPlayerInfoControllerProvider, podcastPlayerScreenUiStateControllerProvider, podcastPositionControllerProvider, podcastReadServiceControllerProvider, podcastActionsSheetStateControllerProvider, podcastDownloadCommandControllerProvider, podcastCurrentBookControllerProvider);
  }

  /**
   * Builds the list from controllers already in hand without any Provider. Callers can use the
   * module method this way outside a Dagger graph, with the same null check.
   */
  public static List<PlayerController> providePodcastControllers(PlayerModule instance,
      PodcastPlayerOpenController podcastPlayerOpenController,
      PodcastPlayerCommandController podcastPlayerCommandController,
      PodcastEpisodeListController podcastEpisodeListController,
      PodcastPlayerInfoController podcastPlayerInfoController,
      PodcastPlayerScreenUiStateController podcastPlayerScreenUiStateController,
      PodcastPositionController podcastPositionController,
      PodcastReadServiceController podcastReadServiceController,
      PodcastActionsSheetStateController podcastActionsSheetStateController,
      PodcastDownloadCommandController podcastDownloadCommandController,
      PodcastCurrentBookController podcastCurrentBookController) {
    // checkNotNullFromProvides throws NullPointerException if the module returns a null list. It
    // checks only the list reference, not the controllers inside it, and it does not check whether
    // the list is empty.
    return Preconditions.checkNotNullFromProvides(instance.providePodcastControllers(podcastPlayerOpenController, podcastPlayerCommandController, podcastEpisodeListController, podcastPlayerInfoController, podcastPlayerScreenUiStateController, podcastPositionController, podcastReadServiceController, podcastActionsSheetStateController, podcastDownloadCommandController, podcastCurrentBookController));
  }
}
