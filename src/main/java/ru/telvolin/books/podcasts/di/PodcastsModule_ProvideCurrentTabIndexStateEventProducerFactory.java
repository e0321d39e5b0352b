/*
 * Dagger factory that builds CurrentTabIndexStateEventProducer from a CurrentTabIndexStateProducer
 * through PodcastsModule. The CurrentTabIndexStateObserveProducer factory takes the same input
 * type, so the event and observe interfaces are both served by CurrentTabIndexStateProducer and
 * coincide when that binding is scoped.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.producers.CurrentTabIndexStateEventProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.CurrentTabIndexStateProducer;

public final class PodcastsModule_ProvideCurrentTabIndexStateEventProducerFactory implements Factory<CurrentTabIndexStateEventProducer> {
  private final PodcastsModule module;

  private final Provider<CurrentTabIndexStateProducer> providerProvider;

  /**
   * Stores references without resolving them. create() is the static path to this constructor.
   */
  public PodcastsModule_ProvideCurrentTabIndexStateEventProducerFactory(PodcastsModule module, Provider<CurrentTabIndexStateProducer> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CurrentTabIndexStateEventProducer get() {
    // Each call pulls a CurrentTabIndexStateProducer from providerProvider and hands it to the
    // module, with no memoization here.
    return provideCurrentTabIndexStateEventProducer(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideCurrentTabIndexStateEventProducerFactory create(PodcastsModule module, Provider<CurrentTabIndexStateProducer> providerProvider) {
    return new PodcastsModule_ProvideCurrentTabIndexStateEventProducerFactory(module, providerProvider);
  }

  public static CurrentTabIndexStateEventProducer provideCurrentTabIndexStateEventProducer(PodcastsModule instance, CurrentTabIndexStateProducer provider) {
    // Null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentTabIndexStateEventProducer(provider));
  }
}
