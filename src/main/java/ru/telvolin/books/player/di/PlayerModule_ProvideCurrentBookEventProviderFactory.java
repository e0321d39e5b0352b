/*
 * Provides a CurrentBookEventProvider. get() fetches a CurrentBookProviderImpl from its provider
 * and passes it to PlayerModule.provideCurrentBookEventProvider.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.CurrentBookEventProvider;
import ru.telvolin.books.player.service.ppc.providers.CurrentBookProviderImpl;

public final class PlayerModule_ProvideCurrentBookEventProviderFactory implements Factory<CurrentBookEventProvider> {
  private final PlayerModule module;

  /**
   * The current-book observe-provider factory below takes the same implementation type, so one
   * bound instance can answer both interfaces.
   */
  private final Provider<CurrentBookProviderImpl> providerProvider;

  public PlayerModule_ProvideCurrentBookEventProviderFactory(PlayerModule module, Provider<CurrentBookProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CurrentBookEventProvider get() {
    // Resolved afresh on each call; the factory keeps nothing between calls.
    return provideCurrentBookEventProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideCurrentBookEventProviderFactory create(PlayerModule module, Provider<CurrentBookProviderImpl> providerProvider) {
    return new PlayerModule_ProvideCurrentBookEventProviderFactory(module, providerProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException by checkNotNullFromProvides.
   */
  public static CurrentBookEventProvider provideCurrentBookEventProvider(PlayerModule instance, CurrentBookProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentBookEventProvider(provider));
  }
}
