/*
 * Yields a CatalogStateObserveProvider. On each get() it feeds the CatalogStateProviderImpl from
 * its provider into PlayerModule.provideCatalogStateObserveProvider.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.CatalogStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.CatalogStateProviderImpl;

public final class PlayerModule_ProvideCatalogStateObserveProviderFactory implements Factory<CatalogStateObserveProvider> {
  private final PlayerModule module;

  /**
   * Resolved at every get(), so the factory adds no caching of its own.
   */
  private final Provider<CatalogStateProviderImpl> providerProvider;

  public PlayerModule_ProvideCatalogStateObserveProviderFactory(PlayerModule module, Provider<CatalogStateProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CatalogStateObserveProvider get() {
    return provideCatalogStateObserveProvider(module, providerProvider.get());
  }

  /**
   * Equivalent to the constructor; nothing is resolved until get() is called.
   */
  public static PlayerModule_ProvideCatalogStateObserveProviderFactory create(PlayerModule module, Provider<CatalogStateProviderImpl> providerProvider) {
    return new PlayerModule_ProvideCatalogStateObserveProviderFactory(module, providerProvider);
  }

  /**
   * Static, so callers can reach the module method without a factory. A null result is rejected
   * with NullPointerException by checkNotNullFromProvides.
   */
  public static CatalogStateObserveProvider provideCatalogStateObserveProvider(PlayerModule instance, CatalogStateProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogStateObserveProvider(provider));
  }
}
