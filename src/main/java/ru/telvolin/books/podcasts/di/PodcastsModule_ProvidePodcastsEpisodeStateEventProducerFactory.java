/*
 * Returns a PodcastEpisodeStateEventProducer that PodcastsModule builds from a
 * PodcastEpisodeStateProducer. The same producer type feeds the episode state observe factory.
 * Here get() resolves it and passes it to providePodcastsEpisodeStateEventProducer, and a null
 * from the module ends in NullPointerException.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.episode.ppc.producers.PodcastEpisodeStateEventProducer;
import ru.telvolin.books.podcasts.episode.ppc.producers.PodcastEpisodeStateProducer;

public final class PodcastsModule_ProvidePodcastsEpisodeStateEventProducerFactory implements Factory<PodcastEpisodeStateEventProducer> {
  private final PodcastsModule module;

  /**
   * Read only inside get(); constructing the factory does not touch the producer.
   */
  private final Provider<PodcastEpisodeStateProducer> producerProvider;

  public PodcastsModule_ProvidePodcastsEpisodeStateEventProducerFactory(PodcastsModule module,
      Provider<PodcastEpisodeStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PodcastEpisodeStateEventProducer get() {
    return providePodcastsEpisodeStateEventProducer(module, producerProvider.get());
  }

  public static PodcastsModule_ProvidePodcastsEpisodeStateEventProducerFactory create(
      PodcastsModule module, Provider<PodcastEpisodeStateProducer> producerProvider) {
    return new PodcastsModule_ProvidePodcastsEpisodeStateEventProducerFactory(module, producerProvider);
  }

  /**
   * The static form takes a resolved producer directly, so callers can skip the Provider lookup.
   */
  public static PodcastEpisodeStateEventProducer providePodcastsEpisodeStateEventProducer(
      PodcastsModule instance, PodcastEpisodeStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastsEpisodeStateEventProducer(producer));
  }
}
