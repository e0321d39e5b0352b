/*
 * Supplies a WishStateObserveProvider from a WishStateProvider through
 * PodcastsModule.provideWishStateObserveProvider. It mirrors the wish-state event factory, which
 * takes the same input type.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.WishStateObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.WishStateProvider;

public final class PodcastsModule_ProvideWishStateObserveProviderFactory implements Factory<WishStateObserveProvider> {
  private final PodcastsModule module;

  private final Provider<WishStateProvider> providerProvider;

  public PodcastsModule_ProvideWishStateObserveProviderFactory(PodcastsModule module,
      Provider<WishStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public WishStateObserveProvider get() {
    // The WishStateProvider is fetched on every call and passed straight through, together with
    // the module instance given at construction.
    return provideWishStateObserveProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideWishStateObserveProviderFactory create(PodcastsModule module,
      Provider<WishStateProvider> providerProvider) {
    return new PodcastsModule_ProvideWishStateObserveProviderFactory(module, providerProvider);
  }

  public static WishStateObserveProvider provideWishStateObserveProvider(PodcastsModule instance,
      WishStateProvider provider) {
    // Usable without a factory object when the caller already holds the module and the provider; a
    // null return from the module throws instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideWishStateObserveProvider(provider));
  }
}
