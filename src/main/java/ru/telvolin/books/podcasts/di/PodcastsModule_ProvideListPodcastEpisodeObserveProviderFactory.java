/*
 * Turns a PodcastEpisodeListProducer into a PodcastEpisodeListObserveProducer on demand,
 * delegating the conversion to PodcastsModule and rejecting a null result. Each get() fetches the
 * input from its provider and calls the module afresh, with nothing cached between calls.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastEpisodeListObserveProducer;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastEpisodeListProducer;

public final class PodcastsModule_ProvideListPodcastEpisodeObserveProviderFactory implements Factory<PodcastEpisodeListObserveProducer> {
  private final PodcastsModule module;

  private final Provider<PodcastEpisodeListProducer> providerProvider;

  public PodcastsModule_ProvideListPodcastEpisodeObserveProviderFactory(PodcastsModule module,
      Provider<PodcastEpisodeListProducer> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PodcastEpisodeListObserveProducer get() {
    // The input is resolved once per call and passed straight to the static helper, which holds
    // the single path through the module.
    return provideListPodcastEpisodeObserveProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideListPodcastEpisodeObserveProviderFactory create(
      PodcastsModule module, Provider<PodcastEpisodeListProducer> providerProvider) {
    return new PodcastsModule_ProvideListPodcastEpisodeObserveProviderFactory(module, providerProvider);
  }

  /**
   * Callers that already hold a PodcastEpisodeListProducer can use this static entry directly,
   * without a factory instance; the same null check still applies to what the module returns.
   */
  public static PodcastEpisodeListObserveProducer provideListPodcastEpisodeObserveProvider(
      PodcastsModule instance, PodcastEpisodeListProducer provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideListPodcastEpisodeObserveProvider(provider));
  }
}
