/*
 * Supplies a SortStateObserveProvider from a SortTitleProvider through
 * PodcastsModule.provideSortTitleProviderObserveProvider. It takes the same SortTitleProvider
 * input as the sort-title event factory, but the module method decides which object each one
 * returns.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.SortStateObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.SortTitleProvider;

public final class PodcastsModule_ProvideSortTitleProviderObserveProviderFactory implements Factory<SortStateObserveProvider> {
  private final PodcastsModule module;

  private final Provider<SortTitleProvider> providerProvider;

  public PodcastsModule_ProvideSortTitleProviderObserveProviderFactory(PodcastsModule module,
      Provider<SortTitleProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SortStateObserveProvider get() {
    // The SortTitleProvider is resolved first and then handed to the module, so a failure in that
    // provider stops the call before the module runs.
    return provideSortTitleProviderObserveProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideSortTitleProviderObserveProviderFactory create(
      PodcastsModule module, Provider<SortTitleProvider> providerProvider) {
    return new PodcastsModule_ProvideSortTitleProviderObserveProviderFactory(module, providerProvider);
  }

  public static SortStateObserveProvider provideSortTitleProviderObserveProvider(
      PodcastsModule instance, SortTitleProvider provider) {
    // A null from the module method raises an exception here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSortTitleProviderObserveProvider(provider));
  }
}
