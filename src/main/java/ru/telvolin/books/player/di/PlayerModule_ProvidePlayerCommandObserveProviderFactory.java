/*
 * Yields a PlayerCommandObserveProvider: get asks providerProvider for a
 * PlayerCommandProviderImpl, hands it with the stored module to
 * providePlayerCommandObserveProvider, and checks the result for null. The fields are final and
 * set once, so a factory always serves the same module and dependency source.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.PlayerCommandObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandProviderImpl;

public final class PlayerModule_ProvidePlayerCommandObserveProviderFactory implements Factory<PlayerCommandObserveProvider> {
  private final PlayerModule module;

  private final Provider<PlayerCommandProviderImpl> providerProvider;

  public PlayerModule_ProvidePlayerCommandObserveProviderFactory(PlayerModule module,
      Provider<PlayerCommandProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PlayerCommandObserveProvider get() {
    // Delegates to the static method so both entry points share one module call and one null
    // check.
    return providePlayerCommandObserveProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvidePlayerCommandObserveProviderFactory create(PlayerModule module,
      Provider<PlayerCommandProviderImpl> providerProvider) {
    return new PlayerModule_ProvidePlayerCommandObserveProviderFactory(module, providerProvider);
  }

  public static PlayerCommandObserveProvider providePlayerCommandObserveProvider(
      PlayerModule instance, PlayerCommandProviderImpl provider) {
    // A module method returning null fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerCommandObserveProvider(provider));
  }
}
