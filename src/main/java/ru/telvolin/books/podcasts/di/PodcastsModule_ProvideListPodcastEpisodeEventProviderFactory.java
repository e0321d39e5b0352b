/*
 * Builds a PodcastEpisodeListEventProducer on request by taking a PodcastEpisodeListProducer from
 * its provider and passing it to PodcastsModule, which makes the actual producer. The factory
 * keeps no result, so every get() asks both the provider and the module again and may return a
 * different object each time.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastEpisodeListEventProducer;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastEpisodeListProducer;

public final class PodcastsModule_ProvideListPodcastEpisodeEventProviderFactory implements Factory<PodcastEpisodeListEventProducer> {
  private final PodcastsModule module;

  private final Provider<PodcastEpisodeListProducer> providerProvider;

  public PodcastsModule_ProvideListPodcastEpisodeEventProviderFactory(PodcastsModule module,
      Provider<PodcastEpisodeListProducer> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PodcastEpisodeListEventProducer get() {
    // The producer dependency is fetched here rather than in the constructor, so its provider is
    // only touched when an event producer is actually requested.
    return provideListPodcastEpisodeEventProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideListPodcastEpisodeEventProviderFactory create(
      PodcastsModule module, Provider<PodcastEpisodeListProducer> providerProvider) {
    return new PodcastsModule_ProvideListPodcastEpisodeEventProviderFactory(module, providerProvider);
  }

  public static PodcastEpisodeListEventProducer provideListPodcastEpisodeEventProvider(
      PodcastsModule instance, PodcastEpisodeListProducer provider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null producer.
    return Preconditions.checkNotNullFromProvides(instance.provideListPodcastEpisodeEventProvider(provider));
  }
}
