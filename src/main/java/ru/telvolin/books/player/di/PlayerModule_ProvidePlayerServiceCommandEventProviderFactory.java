/*
 * Builds a PlayerServiceCommandEventProvider for Dagger. It resolves a
 * PlayerServiceCommandProviderImpl from its provider and passes it to the matching PlayerModule
 * method. The module and the provider are fixed at construction. Each get() call asks the provider
 * again, so this class keeps no instance between calls.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandProviderImpl;

public final class PlayerModule_ProvidePlayerServiceCommandEventProviderFactory implements Factory<PlayerServiceCommandEventProvider> {
  private final PlayerModule module;

  private final Provider<PlayerServiceCommandProviderImpl> providerProvider;

  public PlayerModule_ProvidePlayerServiceCommandEventProviderFactory(PlayerModule module,
      Provider<PlayerServiceCommandProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PlayerServiceCommandEventProvider get() {
    // The dependency is resolved before delegating, so this path runs the same null check as a
    // direct call to the static method.
    return providePlayerServiceCommandEventProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvidePlayerServiceCommandEventProviderFactory create(
      PlayerModule module, Provider<PlayerServiceCommandProviderImpl> providerProvider) {
    return new PlayerModule_ProvidePlayerServiceCommandEventProviderFactory(module, providerProvider);
  }

  /**
   * Lets callers that already hold both objects skip the Provider. A null result from the module
   * throws NullPointerException instead of being returned.
   */
  public static PlayerServiceCommandEventProvider providePlayerServiceCommandEventProvider(
      PlayerModule instance, PlayerServiceCommandProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerServiceCommandEventProvider(provider));
  }
}
