/*
 * Provides a PlayerScreenStateEventProvider by passing a PlayerScreenStateProviderImpl, taken from
 * providerProvider when get runs, to the module's providePlayerScreenStateEventProvider and
 * rejecting a null result.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateProviderImpl;

public final class PlayerModule_ProvidePlayerScreenStateEventProviderFactory implements Factory<PlayerScreenStateEventProvider> {
  private final PlayerModule module;

  private final Provider<PlayerScreenStateProviderImpl> providerProvider;

  /**
   * Stores the module and the implementation's provider without calling either; no dependency is
   * resolved until get.
   */
  public PlayerModule_ProvidePlayerScreenStateEventProviderFactory(PlayerModule module,
      Provider<PlayerScreenStateProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PlayerScreenStateEventProvider get() {
    return providePlayerScreenStateEventProvider(module, providerProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static PlayerModule_ProvidePlayerScreenStateEventProviderFactory create(
      PlayerModule module, Provider<PlayerScreenStateProviderImpl> providerProvider) {
    return new PlayerModule_ProvidePlayerScreenStateEventProviderFactory(module, providerProvider);
  }

  public static PlayerScreenStateEventProvider providePlayerScreenStateEventProvider(
      PlayerModule instance, PlayerScreenStateProviderImpl provider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // injection fails at this point instead of later.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerScreenStateEventProvider(provider));
  }
}
