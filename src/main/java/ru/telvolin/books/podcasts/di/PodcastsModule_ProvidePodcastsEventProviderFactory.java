/*
 * Supplies a PodcastsEventProvider made by PodcastsModule from a PodcastsProvider. get() resolves
 * the PodcastsProvider, then the static helper calls the module and rejects a null result with
 * NullPointerException.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsProvider;

public final class PodcastsModule_ProvidePodcastsEventProviderFactory implements Factory<PodcastsEventProvider> {
  private final PodcastsModule module;

  /**
   * Same input type as the podcasts observe factory; each factory holds its own Provider
   * reference.
   */
  private final Provider<PodcastsProvider> providerProvider;

  public PodcastsModule_ProvidePodcastsEventProviderFactory(PodcastsModule module,
      Provider<PodcastsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PodcastsEventProvider get() {
    // A new module call happens on each invocation, and no value is kept.
    return providePodcastsEventProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvidePodcastsEventProviderFactory create(PodcastsModule module,
      Provider<PodcastsProvider> providerProvider) {
    return new PodcastsModule_ProvidePodcastsEventProviderFactory(module, providerProvider);
  }

  public static PodcastsEventProvider providePodcastsEventProvider(PodcastsModule instance,
      PodcastsProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastsEventProvider(provider));
  }
}
