/*
 * Builds DownloadFileStateController objects from a download-file event provider, the episode
 * observe provider and the podcasts input API. The constructor and create store the three
 * providers. get resolves them in that order and passes the values to newInstance, which calls the
 * controller constructor.
 */
package ru.telvolin.books.podcasts.episode.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;
import ru.telvolin.books.podcasts.episode.ppc.providers.DownloadFileEventProvider;
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeObserveProvider;

public final class DownloadFileStateController_Factory implements Factory<DownloadFileStateController> {
  private final Provider<DownloadFileEventProvider> downloadFileEventProvider;

  /**
   * PodcastEpisodeObserveProvider is also taken by the adult and commands controller factories;
   * whether they share one object depends on its binding scope.
   */
  private final Provider<PodcastEpisodeObserveProvider> podcastEpisodeObserveProvider;

  private final Provider<InputPodcastsApi> inputPodcastsApiProvider;

  public DownloadFileStateController_Factory(
      Provider<DownloadFileEventProvider> downloadFileEventProvider,
      Provider<PodcastEpisodeObserveProvider> podcastEpisodeObserveProvider,
      Provider<InputPodcastsApi> inputPodcastsApiProvider) {
    this.downloadFileEventProvider = downloadFileEventProvider;
    this.podcastEpisodeObserveProvider = podcastEpisodeObserveProvider;
    this.inputPodcastsApiProvider = inputPodcastsApiProvider;
  }

  @Override
  public DownloadFileStateController get() {
    // A new controller is made on each call, and if a provider throws, the ones after it are not
    // asked.
    return newInstance(downloadFileEventProvider.get(), podcastEpisodeObserveProvider.get(), inputPodcastsApiProvider.get());
  }

  public static DownloadFileStateController_Factory create(
      Provider<DownloadFileEventProvider> downloadFileEventProvider,
      Provider<PodcastEpisodeObserveProvider> podcastEpisodeObserveProvider,
      Provider<InputPodcastsApi> inputPodcastsApiProvider) {
    return new DownloadFileStateController_Factory(downloadFileEventProvider, podcastEpisodeObserveProvider, inputPodcastsApiProvider);
  }

  public static DownloadFileStateController newInstance(
      DownloadFileEventProvider downloadFileEventProvider,
      PodcastEpisodeObserveProvider podcastEpisodeObserveProvider,
      InputPodcastsApi inputPodcastsApi) {
    // No null checks are made; arguments go to the constructor in the same order that get supplies
    // them.
    return new DownloadFileStateController(downloadFileEventProvider, podcastEpisodeObserveProvider, inputPodcastsApi);
  }
}
