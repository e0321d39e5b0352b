/*
 * Provides a PodcastsStateEventProducer that PodcastsModule derives from a PodcastsStateProducer.
 * get() resolves the producer from its Provider and passes it to the static helper, which calls
 * the module and turns a null return into NullPointerException.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.producers.PodcastsStateEventProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.PodcastsStateProducer;

public final class PodcastsModule_ProvidePodcastsStateEventProducerFactory implements Factory<PodcastsStateEventProducer> {
  private final PodcastsModule module;

  /**
   * Also the input of the podcasts state observe factory; whether both receive one instance
   * depends on that binding's scope.
   */
  private final Provider<PodcastsStateProducer> producerProvider;

  public PodcastsModule_ProvidePodcastsStateEventProducerFactory(PodcastsModule module,
      Provider<PodcastsStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PodcastsStateEventProducer get() {
    return providePodcastsStateEventProducer(module, producerProvider.get());
  }

  public static PodcastsModule_ProvidePodcastsStateEventProducerFactory create(
      PodcastsModule module, Provider<PodcastsStateProducer> producerProvider) {
    return new PodcastsModule_ProvidePodcastsStateEventProducerFactory(module, producerProvider);
  }

  /**
   * Callable without a factory when the producer is already at hand.
   */
  public static PodcastsStateEventProducer providePodcastsStateEventProducer(
      PodcastsModule instance, PodcastsStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastsStateEventProducer(producer));
  }
}
