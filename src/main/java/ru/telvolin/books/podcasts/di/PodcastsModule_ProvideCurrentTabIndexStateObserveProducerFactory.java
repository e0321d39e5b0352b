/*
 * Dagger factory that supplies CurrentTabIndexStateObserveProducer by passing a
 * CurrentTabIndexStateProducer to PodcastsModule.provideCurrentTabIndexStateObserveProducer. Its
 * input type matches the state-event factory, so both interfaces resolve from the same producer
 * class.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.producers.CurrentTabIndexStateObserveProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.CurrentTabIndexStateProducer;

public final class PodcastsModule_ProvideCurrentTabIndexStateObserveProducerFactory implements Factory<CurrentTabIndexStateObserveProducer> {
  private final PodcastsModule module;

  private final Provider<CurrentTabIndexStateProducer> providerProvider;

  /**
   * Nothing is resolved here. A missing CurrentTabIndexStateProducer binding would surface only
   * when get() runs.
   */
  public PodcastsModule_ProvideCurrentTabIndexStateObserveProducerFactory(PodcastsModule module, Provider<CurrentTabIndexStateProducer> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CurrentTabIndexStateObserveProducer get() {
    // Resolves the producer again on every call before the module method runs.
    return provideCurrentTabIndexStateObserveProducer(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideCurrentTabIndexStateObserveProducerFactory create(PodcastsModule module, Provider<CurrentTabIndexStateProducer> providerProvider) {
    return new PodcastsModule_ProvideCurrentTabIndexStateObserveProducerFactory(module, providerProvider);
  }

  public static CurrentTabIndexStateObserveProducer provideCurrentTabIndexStateObserveProducer(PodcastsModule instance, CurrentTabIndexStateProducer provider) {
    // Throws NullPointerException rather than letting a null module result reach the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentTabIndexStateObserveProducer(provider));
  }
}
