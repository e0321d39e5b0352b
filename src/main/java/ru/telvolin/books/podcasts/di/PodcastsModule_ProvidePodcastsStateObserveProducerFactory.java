/*
 * Returns a PodcastsStateObserveProducer that PodcastsModule builds from a PodcastsStateProducer.
 * The factory stores both references; each get() resolves the producer, then calls the module
 * through providePodcastsStateObserveProducer, and a null result raises NullPointerException.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.producers.PodcastsStateObserveProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.PodcastsStateProducer;

public final class PodcastsModule_ProvidePodcastsStateObserveProducerFactory implements Factory<PodcastsStateObserveProducer> {
  private final PodcastsModule module;

  private final Provider<PodcastsStateProducer> producerProvider;

  public PodcastsModule_ProvidePodcastsStateObserveProducerFactory(PodcastsModule module,
      Provider<PodcastsStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PodcastsStateObserveProducer get() {
    // The producer is resolved first, so its errors surface before the module is reached; the
    // module method runs again on every call.
    return providePodcastsStateObserveProducer(module, producerProvider.get());
  }

  public static PodcastsModule_ProvidePodcastsStateObserveProducerFactory create(
      PodcastsModule module, Provider<PodcastsStateProducer> producerProvider) {
    // Plain wrapper around the constructor, with no checks.
    return new PodcastsModule_ProvidePodcastsStateObserveProducerFactory(module, producerProvider);
  }

  public static PodcastsStateObserveProducer providePodcastsStateObserveProducer(
      PodcastsModule instance, PodcastsStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastsStateObserveProducer(producer));
  }
}
