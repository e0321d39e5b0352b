/*
 * Exposes a BottomSheetStateObserveProducer that PodcastsModule builds from a
 * BottomSheetStateProducer, the same input the bottom sheet state event factory takes. get reads
 * the producer from its provider and forwards it, with the module, to the static method.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.producers.BottomSheetStateObserveProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.BottomSheetStateProducer;

public final class PodcastsModule_ProvideBottomSheetStateObserveProducerFactory implements Factory<BottomSheetStateObserveProducer> {
  private final PodcastsModule module;

  private final Provider<BottomSheetStateProducer> providerProvider;

  public PodcastsModule_ProvideBottomSheetStateObserveProducerFactory(PodcastsModule module,
      Provider<BottomSheetStateProducer> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BottomSheetStateObserveProducer get() {
    // Nothing is cached between calls.
    return provideBottomSheetStateObserveProducer(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideBottomSheetStateObserveProducerFactory create(
      PodcastsModule module, Provider<BottomSheetStateProducer> providerProvider) {
    return new PodcastsModule_ProvideBottomSheetStateObserveProducerFactory(module, providerProvider);
  }

  public static BottomSheetStateObserveProducer provideBottomSheetStateObserveProducer(
      PodcastsModule module, BottomSheetStateProducer provider) {
    // A null from the module is rejected with a NullPointerException, so the injected observe
    // producer is never null.
    return Preconditions.checkNotNullFromProvides(module.provideBottomSheetStateObserveProducer(provider));
  }
}
