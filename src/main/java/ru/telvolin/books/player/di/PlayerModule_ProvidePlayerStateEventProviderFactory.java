/*
 * Builds a PlayerStateEventProvider for Dagger. Each get() resolves a PlayerStateProviderImpl and
 * passes it through PlayerModule.providePlayerStateEventProvider. The module and the provider are
 * fixed at construction and are never replaced.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.PlayerStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerStateProviderImpl;

public final class PlayerModule_ProvidePlayerStateEventProviderFactory implements Factory<PlayerStateEventProvider> {
  private final PlayerModule module;

  private final Provider<PlayerStateProviderImpl> providerProvider;

  public PlayerModule_ProvidePlayerStateEventProviderFactory(PlayerModule module,
      Provider<PlayerStateProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PlayerStateEventProvider get() {
    // Delegates to the static method, so the null check applies on both paths.
    return providePlayerStateEventProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvidePlayerStateEventProviderFactory create(PlayerModule module,
      Provider<PlayerStateProviderImpl> providerProvider) {
    return new PlayerModule_ProvidePlayerStateEventProviderFactory(module, providerProvider);
  }

  /**
   * Takes an impl already in hand. A null result from the module throws NullPointerException.
   */
  public static PlayerStateEventProvider providePlayerStateEventProvider(PlayerModule instance,
      PlayerStateProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerStateEventProvider(provider));
  }
}
