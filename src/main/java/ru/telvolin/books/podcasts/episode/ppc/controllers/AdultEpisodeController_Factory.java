/*
 * Builds AdultEpisodeController objects from four dependencies: the podcasts input API, an adult
 * event provider, an episode observe provider and a dialog event provider. get resolves each
 * provider once per call and hands the results to newInstance, which calls the controller
 * constructor. create and the constructor only store the providers.
 */
package ru.telvolin.books.podcasts.episode.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.AdultEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogEventProvider;

public final class AdultEpisodeController_Factory implements Factory<AdultEpisodeController> {
  private final Provider<InputPodcastsApi> inputPodcastsApiProvider;

  private final Provider<AdultEventProvider> adultEventProvider;

  /**
   * Supplies the PodcastEpisodeObserveProvider that is passed as the controller's third argument.
   */
  private final Provider<PodcastEpisodeObserveProvider> podcastsObserveProvider;

  private final Provider<DialogEventProvider> dialogEventProvider;

  public AdultEpisodeController_Factory(Provider<InputPodcastsApi> inputPodcastsApiProvider,
      Provider<AdultEventProvider> adultEventProvider,
      Provider<PodcastEpisodeObserveProvider> podcastsObserveProvider,
      Provider<DialogEventProvider> dialogEventProvider) {
    this.inputPodcastsApiProvider = inputPodcastsApiProvider;
    this.adultEventProvider = adultEventProvider;
    this.podcastsObserveProvider = podcastsObserveProvider;
    this.dialogEventProvider = dialogEventProvider;
  }

  @Override
  public AdultEpisodeController get() {
    // No instance is kept, so each get builds a new controller. Providers are resolved left to
    // right, and one that throws stops the build.
    return newInstance(inputPodcastsApiProvider.get(), adultEventProvider.get(), podcastsObserveProvider.get(), dialogEventProvider.get());
  }

  public static AdultEpisodeController_Factory create(
      Provider<InputPodcastsApi> inputPodcastsApiProvider,
      Provider<AdultEventProvider> adultEventProvider,
      Provider<PodcastEpisodeObserveProvider> podcastsObserveProvider,
      Provider<DialogEventProvider> dialogEventProvider) {
    return new AdultEpisodeController_Factory(inputPodcastsApiProvider, adultEventProvider, podcastsObserveProvider, dialogEventProvider);
  }

  public static AdultEpisodeController newInstance(InputPodcastsApi inputPodcastsApi,
      AdultEventProvider adultEventProvider, PodcastEpisodeObserveProvider podcastsObserveProvider,
      DialogEventProvider dialogEventProvider) {
    // Argument order must line up with the controller constructor, and no null checks happen
    // before it runs.
    return new AdultEpisodeController(inputPodcastsApi, adultEventProvider, podcastsObserveProvider, dialogEventProvider);
  }
}
