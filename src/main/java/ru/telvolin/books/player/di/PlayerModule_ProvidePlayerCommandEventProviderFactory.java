/*
 * Turns a PlayerCommandProviderImpl into a PlayerCommandEventProvider through the module's
 * providePlayerCommandEventProvider method, resolving the implementation through a Provider only
 * when get runs. The static helper applies the same module call and null check to an
 * implementation passed in directly.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.PlayerCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandProviderImpl;

public final class PlayerModule_ProvidePlayerCommandEventProviderFactory implements Factory<PlayerCommandEventProvider> {
  private final PlayerModule module;

  /**
   * Held as a Provider rather than a resolved value, so constructing the factory triggers no
   * lookup.
   */
  private final Provider<PlayerCommandProviderImpl> providerProvider;

  public PlayerModule_ProvidePlayerCommandEventProviderFactory(PlayerModule module,
      Provider<PlayerCommandProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PlayerCommandEventProvider get() {
    return providePlayerCommandEventProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvidePlayerCommandEventProviderFactory create(PlayerModule module,
      Provider<PlayerCommandProviderImpl> providerProvider) {
    return new PlayerModule_ProvidePlayerCommandEventProviderFactory(module, providerProvider);
  }

  public static PlayerCommandEventProvider providePlayerCommandEventProvider(PlayerModule instance,
      PlayerCommandProviderImpl provider) {
    // Throws NullPointerException if the module returns null instead of handing null onward.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerCommandEventProvider(provider));
  }
}
