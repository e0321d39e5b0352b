/*
 * Produces a FavoritePublisherEventProvider by calling
 * MultiCardModule.provideFavoritePublisherEventProvider with a FavoritePublisherProvider resolved
 * from its Provider on each request.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.FavoritePublisherEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.FavoritePublisherProvider;

/**
 * Keeps only the module and the input Provider. The constructor stores them and does no lookup, so
 * all the work happens in get().
 */
public final class MultiCardModule_ProvideFavoritePublisherEventProviderFactory implements Factory<FavoritePublisherEventProvider> {
  private final MultiCardModule module;

  private final Provider<FavoritePublisherProvider> providerProvider;

  public MultiCardModule_ProvideFavoritePublisherEventProviderFactory(MultiCardModule module, Provider<FavoritePublisherProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FavoritePublisherEventProvider get() {
    return provideFavoritePublisherEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideFavoritePublisherEventProviderFactory create(MultiCardModule module, Provider<FavoritePublisherProvider> providerProvider) {
    return new MultiCardModule_ProvideFavoritePublisherEventProviderFactory(module, providerProvider);
  }

  /**
   * Shared by get() and by callers already holding a FavoritePublisherProvider.
   * checkNotNullFromProvides rejects a null module result with a NullPointerException.
   */
  public static FavoritePublisherEventProvider provideFavoritePublisherEventProvider(MultiCardModule instance, FavoritePublisherProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavoritePublisherEventProvider(provider));
  }
}
