/*
 * Builds AdultPodcastController objects from four injected dependencies. The factory keeps one
 * javax.inject.Provider per dependency. get() pulls a value from each, in constructor order, and
 * hands them to newInstance, which calls the controller constructor. create() and the public
 * constructor are equivalent ways to assemble the factory. newInstance can also be called directly
 * with values already in hand.
 */
package ru.telvolin.books.podcasts.parent.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;
import ru.telvolin.books.podcasts.parent.ppc.providers.AdultEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsObserveProvider;

public final class AdultPodcastController_Factory implements Factory<AdultPodcastController> {
  /**
   * Providers are held, not their values, so every get() asks each provider again instead of
   * reusing a value captured at construction.
   */
  private final Provider<InputPodcastsApi> inputPodcastsApiProvider;
  private final Provider<AdultEventProvider> adultEventProvider;
  private final Provider<PodcastsObserveProvider> podcastsObserveProvider;
  private final Provider<DialogEventProvider> dialogEventProvider;

  public AdultPodcastController_Factory(Provider<InputPodcastsApi> inputPodcastsApiProvider,
      Provider<AdultEventProvider> adultEventProvider,
      Provider<PodcastsObserveProvider> podcastsObserveProvider,
      Provider<DialogEventProvider> dialogEventProvider) {
    this.inputPodcastsApiProvider = inputPodcastsApiProvider;
    this.adultEventProvider = adultEventProvider;
    this.podcastsObserveProvider = podcastsObserveProvider;
    this.dialogEventProvider = dialogEventProvider;
  }

  @Override
  public AdultPodcastController get() {
    // Provider values are requested left to right: API, adult events, podcast observation, dialog
    // events. That order must match newInstance's parameters.
    return newInstance(inputPodcastsApiProvider.get(), adultEventProvider.get(), podcastsObserveProvider.get(), dialogEventProvider.get());
  }

  public static AdultPodcastController_Factory create(
      Provider<InputPodcastsApi> inputPodcastsApiProvider,
      Provider<AdultEventProvider> adultEventProvider,
      Provider<PodcastsObserveProvider> podcastsObserveProvider,
      Provider<DialogEventProvider> dialogEventProvider) {
    return new AdultPodcastController_Factory(inputPodcastsApiProvider, adultEventProvider, podcastsObserveProvider, dialogEventProvider);
  }

  public static AdultPodcastController newInstance(InputPodcastsApi inputPodcastsApi,
      AdultEventProvider adultEventProvider, PodcastsObserveProvider podcastsObserveProvider,
      DialogEventProvider dialogEventProvider) {
    return new AdultPodcastController(inputPodcastsApi, adultEventProvider, podcastsObserveProvider, dialogEventProvider);
  }
}
