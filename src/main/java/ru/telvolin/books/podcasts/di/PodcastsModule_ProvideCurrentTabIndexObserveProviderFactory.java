/*
 * Dagger factory that binds CurrentTabIndexObserveProvider by passing a CurrentTabIndexProvider to
 * PodcastsModule.provideCurrentTabIndexObserveProvider. The action-side factory consumes the same
 * provider type, so both interfaces are resolved from CurrentTabIndexProvider.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.CurrentTabIndexObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.CurrentTabIndexProvider;

public final class PodcastsModule_ProvideCurrentTabIndexObserveProviderFactory implements Factory<CurrentTabIndexObserveProvider> {
  private final PodcastsModule module;

  private final Provider<CurrentTabIndexProvider> providerProvider;

  /**
   * Only stores the module and provider. Lookups happen later in get().
   */
  public PodcastsModule_ProvideCurrentTabIndexObserveProviderFactory(PodcastsModule module, Provider<CurrentTabIndexProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CurrentTabIndexObserveProvider get() {
    // Every call does a new provider lookup. Sharing across calls depends on that provider's
    // scope.
    return provideCurrentTabIndexObserveProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideCurrentTabIndexObserveProviderFactory create(PodcastsModule module, Provider<CurrentTabIndexProvider> providerProvider) {
    return new PodcastsModule_ProvideCurrentTabIndexObserveProviderFactory(module, providerProvider);
  }

  public static CurrentTabIndexObserveProvider provideCurrentTabIndexObserveProvider(PodcastsModule instance, CurrentTabIndexProvider provider) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentTabIndexObserveProvider(provider));
  }
}
