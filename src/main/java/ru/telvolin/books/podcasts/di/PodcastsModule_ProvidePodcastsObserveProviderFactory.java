/*
 * Builds a PodcastsObserveProvider through PodcastsModule from a resolved PodcastsProvider. The
 * constructor stores the module and the Provider; get() fetches the PodcastsProvider and routes it
 * through the static helper, which calls the module and throws NullPointerException on a null
 * result.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsProvider;

public final class PodcastsModule_ProvidePodcastsObserveProviderFactory implements Factory<PodcastsObserveProvider> {
  private final PodcastsModule module;

  private final Provider<PodcastsProvider> providerProvider;

  public PodcastsModule_ProvidePodcastsObserveProviderFactory(PodcastsModule module,
      Provider<PodcastsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PodcastsObserveProvider get() {
    // If resolving the PodcastsProvider throws, the module method is never called.
    return providePodcastsObserveProvider(module, providerProvider.get());
  }

  /**
   * Equivalent to the constructor and does no validation.
   */
  public static PodcastsModule_ProvidePodcastsObserveProviderFactory create(PodcastsModule module,
      Provider<PodcastsProvider> providerProvider) {
    return new PodcastsModule_ProvidePodcastsObserveProviderFactory(module, providerProvider);
  }

  public static PodcastsObserveProvider providePodcastsObserveProvider(PodcastsModule instance,
      PodcastsProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastsObserveProvider(provider));
  }
}
