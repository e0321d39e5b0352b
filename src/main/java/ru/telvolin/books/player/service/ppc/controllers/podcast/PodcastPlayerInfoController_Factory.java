/*
 * Builds PodcastPlayerInfoController instances through Dagger's Factory interface, holding one
 * javax.inject Provider for each of the seven constructor dependencies. The constructor and the
 * static create only store those providers and resolve none of them. Resolution happens in get,
 * which pulls one instance from each provider and hands them to newInstance, the method that calls
 * the controller constructor. newInstance can also be called on its own by code that already holds
 * the dependencies. This class caches no instance, so every get call yields a new controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.service.player.AudioPlayer;
import ru.telvolin.books.player.service.ppc.producers.PlayStateEventProducer;
import ru.telvolin.books.player.service.ppc.providers.LoadingPositionObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PodcastEpisodeListObserveProvider;

public final class PodcastPlayerInfoController_Factory implements Factory<PodcastPlayerInfoController> {
  private final Provider<AudioPlayer> audioPlayerProvider;

  /**
   * The wrapped type's name also ends in Provider, so calling get on this field returns a
   * PlayerInfoObserveProvider object itself, not the data it supplies; the same holds for the
   * other observe and event provider fields.
   */
  private final Provider<PlayerInfoObserveProvider> playerInfoObserveProvider;

  private final Provider<PlayStateEventProducer> playStateEventProducerProvider;

  private final Provider<PlayerInfoEventProvider> playerInfoEventProvider;

  private final Provider<PodcastEpisodeListObserveProvider> podcastEpisodeListObserveProvider;

  private final Provider<LoadingPositionObserveProvider> loadingPositionObserveProvider;

  private final Provider<PlayerInputApi> playerInputApiProvider;

  /**
   * Only assigns references, so a null provider is not rejected here; it fails with
   * NullPointerException at the first get call instead.
   */
  public PodcastPlayerInfoController_Factory(Provider<AudioPlayer> audioPlayerProvider,
      Provider<PlayerInfoObserveProvider> playerInfoObserveProvider,
      Provider<PlayStateEventProducer> playStateEventProducerProvider,
      Provider<PlayerInfoEventProvider> playerInfoEventProvider,
      Provider<PodcastEpisodeListObserveProvider> podcastEpisodeListObserveProvider,
      Provider<LoadingPositionObserveProvider> loadingPositionObserveProvider,
      Provider<PlayerInputApi> playerInputApiProvider) {
    this.audioPlayerProvider = audioPlayerProvider;
    this.playerInfoObserveProvider = playerInfoObserveProvider;
    this.playStateEventProducerProvider = playStateEventProducerProvider;
    this.playerInfoEventProvider = playerInfoEventProvider;
    this.podcastEpisodeListObserveProvider = podcastEpisodeListObserveProvider;
    this.loadingPositionObserveProvider = loadingPositionObserveProvider;
    this.playerInputApiProvider = playerInputApiProvider;
  }

  @Override
  public PodcastPlayerInfoController get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order,
    // AudioPlayer first and PlayerInputApi last; if one throws, the later ones are never asked and
    // no controller is built.
    return newInstance(audioPlayerProvider.get(), playerInfoObserveProvider.get(), playStateEventProducerProvider.get(), playerInfoEventProvider.get(), podcastEpisodeListObserveProvider.get(), loadingPositionObserveProvider.get(), playerInputApiProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order, for callers that need the
   * factory object rather than a controller.
   */
  public static PodcastPlayerInfoController_Factory create(
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<PlayerInfoObserveProvider> playerInfoObserveProvider,
      Provider<PlayStateEventProducer> playStateEventProducerProvider,
      Provider<PlayerInfoEventProvider> playerInfoEventProvider,
      Provider<PodcastEpisodeListObserveProvider> podcastEpisodeListObserveProvider,
      Provider<LoadingPositionObserveProvider> loadingPositionObserveProvider,
      Provider<PlayerInputApi> playerInputApiProvider) {
    return new PodcastPlayerInfoController_Factory(audioPlayerProvider, playerInfoObserveProvider, playStateEventProducerProvider, playerInfoEventProvider, podcastEpisodeListObserveProvider, loadingPositionObserveProvider, playerInputApiProvider);
  }

  public static PodcastPlayerInfoController newInstance(AudioPlayer audioPlayer,
      PlayerInfoObserveProvider playerInfoObserveProvider,
      PlayStateEventProducer playStateEventProducer,
      PlayerInfoEventProvider playerInfoEventProvider,
      PodcastEpisodeListObserveProvider podcastEpisodeListObserveProvider,
      LoadingPositionObserveProvider loadingPositionObserveProvider,
      PlayerInputApi playerInputApi) {
    // The parameter order here must match the PodcastPlayerInfoController constructor exactly,
    // because get relies on this method to build the controller.
    return new PodcastPlayerInfoController(audioPlayer, playerInfoObserveProvider, playStateEventProducer, playerInfoEventProvider, podcastEpisodeListObserveProvider, loadingPositionObserveProvider, playerInputApi);
  }
}
