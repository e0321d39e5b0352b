/*
 * Provides DialogController from six dependencies: the dialog state observe provider, the dialog
 * state event producer, the player output and input APIs, the player coroutine scope and the
 * analytics API. The factory holds one Provider for each and resolves all six on every get(). It
 * hands them to newInstance in a fixed order that mirrors the controller constructor. create is
 * only a static shortcut for the constructor.
 */
package ru.telvolin.books.player.service.ppc.controllers.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;
import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.di.api.PlayerOutputApi;
import ru.telvolin.books.player.service.ppc.producers.DialogStateEventProducer;
import ru.telvolin.books.player.service.ppc.providers.DialogStateObserveProvider;
import ru.telvolin.books.player.utils.PlayerCoroutineScope;

public final class DialogController_Factory implements Factory<DialogController> {
  private final Provider<DialogStateObserveProvider> dialogStateObserveProvider;

  /**
   * The producer is passed second, directly after the observe provider, in both get() and
   * newInstance.
   */
  private final Provider<DialogStateEventProducer> dialogStateEventProducerProvider;

  /**
   * The output API comes before the input API in every parameter list here. Keep that order when
   * adding parameters, because arguments are matched by position.
   */
  private final Provider<PlayerOutputApi> outputApiProvider;

  private final Provider<PlayerInputApi> inputApiProvider;

  private final Provider<PlayerCoroutineScope> playerScopeProvider;

  private final Provider<PlayerAnalyticsApi> analyticsApiProvider;

  public DialogController_Factory(Provider<DialogStateObserveProvider> dialogStateObserveProvider,
      Provider<DialogStateEventProducer> dialogStateEventProducerProvider,
      Provider<PlayerOutputApi> outputApiProvider, Provider<PlayerInputApi> inputApiProvider,
      Provider<PlayerCoroutineScope> playerScopeProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider) {
    this.dialogStateObserveProvider = dialogStateObserveProvider;
    this.dialogStateEventProducerProvider = dialogStateEventProducerProvider;
    this.outputApiProvider = outputApiProvider;
    this.inputApiProvider = inputApiProvider;
    this.playerScopeProvider = playerScopeProvider;
    this.analyticsApiProvider = analyticsApiProvider;
  }

  @Override
  public DialogController get() {
    // Providers are asked left to right, and if one throws, the later ones are skipped and no
    // DialogController is built. Each call builds a new controller.
    return newInstance(dialogStateObserveProvider.get(), dialogStateEventProducerProvider.get(), outputApiProvider.get(), inputApiProvider.get(), playerScopeProvider.get(), analyticsApiProvider.get());
  }

  public static DialogController_Factory create(
      Provider<DialogStateObserveProvider> dialogStateObserveProvider,
      Provider<DialogStateEventProducer> dialogStateEventProducerProvider,
      Provider<PlayerOutputApi> outputApiProvider, Provider<PlayerInputApi> inputApiProvider,
      Provider<PlayerCoroutineScope> playerScopeProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider) {
    return new DialogController_Factory(dialogStateObserveProvider, dialogStateEventProducerProvider, outputApiProvider, inputApiProvider, playerScopeProvider, analyticsApiProvider);
  }

  /**
   * Takes resolved instances, so it can be called directly without a dependency graph.
   */
  public static DialogController newInstance(
      DialogStateObserveProvider dialogStateObserveProvider,
      DialogStateEventProducer dialogStateEventProducer, PlayerOutputApi outputApi,
      PlayerInputApi inputApi, PlayerCoroutineScope playerScope, PlayerAnalyticsApi analyticsApi) {
    return new DialogController(dialogStateObserveProvider, dialogStateEventProducer, outputApi, inputApi, playerScope, analyticsApi);
  }
}
