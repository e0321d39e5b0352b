/*
 * Builds PlayerInfoController from six providers: the AudioPlayer, the player-info observe and
 * event sources, the play-state event producer, the links observer and the player input API. get()
 * resolves each provider once, left to right, and passes the results to newInstance, which invokes
 * the controller constructor. The static create method and the constructor are interchangeable
 * ways to obtain the factory.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.service.player.AudioPlayer;
import ru.telvolin.books.player.service.ppc.producers.PlayStateEventProducer;
import ru.telvolin.books.player.service.ppc.providers.LinksObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoObserveProvider;

public final class PlayerInfoController_Factory implements Factory<PlayerInfoController> {
  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<PlayerInfoObserveProvider> playerInfoObserveProvider;

  /**
   * PlayStateEventProducer is wrapped like the other dependencies. The field name adds Provider to
   * the type's camel-case name.
   */
  private final Provider<PlayStateEventProducer> playStateEventProducerProvider;

  private final Provider<PlayerInfoEventProvider> playerInfoEventProvider;

  private final Provider<LinksObserveProvider> linksObserveProvider;

  /**
   * Named playerInputApiProvider here, while the other factories in this document name their
   * Provider<PlayerInputApi> inputApiProvider.
   */
  private final Provider<PlayerInputApi> playerInputApiProvider;

  public PlayerInfoController_Factory(Provider<AudioPlayer> audioPlayerProvider,
      Provider<PlayerInfoObserveProvider> playerInfoObserveProvider,
      Provider<PlayStateEventProducer> playStateEventProducerProvider,
      Provider<PlayerInfoEventProvider> playerInfoEventProvider,
      Provider<LinksObserveProvider> linksObserveProvider,
      Provider<PlayerInputApi> playerInputApiProvider) {
    // Plain assignments, so constructing the factory resolves nothing.
    this.audioPlayerProvider = audioPlayerProvider;
    this.playerInfoObserveProvider = playerInfoObserveProvider;
    this.playStateEventProducerProvider = playStateEventProducerProvider;
    this.playerInfoEventProvider = playerInfoEventProvider;
    this.linksObserveProvider = linksObserveProvider;
    this.playerInputApiProvider = playerInputApiProvider;
  }

  @Override
  public PlayerInfoController get() {
    // If one provider throws, the providers later in the list are not called and no controller is
    // returned.
    return newInstance(audioPlayerProvider.get(), playerInfoObserveProvider.get(), playStateEventProducerProvider.get(), playerInfoEventProvider.get(), linksObserveProvider.get(), playerInputApiProvider.get());
  }

  public static PlayerInfoController_Factory create(Provider<AudioPlayer> audioPlayerProvider,
      Provider<PlayerInfoObserveProvider> playerInfoObserveProvider,
      Provider<PlayStateEventProducer> playStateEventProducerProvider,
      Provider<PlayerInfoEventProvider> playerInfoEventProvider,
      Provider<LinksObserveProvider> linksObserveProvider,
      Provider<PlayerInputApi> playerInputApiProvider) {
    // Same six providers in the same order as the constructor takes them.
    return new PlayerInfoController_Factory(audioPlayerProvider, playerInfoObserveProvider, playStateEventProducerProvider, playerInfoEventProvider, linksObserveProvider, playerInputApiProvider);
  }

  public static PlayerInfoController newInstance(AudioPlayer audioPlayer,
      PlayerInfoObserveProvider playerInfoObserveProvider,
      PlayStateEventProducer playStateEventProducer, PlayerInfoEventProvider playerInfoEventProvider,
      LinksObserveProvider linksObserveProvider, PlayerInputApi playerInputApi) {
    // A positional pass-through, so its argument order must track the PlayerInfoController
    // constructor.
    return new PlayerInfoController(audioPlayer, playerInfoObserveProvider, playStateEventProducer, playerInfoEventProvider, linksObserveProvider, playerInputApi);
  }
}
