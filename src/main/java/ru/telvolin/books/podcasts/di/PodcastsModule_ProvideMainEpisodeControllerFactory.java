/*
 * Collects nine episode-screen controllers into one List of MainPodcastsController by resolving
 * each from its own provider and handing them all to PodcastsModule, which builds and returns the
 * list. The factory holds only providers and the module; it creates nothing at construction and
 * caches nothing, so each get() asks every provider again and calls the module once more. The
 * result must not be null, but the module alone decides the list's contents and order, so an empty
 * list passes the check.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.commonppc.MainPodcastsController;
import ru.telvolin.books.podcasts.episode.ppc.controllers.AdultEpisodeController;
import ru.telvolin.books.podcasts.episode.ppc.controllers.CommandsEpisodeController;
import ru.telvolin.books.podcasts.episode.ppc.controllers.DownloadFileStateController;
import ru.telvolin.books.podcasts.episode.ppc.controllers.EpisodeContentServiceController;
import ru.telvolin.books.podcasts.episode.ppc.controllers.EpisodeCurtainCommandsController;
import ru.telvolin.books.podcasts.episode.ppc.controllers.EpisodeDialogController;
import ru.telvolin.books.podcasts.episode.ppc.controllers.EpisodeLoginController;
import ru.telvolin.books.podcasts.episode.ppc.controllers.EpisodeRateController;
import ru.telvolin.books.podcasts.episode.ppc.controllers.PodcastEpisodeController;

public final class PodcastsModule_ProvideMainEpisodeControllerFactory implements Factory<List<MainPodcastsController>> {
  private final PodcastsModule module;

  private final Provider<PodcastEpisodeController> episodeControllerProvider;

  private final Provider<EpisodeRateController> episodeRateControllerProvider;

  private final Provider<EpisodeLoginController> episodeLoginControllerProvider;

  private final Provider<EpisodeDialogController> episodeDialogControllerProvider;

  private final Provider<EpisodeContentServiceController> contentServiceControllerProvider;

  /**
   * Despite its name, this field supplies the CommandsEpisodeController, which is passed to the
   * module in the sixth controller position.
   */
  private final Provider<CommandsEpisodeController> commonEpisodeControllerProvider;

  private final Provider<EpisodeCurtainCommandsController> episodeCurtainCommandsControllerProvider;

  private final Provider<AdultEpisodeController> adultEpisodeControllerProvider;

  private final Provider<DownloadFileStateController> downloadFileStateControllerProvider;

  /**
   * References are only stored here; no provider is called, so building this factory triggers no
   * controller construction.
   */
  public PodcastsModule_ProvideMainEpisodeControllerFactory(PodcastsModule module,
      Provider<PodcastEpisodeController> episodeControllerProvider,
      Provider<EpisodeRateController> episodeRateControllerProvider,
      Provider<EpisodeLoginController> episodeLoginControllerProvider,
      Provider<EpisodeDialogController> episodeDialogControllerProvider,
      Provider<EpisodeContentServiceController> contentServiceControllerProvider,
      Provider<CommandsEpisodeController> commonEpisodeControllerProvider,
      Provider<EpisodeCurtainCommandsController> episodeCurtainCommandsControllerProvider,
      Provider<AdultEpisodeController> adultEpisodeControllerProvider,
      Provider<DownloadFileStateController> downloadFileStateControllerProvider) {
    this.module = module;
    this.episodeControllerProvider = episodeControllerProvider;
    this.episodeRateControllerProvider = episodeRateControllerProvider;
    this.episodeLoginControllerProvider = episodeLoginControllerProvider;
    this.episodeDialogControllerProvider = episodeDialogControllerProvider;
    this.contentServiceControllerProvider = contentServiceControllerProvider;
    this.commonEpisodeControllerProvider = commonEpisodeControllerProvider;
    this.episodeCurtainCommandsControllerProvider = episodeCurtainCommandsControllerProvider;
    this.adultEpisodeControllerProvider = adultEpisodeControllerProvider;
    this.downloadFileStateControllerProvider = downloadFileStateControllerProvider;
  }

  @Override
  public List<MainPodcastsController> get() {
    // Java evaluates arguments left to right, so the providers are asked in the listed order, each
    // exactly once per call. If one throws, the providers after it are never asked and no list is
    // made; for example, a failure in episodeDialogControllerProvider means the content service,
    // commands, curtain, adult and download providers are never called.
    return provideMainEpisodeController(module, episodeControllerProvider.get(), episodeRateControllerProvider.get(), episodeLoginControllerProvider.get(), episodeDialogControllerProvider.get(), contentServiceControllerProvider.get(), commonEpisodeControllerProvider.get(), episodeCurtainCommandsControllerProvider.get(), adultEpisodeControllerProvider.get(), downloadFileStateControllerProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor; since each controller parameter
   * has a distinct type, passing them in the wrong order fails to compile, unlike the two
   * same-typed list providers of the main and open controller factories.
   */
  public static PodcastsModule_ProvideMainEpisodeControllerFactory create(PodcastsModule module,
      Provider<PodcastEpisodeController> episodeControllerProvider,
      Provider<EpisodeRateController> episodeRateControllerProvider,
      Provider<EpisodeLoginController> episodeLoginControllerProvider,
      Provider<EpisodeDialogController> episodeDialogControllerProvider,
      Provider<EpisodeContentServiceController> contentServiceControllerProvider,
      Provider<CommandsEpisodeController> commonEpisodeControllerProvider,
      Provider<EpisodeCurtainCommandsController> episodeCurtainCommandsControllerProvider,
      Provider<AdultEpisodeController> adultEpisodeControllerProvider,
      Provider<DownloadFileStateController> downloadFileStateControllerProvider) {
    return new PodcastsModule_ProvideMainEpisodeControllerFactory(module, episodeControllerProvider, episodeRateControllerProvider, episodeLoginControllerProvider, episodeDialogControllerProvider, contentServiceControllerProvider, commonEpisodeControllerProvider, episodeCurtainCommandsControllerProvider, adultEpisodeControllerProvider, downloadFileStateControllerProvider);
  }

  /**
   * Lets a caller that already has the nine controllers build the list without providers, for
   * example when they are resolved elsewhere.
   */
  public static List<MainPodcastsController> provideMainEpisodeController(PodcastsModule instance,
      PodcastEpisodeController episodeController,
      EpisodeRateController episodeRateController, EpisodeLoginController episodeLoginController,
      EpisodeDialogController episodeDialogController,
      EpisodeContentServiceController contentServiceController,
      CommandsEpisodeController commonEpisodeController,
      EpisodeCurtainCommandsController episodeCurtainCommandsController,
      AdultEpisodeController adultEpisodeController,
      DownloadFileStateController downloadFileStateController) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null; it does
    // not look inside the list, so null elements or duplicates are left to the module.
    return Preconditions.checkNotNullFromProvides(instance.provideMainEpisodeController(episodeController, episodeRateController, episodeLoginController, episodeDialogController, contentServiceController, commonEpisodeController, episodeCurtainCommandsController, adultEpisodeController, downloadFileStateController));
  }
}
