/*
 * Dagger factory that turns an ExternalDataProviderImpl into an ExternalDataEventProvider by
 * calling PlayerModule. The ExternalDataObserveProvider factory takes the same implementation
 * type, so both interfaces sit on top of ExternalDataProviderImpl.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.ExternalDataEventProvider;
import ru.telvolin.books.player.service.ppc.providers.ExternalDataProviderImpl;

public final class PlayerModule_ProvideExternalDataEventProviderFactory implements Factory<ExternalDataEventProvider> {
  private final PlayerModule module;

  private final Provider<ExternalDataProviderImpl> providerProvider;

  public PlayerModule_ProvideExternalDataEventProviderFactory(PlayerModule module, Provider<ExternalDataProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ExternalDataEventProvider get() {
    // No caching happens here: each call pulls the implementation from providerProvider and runs
    // the module method again.
    return provideExternalDataEventProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideExternalDataEventProviderFactory create(PlayerModule module, Provider<ExternalDataProviderImpl> providerProvider) {
    return new PlayerModule_ProvideExternalDataEventProviderFactory(module, providerProvider);
  }

  public static ExternalDataEventProvider provideExternalDataEventProvider(PlayerModule instance, ExternalDataProviderImpl provider) {
    // The static form lets callers reach the module method without a factory instance. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalDataEventProvider(provider));
  }
}
