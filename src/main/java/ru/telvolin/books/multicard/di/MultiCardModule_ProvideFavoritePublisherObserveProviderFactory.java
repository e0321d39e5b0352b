/*
 * Supplies a FavoritePublisherObserveProvider by passing a FavoritePublisherProvider, fetched
 * through its Provider, to MultiCardModule.provideFavoritePublisherObserveProvider.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.FavoritePublisherObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.FavoritePublisherProvider;

public final class MultiCardModule_ProvideFavoritePublisherObserveProviderFactory implements Factory<FavoritePublisherObserveProvider> {
  private final MultiCardModule module;

  private final Provider<FavoritePublisherProvider> providerProvider;

  public MultiCardModule_ProvideFavoritePublisherObserveProviderFactory(MultiCardModule module, Provider<FavoritePublisherProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FavoritePublisherObserveProvider get() {
    // Every call fetches the FavoritePublisherProvider and calls the module afresh. Whether the
    // same object comes back each time depends on the upstream Provider and the module method, not
    // on this factory.
    return provideFavoritePublisherObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideFavoritePublisherObserveProviderFactory create(MultiCardModule module, Provider<FavoritePublisherProvider> providerProvider) {
    return new MultiCardModule_ProvideFavoritePublisherObserveProviderFactory(module, providerProvider);
  }

  /**
   * Throws a NullPointerException through checkNotNullFromProvides when the module method returns
   * null, so injection never yields a null FavoritePublisherObserveProvider.
   */
  public static FavoritePublisherObserveProvider provideFavoritePublisherObserveProvider(MultiCardModule instance, FavoritePublisherProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavoritePublisherObserveProvider(provider));
  }
}
