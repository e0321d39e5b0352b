/*
 * Provides a PlayerInfoObserveProvider from a PlayerInfoProviderImpl via the module's
 * providePlayerInfoObserveProvider; the implementation comes from an injected Provider and is
 * resolved only when get runs.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.PlayerInfoObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoProviderImpl;

public final class PlayerModule_ProvidePlayerInfoObserveProviderFactory implements Factory<PlayerInfoObserveProvider> {
  private final PlayerModule module;

  private final Provider<PlayerInfoProviderImpl> providerProvider;

  public PlayerModule_ProvidePlayerInfoObserveProviderFactory(PlayerModule module,
      Provider<PlayerInfoProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PlayerInfoObserveProvider get() {
    // Each call requests a new lookup from providerProvider; whether instances are reused depends
    // on that provider and the module, not on this class.
    return providePlayerInfoObserveProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvidePlayerInfoObserveProviderFactory create(PlayerModule module,
      Provider<PlayerInfoProviderImpl> providerProvider) {
    return new PlayerModule_ProvidePlayerInfoObserveProviderFactory(module, providerProvider);
  }

  public static PlayerInfoObserveProvider providePlayerInfoObserveProvider(PlayerModule instance,
      PlayerInfoProviderImpl provider) {
    // Null from the module method ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerInfoObserveProvider(provider));
  }
}
