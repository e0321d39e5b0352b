/*
 * Builds PodcastDownloadCommandController instances for Dagger from six providers. They cover
 * download commands, the podcast episode list, the full-observe and login-observe providers, the
 * PlayerDownloadManager and dialog-state events. The constructor or create stores the providers,
 * and get resolves each of them once, in field order. The results go to newInstance, which calls
 * the controller constructor.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.service.PlayerDownloadManager;
import ru.telvolin.books.player.service.ppc.providers.DialogStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.DownloadCommandObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.FullObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PodcastEpisodeListObserveProvider;

/**
 * Holds no state besides the six final provider references, so one factory instance can serve many
 * get calls.
 */
public final class PodcastDownloadCommandController_Factory implements Factory<PodcastDownloadCommandController> {
  private final Provider<DownloadCommandObserveProvider> downloadCommandObserveProvider;

  private final Provider<PodcastEpisodeListObserveProvider> podcastEpisodeListObserveProvider;

  private final Provider<FullObserveProvider> fullObserveProvider;

  private final Provider<PlayerDownloadManager> playerDownloadManagerProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  private final Provider<DialogStateEventProvider> dialogStateEventProvider;

  /**
   * Parameters are stored without checks, so a null provider is only noticed when get calls it.
   */
  public PodcastDownloadCommandController_Factory(
      Provider<DownloadCommandObserveProvider> downloadCommandObserveProvider,
      Provider<PodcastEpisodeListObserveProvider> podcastEpisodeListObserveProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<DialogStateEventProvider> dialogStateEventProvider) {
    this.downloadCommandObserveProvider = downloadCommandObserveProvider;
    this.podcastEpisodeListObserveProvider = podcastEpisodeListObserveProvider;
    this.fullObserveProvider = fullObserveProvider;
    this.playerDownloadManagerProvider = playerDownloadManagerProvider;
    this.loginObserveProvider = loginObserveProvider;
    this.dialogStateEventProvider = dialogStateEventProvider;
  }

  @Override
  public PodcastDownloadCommandController get() {
    // The six get calls run left to right, so the download-command provider is resolved first and
    // the dialog-state provider last. If any of them throws, the ones after it are not called and
    // no controller is returned. Each successful call yields a new controller.
    return newInstance(downloadCommandObserveProvider.get(), podcastEpisodeListObserveProvider.get(), fullObserveProvider.get(), playerDownloadManagerProvider.get(), loginObserveProvider.get(), dialogStateEventProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor; it adds no caching or validation.
   */
  public static PodcastDownloadCommandController_Factory create(
      Provider<DownloadCommandObserveProvider> downloadCommandObserveProvider,
      Provider<PodcastEpisodeListObserveProvider> podcastEpisodeListObserveProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<DialogStateEventProvider> dialogStateEventProvider) {
    return new PodcastDownloadCommandController_Factory(downloadCommandObserveProvider, podcastEpisodeListObserveProvider, fullObserveProvider, playerDownloadManagerProvider, loginObserveProvider, dialogStateEventProvider);
  }

  /**
   * Takes already-resolved dependencies, so code holding the six objects can build a controller
   * without Dagger. Parameter order matches the controller constructor.
   */
  public static PodcastDownloadCommandController newInstance(
      DownloadCommandObserveProvider downloadCommandObserveProvider,
      PodcastEpisodeListObserveProvider podcastEpisodeListObserveProvider,
      FullObserveProvider fullObserveProvider, PlayerDownloadManager playerDownloadManager,
      LoginObserveProvider loginObserveProvider, DialogStateEventProvider dialogStateEventProvider) {
    return new PodcastDownloadCommandController(downloadCommandObserveProvider, podcastEpisodeListObserveProvider, fullObserveProvider, playerDownloadManager, loginObserveProvider, dialogStateEventProvider);
  }
}
