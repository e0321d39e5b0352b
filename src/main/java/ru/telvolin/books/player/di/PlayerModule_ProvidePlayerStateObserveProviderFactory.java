/*
 * Builds a PlayerStateObserveProvider for Dagger. It resolves a PlayerStateProviderImpl and passes
 * it to PlayerModule.providePlayerStateObserveProvider. The same impl type also backs the state
 * event provider factory. Each get() resolves the impl again, so this class holds no result.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.PlayerStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerStateProviderImpl;

public final class PlayerModule_ProvidePlayerStateObserveProviderFactory implements Factory<PlayerStateObserveProvider> {
  private final PlayerModule module;

  private final Provider<PlayerStateProviderImpl> providerProvider;

  public PlayerModule_ProvidePlayerStateObserveProviderFactory(PlayerModule module,
      Provider<PlayerStateProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PlayerStateObserveProvider get() {
    // The impl is resolved fresh on each call and is not stored.
    return providePlayerStateObserveProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvidePlayerStateObserveProviderFactory create(PlayerModule module,
      Provider<PlayerStateProviderImpl> providerProvider) {
    return new PlayerModule_ProvidePlayerStateObserveProviderFactory(module, providerProvider);
  }

  /**
   * Direct path that needs no Provider. A null return from the module throws NullPointerException.
   */
  public static PlayerStateObserveProvider providePlayerStateObserveProvider(PlayerModule instance,
      PlayerStateProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerStateObserveProvider(provider));
  }
}
