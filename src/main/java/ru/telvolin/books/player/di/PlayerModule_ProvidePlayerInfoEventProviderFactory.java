/*
 * Provides a PlayerInfoEventProvider by asking providerProvider for a PlayerInfoProviderImpl and
 * running it through the module's providePlayerInfoEventProvider, with a null check on the result.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.PlayerInfoEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoProviderImpl;

public final class PlayerModule_ProvidePlayerInfoEventProviderFactory implements Factory<PlayerInfoEventProvider> {
  private final PlayerModule module;

  /**
   * Source of the PlayerInfoProviderImpl; it is queried in get, once per request, never in the
   * constructor.
   */
  private final Provider<PlayerInfoProviderImpl> providerProvider;

  public PlayerModule_ProvidePlayerInfoEventProviderFactory(PlayerModule module,
      Provider<PlayerInfoProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PlayerInfoEventProvider get() {
    return providePlayerInfoEventProvider(module, providerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static PlayerModule_ProvidePlayerInfoEventProviderFactory create(PlayerModule module,
      Provider<PlayerInfoProviderImpl> providerProvider) {
    return new PlayerModule_ProvidePlayerInfoEventProviderFactory(module, providerProvider);
  }

  public static PlayerInfoEventProvider providePlayerInfoEventProvider(PlayerModule instance,
      PlayerInfoProviderImpl provider) {
    // Raises NullPointerException if the module method yields null; otherwise returns its value
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerInfoEventProvider(provider));
  }
}
