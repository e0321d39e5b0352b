/*
 * Supplies an ActionsBottomSheetStateEventProducer by taking an ActionsBottomSheetStateProducer
 * from its provider and passing it to PodcastsModule, which does the actual conversion. get
 * delegates to the static provide method. That method rejects a null result from the module using
 * Dagger's not-null check.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.producers.ActionsBottomSheetStateEventProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.ActionsBottomSheetStateProducer;

public final class PodcastsModule_ProvideActionsBottomSheetStateEventProducerFactory implements Factory<ActionsBottomSheetStateEventProducer> {
  private final PodcastsModule module;

  private final Provider<ActionsBottomSheetStateProducer> providerProvider;

  public PodcastsModule_ProvideActionsBottomSheetStateEventProducerFactory(PodcastsModule module,
      Provider<ActionsBottomSheetStateProducer> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ActionsBottomSheetStateEventProducer get() {
    // Nothing is cached here: each call resolves the producer again and asks the module for a new
    // result, so any sharing depends on the provider and the module.
    return provideActionsBottomSheetStateEventProducer(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideActionsBottomSheetStateEventProducerFactory create(
      PodcastsModule module,
      Provider<ActionsBottomSheetStateProducer> providerProvider) {
    return new PodcastsModule_ProvideActionsBottomSheetStateEventProducerFactory(module, providerProvider);
  }

  public static ActionsBottomSheetStateEventProducer provideActionsBottomSheetStateEventProducer(
      PodcastsModule module, ActionsBottomSheetStateProducer provider) {
    return Preconditions.checkNotNullFromProvides(module.provideActionsBottomSheetStateEventProducer(provider));
  }
}
