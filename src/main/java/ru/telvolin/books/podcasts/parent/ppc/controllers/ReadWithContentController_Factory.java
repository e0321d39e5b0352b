/*
 * Builds ReadWithContentController objects from three providers: the input podcasts API, the
 * podcasts observe provider and the read-with-content event provider. get() takes one value from
 * each, in that order, and calls newInstance, which can also be used directly with ready-made
 * dependencies.
 */
package ru.telvolin.books.podcasts.parent.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.ReadWithContentEventProvider;

/**
 * Factory is a javax.inject.Provider, so this object can be injected wherever a provider of the
 * controller is expected.
 */
public final class ReadWithContentController_Factory implements Factory<ReadWithContentController> {
  private final Provider<InputPodcastsApi> inputPodcastsApiProvider;

  private final Provider<PodcastsObserveProvider> podcastsObserveProvider;

  private final Provider<ReadWithContentEventProvider> readWithContentEventProvider;

  public ReadWithContentController_Factory(Provider<InputPodcastsApi> inputPodcastsApiProvider,
      Provider<PodcastsObserveProvider> podcastsObserveProvider,
      Provider<ReadWithContentEventProvider> readWithContentEventProvider) {
    this.inputPodcastsApiProvider = inputPodcastsApiProvider;
    this.podcastsObserveProvider = podcastsObserveProvider;
    this.readWithContentEventProvider = readWithContentEventProvider;
  }

  @Override
  public ReadWithContentController get() {
    // Each call asks all three providers and builds a fresh controller. If one provider throws,
    // the later ones are not called.
    return newInstance(inputPodcastsApiProvider.get(), podcastsObserveProvider.get(), readWithContentEventProvider.get());
  }

  public static ReadWithContentController_Factory create(
      Provider<InputPodcastsApi> inputPodcastsApiProvider,
      Provider<PodcastsObserveProvider> podcastsObserveProvider,
      Provider<ReadWithContentEventProvider> readWithContentEventProvider) {
    return new ReadWithContentController_Factory(inputPodcastsApiProvider, podcastsObserveProvider, readWithContentEventProvider);
  }

  public static ReadWithContentController newInstance(InputPodcastsApi inputPodcastsApi,
      PodcastsObserveProvider podcastsObserveProvider,
      ReadWithContentEventProvider readWithContentEvent) {
    // The third argument is the ReadWithContentEventProvider itself, handed to the controller
    // unchanged.
    return new ReadWithContentController(inputPodcastsApi, podcastsObserveProvider, readWithContentEvent);
  }
}
