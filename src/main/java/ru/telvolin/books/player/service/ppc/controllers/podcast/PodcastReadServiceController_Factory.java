/*
 * Builds PodcastReadServiceController objects for Dagger from eleven dependency providers.
 * create() stores the providers in a new factory without resolving any of them. Each get() call
 * then asks every provider for a value, in the fixed field order, and passes the results to
 * newInstance. newInstance calls the controller constructor directly. The parameter order is the
 * same across the constructor, create, get and newInstance, and it must match the controller
 * constructor. All eleven types differ, so any mismatch fails to compile rather than silently
 * swapping arguments.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast;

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

public final class PodcastReadServiceController_Factory implements Factory<PodcastReadServiceController> {
  /**
   * The fields hold providers, not values, so nothing is looked up until get() runs. Each field is
   * read exactly once per get() call.
   */
  private final Provider<AudioDataObserveProvider> audioDataObserveProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  private final Provider<FullObserveProvider> fullObserveProvider;

  private final Provider<ContentReadService> contentReadServiceProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<PlayerAnalyticsApi> analyticsApiProvider;

  private final Provider<EndDialogPlayerApi> endDialogPlayerApiProvider;

  private final Provider<PlayerInputApi> inputApiProvider;

  private final Provider<PlayerOutputApi> outputApiProvider;

  private final Provider<PurchaseEventProvider> purchaseEventProvider;

  private final Provider<PlayerCoroutineScope> scopeProvider;

  /**
   * Only assigns the fields and checks nothing. A null provider is accepted here and surfaces as a
   * NullPointerException on the first get().
   */
  public PodcastReadServiceController_Factory(
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<ContentReadService> contentReadServiceProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<EndDialogPlayerApi> endDialogPlayerApiProvider,
      Provider<PlayerInputApi> inputApiProvider,
      Provider<PlayerOutputApi> outputApiProvider,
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
  public PodcastReadServiceController get() {
    // Every call resolves all eleven providers anew. With unscoped providers, two get() calls give
    // two controllers that share none of these dependencies. With providers that return the same
    // object, the controllers share it.
    return newInstance(audioDataObserveProvider.get(), loginObserveProvider.get(), fullObserveProvider.get(), contentReadServiceProvider.get(), audioPlayerProvider.get(), analyticsApiProvider.get(), endDialogPlayerApiProvider.get(), inputApiProvider.get(), outputApiProvider.get(), purchaseEventProvider.get(), scopeProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the no-argument factories in this package, which
   * hand out one shared instance.
   */
  public static PodcastReadServiceController_Factory create(
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<ContentReadService> contentReadServiceProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<EndDialogPlayerApi> endDialogPlayerApiProvider,
      Provider<PlayerInputApi> inputApiProvider,
      Provider<PlayerOutputApi> outputApiProvider,
      Provider<PurchaseEventProvider> purchaseEventProvider,
      Provider<PlayerCoroutineScope> scopeProvider) {
    return new PodcastReadServiceController_Factory(audioDataObserveProvider, loginObserveProvider, fullObserveProvider, contentReadServiceProvider, audioPlayerProvider, analyticsApiProvider, endDialogPlayerApiProvider, inputApiProvider, outputApiProvider, purchaseEventProvider, scopeProvider);
  }

  /**
   * Takes ready-made dependencies instead of providers and builds a new controller on each call,
   * with no caching.
   */
  public static PodcastReadServiceController newInstance(
      AudioDataObserveProvider audioDataObserveProvider,
      LoginObserveProvider loginObserveProvider, FullObserveProvider fullObserveProvider,
      ContentReadService contentReadService, AudioPlayer audioPlayer,
      PlayerAnalyticsApi analyticsApi, EndDialogPlayerApi endDialogPlayerApi,
      PlayerInputApi inputApi, PlayerOutputApi outputApi, PurchaseEventProvider purchaseEventProvider,
      PlayerCoroutineScope scope) {
    return new PodcastReadServiceController(audioDataObserveProvider, loginObserveProvider, fullObserveProvider, contentReadService, audioPlayer, analyticsApi, endDialogPlayerApi, inputApi, outputApi, purchaseEventProvider, scope);
  }
}
