/*
 * Derives a BottomSheetStateEventProducer from a BottomSheetStateProducer by calling
 * PodcastsModule.provideBottomSheetStateEventProducer. The factory stores only the module and a
 * provider. get resolves the producer and goes through the static method, which enforces a
 * non-null result.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.producers.BottomSheetStateEventProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.BottomSheetStateProducer;

public final class PodcastsModule_ProvideBottomSheetStateEventProducerFactory implements Factory<BottomSheetStateEventProducer> {
  private final PodcastsModule module;

  private final Provider<BottomSheetStateProducer> providerProvider;

  public PodcastsModule_ProvideBottomSheetStateEventProducerFactory(PodcastsModule module,
      Provider<BottomSheetStateProducer> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BottomSheetStateEventProducer get() {
    // Each call resolves the producer and calls the module again, so whether the same producer or
    // result comes back is up to the provider and the module.
    return provideBottomSheetStateEventProducer(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideBottomSheetStateEventProducerFactory create(
      PodcastsModule module, Provider<BottomSheetStateProducer> providerProvider) {
    return new PodcastsModule_ProvideBottomSheetStateEventProducerFactory(module, providerProvider);
  }

  public static BottomSheetStateEventProducer provideBottomSheetStateEventProducer(
      PodcastsModule module, BottomSheetStateProducer provider) {
    return Preconditions.checkNotNullFromProvides(module.provideBottomSheetStateEventProducer(provider));
  }
}
