/*
 * Produces a ContentObserveProvider from a ContentProvider through
 * PodcastsModule.provideInitContentObserveProvider. The instance path goes through get(), and the
 * static method lets a caller that already holds both values skip the Provider.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.ContentObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentProvider;

public final class PodcastsModule_ProvideInitContentObserveProviderFactory implements Factory<ContentObserveProvider> {
  private final PodcastsModule module;

  /**
   * Holding the Provider rather than a ContentProvider defers its creation until get().
   */
  private final Provider<ContentProvider> providerProvider;

  public PodcastsModule_ProvideInitContentObserveProviderFactory(PodcastsModule module, Provider<ContentProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ContentObserveProvider get() {
    // Every call repeats the whole chain, dependency lookup and then the module method, without
    // caching.
    return provideInitContentObserveProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideInitContentObserveProviderFactory create(PodcastsModule module, Provider<ContentProvider> providerProvider) {
    return new PodcastsModule_ProvideInitContentObserveProviderFactory(module, providerProvider);
  }

  public static ContentObserveProvider provideInitContentObserveProvider(PodcastsModule instance, ContentProvider provider) {
    // Fails with NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInitContentObserveProvider(provider));
  }
}
