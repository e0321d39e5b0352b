/*
 * Yields an ActionsBottomSheetStateObserveProducer from the same kind of input the event factory
 * takes, an ActionsBottomSheetStateProducer, and leaves PodcastsModule to decide how the observe
 * side is exposed. The constructor keeps the module and the provider. get resolves the producer
 * and forwards to the static method.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.producers.ActionsBottomSheetStateObserveProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.ActionsBottomSheetStateProducer;

public final class PodcastsModule_ProvideActionsBottomSheetStateObserveProducerFactory implements Factory<ActionsBottomSheetStateObserveProducer> {
  private final PodcastsModule module;

  private final Provider<ActionsBottomSheetStateProducer> providerProvider;

  public PodcastsModule_ProvideActionsBottomSheetStateObserveProducerFactory(
      PodcastsModule module, Provider<ActionsBottomSheetStateProducer> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ActionsBottomSheetStateObserveProducer get() {
    // The producer is fetched on every call and never stored.
    return provideActionsBottomSheetStateObserveProducer(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideActionsBottomSheetStateObserveProducerFactory create(
      PodcastsModule module, Provider<ActionsBottomSheetStateProducer> providerProvider) {
    return new PodcastsModule_ProvideActionsBottomSheetStateObserveProducerFactory(module, providerProvider);
  }

  public static ActionsBottomSheetStateObserveProducer provideActionsBottomSheetStateObserveProducer(
      PodcastsModule module, ActionsBottomSheetStateProducer provider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideActionsBottomSheetStateObserveProducer(provider));
  }
}
