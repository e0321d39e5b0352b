/*
 * Dagger factory that binds FullObserveProvider by passing a FullProviderImpl to
 * PlayerModule.provideFullObserveProvider. Its input type matches the FullEventProvider factory,
 * so both interfaces are resolved from one implementation class.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.FullObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.FullProviderImpl;

public final class PlayerModule_ProvideFullObserveProviderFactory implements Factory<FullObserveProvider> {
  private final PlayerModule module;

  private final Provider<FullProviderImpl> providerProvider;

  public PlayerModule_ProvideFullObserveProviderFactory(PlayerModule module, Provider<FullProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FullObserveProvider get() {
    // Each call looks up the implementation again. Any sharing comes from the provider's scope.
    return provideFullObserveProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideFullObserveProviderFactory create(PlayerModule module, Provider<FullProviderImpl> providerProvider) {
    return new PlayerModule_ProvideFullObserveProviderFactory(module, providerProvider);
  }

  public static FullObserveProvider provideFullObserveProvider(PlayerModule instance, FullProviderImpl provider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFullObserveProvider(provider));
  }
}
