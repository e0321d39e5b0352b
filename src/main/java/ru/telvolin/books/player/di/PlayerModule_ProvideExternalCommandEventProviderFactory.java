/*
 * Dagger factory that exposes an ExternalCommandProviderImpl as the ExternalCommandEventProvider
 * interface, through PlayerModule.provideExternalCommandEventProvider. A sibling factory builds
 * ExternalCommandObserveProvider from the same implementation type. Both interfaces can therefore
 * resolve to one object when that binding is scoped.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.ExternalCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.ExternalCommandProviderImpl;

public final class PlayerModule_ProvideExternalCommandEventProviderFactory implements Factory<ExternalCommandEventProvider> {
  private final PlayerModule module;

  private final Provider<ExternalCommandProviderImpl> providerProvider;

  public PlayerModule_ProvideExternalCommandEventProviderFactory(PlayerModule module, Provider<ExternalCommandProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ExternalCommandEventProvider get() {
    // Resolves the implementation on every call and hands it to the module method. This class
    // keeps no instance of its own.
    return provideExternalCommandEventProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideExternalCommandEventProviderFactory create(PlayerModule module, Provider<ExternalCommandProviderImpl> providerProvider) {
    return new PlayerModule_ProvideExternalCommandEventProviderFactory(module, providerProvider);
  }

  public static ExternalCommandEventProvider provideExternalCommandEventProvider(PlayerModule instance, ExternalCommandProviderImpl provider) {
    // A null from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalCommandEventProvider(provider));
  }
}
