/*
 * Supplies a SortStateEventProvider by taking a SortTitleProvider from its provider and passing it
 * to PodcastsModule.provideSortTitleEventProvider, which decides what object comes back. get
 * serves the injection graph, while the static method lets other code run the same step with
 * objects it already holds.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.SortStateEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.SortTitleProvider;

public final class PodcastsModule_ProvideSortTitleEventProviderFactory implements Factory<SortStateEventProvider> {
  private final PodcastsModule module;

  private final Provider<SortTitleProvider> providerProvider;

  public PodcastsModule_ProvideSortTitleEventProviderFactory(PodcastsModule module,
      Provider<SortTitleProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SortStateEventProvider get() {
    // A SortTitleProvider is fetched on each call, so whether calls share one depends on that
    // provider's scope.
    return provideSortTitleEventProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideSortTitleEventProviderFactory create(PodcastsModule module,
      Provider<SortTitleProvider> providerProvider) {
    return new PodcastsModule_ProvideSortTitleEventProviderFactory(module, providerProvider);
  }

  public static SortStateEventProvider provideSortTitleEventProvider(PodcastsModule instance,
      SortTitleProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSortTitleEventProvider(provider));
  }
}
