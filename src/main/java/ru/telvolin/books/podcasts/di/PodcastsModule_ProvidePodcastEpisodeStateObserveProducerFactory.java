/*
 * Yields a PodcastEpisodeStateObserveProducer built by PodcastsModule from a
 * PodcastEpisodeStateProducer. get() pulls the producer from its Provider and hands it to the
 * static providePodcastEpisodeStateObserveProducer, which calls the module and turns a null return
 * into a NullPointerException.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.episode.ppc.producers.PodcastEpisodeStateObserveProducer;
import ru.telvolin.books.podcasts.episode.ppc.producers.PodcastEpisodeStateProducer;

public final class PodcastsModule_ProvidePodcastEpisodeStateObserveProducerFactory implements Factory<PodcastEpisodeStateObserveProducer> {
  private final PodcastsModule module;

  /**
   * Provider of the producer that the module wraps; it is queried on each get(), never at
   * construction.
   */
  private final Provider<PodcastEpisodeStateProducer> producerProvider;

  public PodcastsModule_ProvidePodcastEpisodeStateObserveProducerFactory(PodcastsModule module,
      Provider<PodcastEpisodeStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PodcastEpisodeStateObserveProducer get() {
    return providePodcastEpisodeStateObserveProducer(module, producerProvider.get());
  }

  /**
   * Same as the constructor; the instance only stores the two references until get() is called.
   */
  public static PodcastsModule_ProvidePodcastEpisodeStateObserveProducerFactory create(
      PodcastsModule module, Provider<PodcastEpisodeStateProducer> producerProvider) {
    return new PodcastsModule_ProvidePodcastEpisodeStateObserveProducerFactory(module, producerProvider);
  }

  public static PodcastEpisodeStateObserveProducer providePodcastEpisodeStateObserveProducer(
      PodcastsModule instance, PodcastEpisodeStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastEpisodeStateObserveProducer(producer));
  }
}
