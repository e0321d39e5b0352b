/*
 * Exposes the AudioPlayerImpl as a CastEventProvider. get() fetches the player from its provider
 * and passes it to PlayerModule.provideCastEventProvider.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.player.AudioPlayerImpl;
import ru.telvolin.books.player.service.player.CastEventProvider;

public final class PlayerModule_ProvideCastEventProviderFactory implements Factory<CastEventProvider> {
  private final PlayerModule module;

  /**
   * The player object itself is the input here. How this provider is bound decides whether cast
   * events come from a shared player or from a new one.
   */
  private final Provider<AudioPlayerImpl> playerImplProvider;

  public PlayerModule_ProvideCastEventProviderFactory(PlayerModule module, Provider<AudioPlayerImpl> playerImplProvider) {
    this.module = module;
    this.playerImplProvider = playerImplProvider;
  }

  @Override
  public CastEventProvider get() {
    return provideCastEventProvider(module, playerImplProvider.get());
  }

  public static PlayerModule_ProvideCastEventProviderFactory create(PlayerModule module, Provider<AudioPlayerImpl> playerImplProvider) {
    return new PlayerModule_ProvideCastEventProviderFactory(module, playerImplProvider);
  }

  /**
   * A null return from the module is turned into a NullPointerException by
   * checkNotNullFromProvides.
   */
  public static CastEventProvider provideCastEventProvider(PlayerModule instance, AudioPlayerImpl playerImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideCastEventProvider(playerImpl));
  }
}
