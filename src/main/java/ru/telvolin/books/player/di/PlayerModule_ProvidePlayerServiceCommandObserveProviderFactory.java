/*
 * Builds a PlayerServiceCommandObserveProvider for Dagger. It resolves a
 * PlayerServiceCommandProviderImpl and hands it to
 * PlayerModule.providePlayerServiceCommandObserveProvider. The same impl type also feeds the
 * command event provider factory, so one impl type backs two interfaces. Whether both receive the
 * same object depends on the upstream provider, not on this class.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandProviderImpl;

public final class PlayerModule_ProvidePlayerServiceCommandObserveProviderFactory implements Factory<PlayerServiceCommandObserveProvider> {
  private final PlayerModule module;

  private final Provider<PlayerServiceCommandProviderImpl> providerProvider;

  public PlayerModule_ProvidePlayerServiceCommandObserveProviderFactory(PlayerModule module,
      Provider<PlayerServiceCommandProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PlayerServiceCommandObserveProvider get() {
    // Resolves the impl on every call; nothing is cached here.
    return providePlayerServiceCommandObserveProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvidePlayerServiceCommandObserveProviderFactory create(
      PlayerModule module, Provider<PlayerServiceCommandProviderImpl> providerProvider) {
    return new PlayerModule_ProvidePlayerServiceCommandObserveProviderFactory(module, providerProvider);
  }

  /**
   * Usable without a Provider. A null return from the module throws NullPointerException rather
   * than reaching the caller.
   */
  public static PlayerServiceCommandObserveProvider providePlayerServiceCommandObserveProvider(
      PlayerModule instance, PlayerServiceCommandProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerServiceCommandObserveProvider(provider));
  }
}
