/*
 * Produces PlayerOpenController instances from ten providers. They cover media items; lifecycle,
 * audio data, full data, links and login observation; the player state event source; the analytics
 * and input APIs; and the AudioPlayer. get() resolves each provider once in field order and passes
 * the values to newInstance, which calls the controller constructor with them in the same
 * positions. create is a static alternative to the constructor. Apart from the provider references
 * the factory keeps no state, so each get() builds a separate controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;
import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.service.player.AudioPlayer;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.FullObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LifecycleObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LinksObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerStateEventProvider;

public final class PlayerOpenController_Factory implements Factory<PlayerOpenController> {
  /**
   * AudioMediaItemsProvider has no import, so it resolves to a type in this same package. The
   * field holds a javax.inject Provider of it, not the object itself.
   */
  private final Provider<AudioMediaItemsProvider> audioMediaItemsProvider;

  private final Provider<LifecycleObserveProvider> lifecycleObserveProvider;

  private final Provider<AudioDataObserveProvider> audioDataObserveProvider;

  private final Provider<FullObserveProvider> fullObserveProvider;

  private final Provider<LinksObserveProvider> linksObserveProvider;

  /**
   * The only event-type source among these dependencies; the other provider-typed sources here are
   * observe types.
   */
  private final Provider<PlayerStateEventProvider> playerStateEventProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  private final Provider<PlayerAnalyticsApi> analyticsApiProvider;

  private final Provider<PlayerInputApi> inputApiProvider;

  /**
   * The AudioPlayer is resolved last, after every observe and event source, because it is the
   * final argument in get().
   */
  private final Provider<AudioPlayer> audioPlayerProvider;

  public PlayerOpenController_Factory(Provider<AudioMediaItemsProvider> audioMediaItemsProvider,
      Provider<LifecycleObserveProvider> lifecycleObserveProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<LinksObserveProvider> linksObserveProvider,
      Provider<PlayerStateEventProvider> playerStateEventProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider, Provider<PlayerInputApi> inputApiProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    // Stored without checks. A null provider is only noticed as a NullPointerException inside
    // get().
    this.audioMediaItemsProvider = audioMediaItemsProvider;
    this.lifecycleObserveProvider = lifecycleObserveProvider;
    this.audioDataObserveProvider = audioDataObserveProvider;
    this.fullObserveProvider = fullObserveProvider;
    this.linksObserveProvider = linksObserveProvider;
    this.playerStateEventProvider = playerStateEventProvider;
    this.loginObserveProvider = loginObserveProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.inputApiProvider = inputApiProvider;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  @Override
  public PlayerOpenController get() {
    // Makes ten provider calls in declaration order, then creates one new controller. A throwing
    // provider stops the sequence before the later ones run.
    return newInstance(audioMediaItemsProvider.get(), lifecycleObserveProvider.get(), audioDataObserveProvider.get(), fullObserveProvider.get(), linksObserveProvider.get(), playerStateEventProvider.get(), loginObserveProvider.get(), analyticsApiProvider.get(), inputApiProvider.get(), audioPlayerProvider.get());
  }

  public static PlayerOpenController_Factory create(
      Provider<AudioMediaItemsProvider> audioMediaItemsProvider,
      Provider<LifecycleObserveProvider> lifecycleObserveProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<LinksObserveProvider> linksObserveProvider,
      Provider<PlayerStateEventProvider> playerStateEventProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider, Provider<PlayerInputApi> inputApiProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    // Forwards the ten providers unchanged to the constructor.
    return new PlayerOpenController_Factory(audioMediaItemsProvider, lifecycleObserveProvider, audioDataObserveProvider, fullObserveProvider, linksObserveProvider, playerStateEventProvider, loginObserveProvider, analyticsApiProvider, inputApiProvider, audioPlayerProvider);
  }

  /**
   * Lets a caller that already holds the concrete objects build the controller without going
   * through any provider.
   */
  public static PlayerOpenController newInstance(
      AudioMediaItemsProvider audioMediaItemsProvider,
      LifecycleObserveProvider lifecycleObserveProvider,
      AudioDataObserveProvider audioDataObserveProvider, FullObserveProvider fullObserveProvider,
      LinksObserveProvider linksObserveProvider, PlayerStateEventProvider playerStateEventProvider,
      LoginObserveProvider loginObserveProvider, PlayerAnalyticsApi analyticsApi,
      PlayerInputApi inputApi, AudioPlayer audioPlayer) {
    // Arguments are matched by position to the PlayerOpenController constructor, so a change there
    // must be mirrored here and in get().
    return new PlayerOpenController(audioMediaItemsProvider, lifecycleObserveProvider, audioDataObserveProvider, fullObserveProvider, linksObserveProvider, playerStateEventProvider, loginObserveProvider, analyticsApi, inputApi, audioPlayer);
  }
}
