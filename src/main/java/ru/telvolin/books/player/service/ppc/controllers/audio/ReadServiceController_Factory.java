/*
 * Builds ReadServiceController objects for Dagger from eleven javax.inject Providers, including a
 * ContentReadService from the core manager package, the AudioPlayer and a PlayerCoroutineScope.
 * The constructor and create only store the providers; get resolves each in declaration order on
 * every call and passes the values to newInstance, which calls the controller's constructor with
 * the same eleven arguments in the same order.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;
import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.di.api.PlayerOutputApi;
import ru.telvolin.books.player.service.player.AudioPlayer;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.FullObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PurchaseEventProvider;
import ru.telvolin.books.player.ui.EndDialogPlayerApi;
import ru.telvolin.books.player.utils.PlayerCoroutineScope;

/**
 * Implements Dagger's Factory for ReadServiceController and holds no state besides its final
 * provider fields.
 */
public final class ReadServiceController_Factory implements Factory<ReadServiceController> {
  private final Provider<AudioDataObserveProvider> audioDataObserveProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  private final Provider<FullObserveProvider> fullObserveProvider;

  /**
   * Supplies the ContentReadService passed fourth; it is the only dependency here imported from
   * outside the player packages.
   */
  private final Provider<ContentReadService> contentReadServiceProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<PlayerAnalyticsApi> analyticsApiProvider;

  private final Provider<EndDialogPlayerApi> endDialogPlayerApiProvider;

  private final Provider<PlayerInputApi> inputApiProvider;

  private final Provider<PlayerOutputApi> outputApiProvider;

  private final Provider<PurchaseEventProvider> purchaseEventProvider;

  /**
   * Supplies the PlayerCoroutineScope passed last, under the parameter name scope in newInstance;
   * whether controllers share one scope depends on how this provider is bound.
   */
  private final Provider<PlayerCoroutineScope> scopeProvider;

  /**
   * Stores the eleven providers unchecked and without calling them, so dependency resolution and
   * any NullPointerException from a null provider both happen later, in get.
   */
  public ReadServiceController_Factory(Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<ContentReadService> contentReadServiceProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<EndDialogPlayerApi> endDialogPlayerApiProvider,
      Provider<PlayerInputApi> inputApiProvider, Provider<PlayerOutputApi> outputApiProvider,
      Provider<PurchaseEventProvider> purchaseEventProvider,
      Provider<PlayerCoroutineScope> scopeProvider) {
    this.audioDataObserveProvider = audioDataObserveProvider;
    this.loginObserveProvider = loginObserveProvider;
    this.fullObserveProvider = fullObserveProvider;
    this.contentReadServiceProvider = contentReadServiceProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.endDialogPlayerApiProvider = endDialogPlayerApiProvider;
    this.inputApiProvider = inputApiProvider;
    this.outputApiProvider = outputApiProvider;
    this.purchaseEventProvider = purchaseEventProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ReadServiceController get() {
    // Each call resolves all eleven providers afresh and returns a new controller; evaluation is
    // left to right, so an exception from, for example, contentReadServiceProvider leaves the
    // seven providers after it unasked.
    return newInstance(audioDataObserveProvider.get(), loginObserveProvider.get(), fullObserveProvider.get(), contentReadServiceProvider.get(), audioPlayerProvider.get(), analyticsApiProvider.get(), endDialogPlayerApiProvider.get(), inputApiProvider.get(), outputApiProvider.get(), purchaseEventProvider.get(), scopeProvider.get());
  }

  /**
   * Static equivalent of the constructor; its parameter order must stay identical to the
   * constructor's.
   */
  public static ReadServiceController_Factory create(
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<ContentReadService> contentReadServiceProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<EndDialogPlayerApi> endDialogPlayerApiProvider,
      Provider<PlayerInputApi> inputApiProvider, Provider<PlayerOutputApi> outputApiProvider,
      Provider<PurchaseEventProvider> purchaseEventProvider,
      Provider<PlayerCoroutineScope> scopeProvider) {
    return new ReadServiceController_Factory(audioDataObserveProvider, loginObserveProvider, fullObserveProvider, contentReadServiceProvider, audioPlayerProvider, analyticsApiProvider, endDialogPlayerApiProvider, inputApiProvider, outputApiProvider, purchaseEventProvider, scopeProvider);
  }

  /**
   * Takes resolved values rather than providers, giving one construction path for both get and
   * direct callers.
   */
  public static ReadServiceController newInstance(
      AudioDataObserveProvider audioDataObserveProvider, LoginObserveProvider loginObserveProvider,
      FullObserveProvider fullObserveProvider, ContentReadService contentReadService,
      AudioPlayer audioPlayer, PlayerAnalyticsApi analyticsApi,
      EndDialogPlayerApi endDialogPlayerApi, PlayerInputApi inputApi, PlayerOutputApi outputApi,
      PurchaseEventProvider purchaseEventProvider, PlayerCoroutineScope scope) {
    // Positional call into the controller constructor, with audioDataObserveProvider first through
    // scope eleventh, so adding a dependency means updating this line, get, create and the
    // constructor in the same order.
    return new ReadServiceController(audioDataObserveProvider, loginObserveProvider, fullObserveProvider, contentReadService, audioPlayer, analyticsApi, endDialogPlayerApi, inputApi, outputApi, purchaseEventProvider, scope);
  }
}
