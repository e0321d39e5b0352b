/*
 * Returns a CatalogStateEventProvider. get() takes a CatalogStateProviderImpl from its provider
 * and passes it to the module method provideCatalogStateActionProvider, whose return type is
 * CatalogStateEventProvider.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.CatalogStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.CatalogStateProviderImpl;

public final class PlayerModule_ProvideCatalogStateActionProviderFactory implements Factory<CatalogStateEventProvider> {
  private final PlayerModule module;

  /**
   * The observe-provider factory below also takes CatalogStateProviderImpl. Both catalog
   * interfaces can resolve to one object when this provider is bound to a single instance.
   */
  private final Provider<CatalogStateProviderImpl> providerProvider;

  public PlayerModule_ProvideCatalogStateActionProviderFactory(PlayerModule module, Provider<CatalogStateProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CatalogStateEventProvider get() {
    return provideCatalogStateActionProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideCatalogStateActionProviderFactory create(PlayerModule module, Provider<CatalogStateProviderImpl> providerProvider) {
    return new PlayerModule_ProvideCatalogStateActionProviderFactory(module, providerProvider);
  }

  /**
   * Throws NullPointerException via checkNotNullFromProvides if the module returns null.
   */
  public static CatalogStateEventProvider provideCatalogStateActionProvider(PlayerModule instance, CatalogStateProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogStateActionProvider(provider));
  }
}
