/*
 * Dagger factory that turns a FullProviderImpl into a FullEventProvider through
 * PlayerModule.provideFullEventProvider. The FullObserveProvider factory consumes the same
 * implementation type, so both interfaces come from FullProviderImpl.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.FullEventProvider;
import ru.telvolin.books.player.service.ppc.providers.FullProviderImpl;

public final class PlayerModule_ProvideFullEventProviderFactory implements Factory<FullEventProvider> {
  private final PlayerModule module;

  private final Provider<FullProviderImpl> providerProvider;

  public PlayerModule_ProvideFullEventProviderFactory(PlayerModule module, Provider<FullProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FullEventProvider get() {
    // Resolves the implementation and passes it to the module on every call, without caching.
    return provideFullEventProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideFullEventProviderFactory create(PlayerModule module, Provider<FullProviderImpl> providerProvider) {
    return new PlayerModule_ProvideFullEventProviderFactory(module, providerProvider);
  }

  public static FullEventProvider provideFullEventProvider(PlayerModule instance, FullProviderImpl provider) {
    // A null module result becomes a NullPointerException here rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideFullEventProvider(provider));
  }
}
