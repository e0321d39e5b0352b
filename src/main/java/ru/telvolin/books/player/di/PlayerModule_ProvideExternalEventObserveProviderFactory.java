/*
 * Dagger factory that supplies ExternalCommandObserveProvider from an ExternalCommandProviderImpl
 * through PlayerModule.provideExternalEventObserveProvider. It takes the same input type as the
 * ExternalCommandEventProvider factory, so one implementation class serves both interfaces.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.ExternalCommandObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.ExternalCommandProviderImpl;

public final class PlayerModule_ProvideExternalEventObserveProviderFactory implements Factory<ExternalCommandObserveProvider> {
  private final PlayerModule module;

  private final Provider<ExternalCommandProviderImpl> providerProvider;

  /**
   * The module and provider are fixed here and never reassigned. create() is the static route to
   * this constructor.
   */
  public PlayerModule_ProvideExternalEventObserveProviderFactory(PlayerModule module, Provider<ExternalCommandProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ExternalCommandObserveProvider get() {
    // Each get() combines the stored module and a newly resolved implementation.
    return provideExternalEventObserveProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideExternalEventObserveProviderFactory create(PlayerModule module, Provider<ExternalCommandProviderImpl> providerProvider) {
    return new PlayerModule_ProvideExternalEventObserveProviderFactory(module, providerProvider);
  }

  public static ExternalCommandObserveProvider provideExternalEventObserveProvider(PlayerModule instance, ExternalCommandProviderImpl provider) {
    // A null result from the module fails fast with NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalEventObserveProvider(provider));
  }
}
