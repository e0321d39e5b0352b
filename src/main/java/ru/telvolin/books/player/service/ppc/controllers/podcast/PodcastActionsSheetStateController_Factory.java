/*
 * Builds PodcastActionsSheetStateController instances for Dagger from two javax.inject providers,
 * one for an ActionsSheetStateObserveProvider and one for an ActionsSheetStateEventProducer. The
 * providers are stored when the factory is built through create or the constructor. Each get call
 * resolves both and hands them to newInstance, which calls the controller constructor.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.producers.ActionsSheetStateEventProducer;
import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateObserveProvider;

public final class PodcastActionsSheetStateController_Factory implements Factory<PodcastActionsSheetStateController> {
  private final Provider<ActionsSheetStateObserveProvider> actionsSheetStateObserveProvider;

  private final Provider<ActionsSheetStateEventProducer> actionsBottomSheetStateEventProducerProvider;

  public PodcastActionsSheetStateController_Factory(
      Provider<ActionsSheetStateObserveProvider> actionsSheetStateObserveProvider,
      Provider<ActionsSheetStateEventProducer> actionsBottomSheetStateEventProducerProvider) {
    this.actionsSheetStateObserveProvider = actionsSheetStateObserveProvider;
    this.actionsBottomSheetStateEventProducerProvider = actionsBottomSheetStateEventProducerProvider;
  }

  @Override
  public PodcastActionsSheetStateController get() {
    // Each call asks both providers again and builds a new controller. Java evaluates arguments
    // left to right, so the observe provider is resolved before the producer. An exception from
    // either propagates, and no controller is built.
    return newInstance(actionsSheetStateObserveProvider.get(), actionsBottomSheetStateEventProducerProvider.get());
  }

  public static PodcastActionsSheetStateController_Factory create(
      Provider<ActionsSheetStateObserveProvider> actionsSheetStateObserveProvider,
      Provider<ActionsSheetStateEventProducer> actionsBottomSheetStateEventProducerProvider) {
    return new PodcastActionsSheetStateController_Factory(actionsSheetStateObserveProvider, actionsBottomSheetStateEventProducerProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a controller without any Provider
   * wrapper. The arguments go to the controller constructor by position.
   */
  public static PodcastActionsSheetStateController newInstance(
      ActionsSheetStateObserveProvider actionsSheetStateObserveProvider,
      ActionsSheetStateEventProducer actionsBottomSheetStateEventProducer) {
    return new PodcastActionsSheetStateController(actionsSheetStateObserveProvider, actionsBottomSheetStateEventProducer);
  }
}
