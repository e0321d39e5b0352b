/*
 * Provides a ReadWithContentEventProvider that PodcastsModule derives from a
 * ReadWithContentProvider. get() resolves the ReadWithContentProvider, then the static helper
 * calls the module and rejects null with NullPointerException.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.ReadWithContentEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.ReadWithContentProvider;

public final class PodcastsModule_ProvideReadWithContentEventProviderFactory implements Factory<ReadWithContentEventProvider> {
  private final PodcastsModule module;

  /**
   * Same input type as the read-with-content observe factory; it is queried only when get() runs.
   */
  private final Provider<ReadWithContentProvider> providerProvider;

  public PodcastsModule_ProvideReadWithContentEventProviderFactory(PodcastsModule module,
      Provider<ReadWithContentProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ReadWithContentEventProvider get() {
    // The dependency is resolved first and the module second; each call reaches the module again.
    return provideReadWithContentEventProvider(module, providerProvider.get());
  }

  /**
   * Equivalent to the constructor, with no argument checks.
   */
  public static PodcastsModule_ProvideReadWithContentEventProviderFactory create(
      PodcastsModule module, Provider<ReadWithContentProvider> providerProvider) {
    return new PodcastsModule_ProvideReadWithContentEventProviderFactory(module, providerProvider);
  }

  public static ReadWithContentEventProvider provideReadWithContentEventProvider(
      PodcastsModule instance, ReadWithContentProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideReadWithContentEventProvider(provider));
  }
}
