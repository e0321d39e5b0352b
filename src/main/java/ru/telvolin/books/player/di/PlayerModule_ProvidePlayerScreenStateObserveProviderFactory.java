/*
 * Yields a PlayerScreenStateObserveProvider built by the module's
 * providePlayerScreenStateObserveProvider from a PlayerScreenStateProviderImpl that
 * providerProvider supplies at each get call; the result is null-checked before return.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateProviderImpl;

public final class PlayerModule_ProvidePlayerScreenStateObserveProviderFactory implements Factory<PlayerScreenStateObserveProvider> {
  private final PlayerModule module;

  /**
   * Queried only inside get; holding the Provider rather than the value defers the lookup until a
   * PlayerScreenStateObserveProvider is requested.
   */
  private final Provider<PlayerScreenStateProviderImpl> providerProvider;

  public PlayerModule_ProvidePlayerScreenStateObserveProviderFactory(PlayerModule module,
      Provider<PlayerScreenStateProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PlayerScreenStateObserveProvider get() {
    return providePlayerScreenStateObserveProvider(module, providerProvider.get());
  }

  /**
   * Static entry point that wraps the constructor.
   */
  public static PlayerModule_ProvidePlayerScreenStateObserveProviderFactory create(
      PlayerModule module, Provider<PlayerScreenStateProviderImpl> providerProvider) {
    return new PlayerModule_ProvidePlayerScreenStateObserveProviderFactory(module, providerProvider);
  }

  public static PlayerScreenStateObserveProvider providePlayerScreenStateObserveProvider(
      PlayerModule instance, PlayerScreenStateProviderImpl provider) {
    // Raises NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerScreenStateObserveProvider(provider));
  }
}
