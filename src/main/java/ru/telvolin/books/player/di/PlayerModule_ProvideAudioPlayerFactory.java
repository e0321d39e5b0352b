/*
 * Exposes an AudioPlayerImpl as the AudioPlayer interface by passing it to
 * PlayerModule.provideAudioPlayer. It resolves the impl on each get and rejects a null result.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.player.AudioPlayer;
import ru.telvolin.books.player.service.player.AudioPlayerImpl;

public final class PlayerModule_ProvideAudioPlayerFactory implements Factory<AudioPlayer> {
  private final PlayerModule module;

  private final Provider<AudioPlayerImpl> playerImplProvider;

  public PlayerModule_ProvideAudioPlayerFactory(PlayerModule module,
      Provider<AudioPlayerImpl> playerImplProvider) {
    this.module = module;
    this.playerImplProvider = playerImplProvider;
  }

  @Override
  public AudioPlayer get() {
    // A new lookup runs on every call. Whether callers share one player depends on the
    // playerImplProvider given to the constructor.
    return provideAudioPlayer(module, playerImplProvider.get());
  }

  public static PlayerModule_ProvideAudioPlayerFactory create(PlayerModule module,
      Provider<AudioPlayerImpl> playerImplProvider) {
    return new PlayerModule_ProvideAudioPlayerFactory(module, playerImplProvider);
  }

  public static AudioPlayer provideAudioPlayer(PlayerModule instance, AudioPlayerImpl playerImpl) {
    // checkNotNullFromProvides throws NullPointerException if provideAudioPlayer returns null, so
    // get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioPlayer(playerImpl));
  }
}
