/*
 * Supplies PodcastEpisodeListController instances to Dagger; this is the widest of these
 * factories, with eighteen dependencies. They are network-exception and coroutine types, and
 * observe providers for audio data, player info and the next podcast page. There are event
 * providers for errors, the current book, player-service commands, the episode list, the actions
 * sheet, audio data and download commands. The rest are a chapters event producer, the input and
 * analytics APIs, the download manager and a ContentReadService. The constructor or create stores
 * one Provider per dependency, and get resolves all eighteen and passes them to newInstance, which
 * calls the controller constructor.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;
import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.service.PlayerDownloadManager;
import ru.telvolin.books.player.service.ppc.producers.ChaptersEventProducer;
import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.AudioDataEventProvider;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.CurrentBookEventProvider;
import ru.telvolin.books.player.service.ppc.providers.DownloadCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.ErrorEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PodcastEpisodeListEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PodcastNextPageObserveProvider;
import ru.telvolin.books.player.utils.PlayerCoroutineScope;

public final class PodcastEpisodeListController_Factory implements Factory<PodcastEpisodeListController> {
  /**
   * Fields mirror the controller constructor's parameters one for one. The same order is repeated
   * in the constructor, create, get and newInstance, so adding or removing a dependency means
   * editing all five lists in step.
   */
  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  /**
   * The dispatcher is a kotlinx.coroutines CoroutineDispatcher obtained through a plain Provider
   * like any other dependency. Which dispatcher arrives depends solely on the binding that feeds
   * this provider.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AudioDataObserveProvider> audioDataObserveProvider;

  private final Provider<ChaptersEventProducer> chaptersEventProducerProvider;

  private final Provider<PlayerInfoObserveProvider> playerInfoObserveProvider;

  private final Provider<PlayerInputApi> inputApiProvider;

  /**
   * The coroutine scope is a PlayerCoroutineScope, a dependency separate from the dispatcher. Both
   * are handed to the controller unchanged, and the scope's parameter in newInstance is named
   * scope.
   */
  private final Provider<PlayerCoroutineScope> playerScopeProvider;

  private final Provider<PlayerAnalyticsApi> analyticsApiProvider;

  private final Provider<ErrorEventProvider> errorEventProvider;

  private final Provider<CurrentBookEventProvider> currentBookEventProvider;

  private final Provider<PlayerServiceCommandEventProvider> playerServiceCommandEventProvider;

  private final Provider<PodcastEpisodeListEventProvider> podcastEpisodeListEventProvider;

  private final Provider<ActionsSheetStateEventProvider> actionsSheetStateEventProvider;

  private final Provider<PlayerDownloadManager> playerDownloadManagerProvider;

  private final Provider<ContentReadService> contentReadServiceProvider;

  /**
   * The next-page dependency arrives here as an observe provider.
   * PodcastPlayerCommandController_Factory in this package takes the matching
   * PodcastNextPageEventProvider instead.
   */
  private final Provider<PodcastNextPageObserveProvider> podcastNextPageObserveProvider;

  private final Provider<AudioDataEventProvider> audioDataEventProvider;

  private final Provider<DownloadCommandEventProvider> downloadCommandEventProvider;

  /**
   * All eighteen parameters are assigned to final fields without checks or resolution, so building
   * the factory never touches the dependencies themselves. They are first requested when get runs.
   */
  public PodcastEpisodeListController_Factory(Provider<NetworkExceptionProvider> networkExceptionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<ChaptersEventProducer> chaptersEventProducerProvider,
      Provider<PlayerInfoObserveProvider> playerInfoObserveProvider,
      Provider<PlayerInputApi> inputApiProvider, Provider<PlayerCoroutineScope> playerScopeProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<ErrorEventProvider> errorEventProvider,
      Provider<CurrentBookEventProvider> currentBookEventProvider,
      Provider<PlayerServiceCommandEventProvider> playerServiceCommandEventProvider,
      Provider<PodcastEpisodeListEventProvider> podcastEpisodeListEventProvider,
      Provider<ActionsSheetStateEventProvider> actionsSheetStateEventProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<ContentReadService> contentReadServiceProvider,
      Provider<PodcastNextPageObserveProvider> podcastNextPageObserveProvider,
      Provider<AudioDataEventProvider> audioDataEventProvider,
      Provider<DownloadCommandEventProvider> downloadCommandEventProvider) {
    this.networkExceptionProvider = networkExceptionProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.audioDataObserveProvider = audioDataObserveProvider;
    this.chaptersEventProducerProvider = chaptersEventProducerProvider;
    this.playerInfoObserveProvider = playerInfoObserveProvider;
    this.inputApiProvider = inputApiProvider;
    this.playerScopeProvider = playerScopeProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.errorEventProvider = errorEventProvider;
    this.currentBookEventProvider = currentBookEventProvider;
    this.playerServiceCommandEventProvider = playerServiceCommandEventProvider;
    this.podcastEpisodeListEventProvider = podcastEpisodeListEventProvider;
    this.actionsSheetStateEventProvider = actionsSheetStateEventProvider;
    this.playerDownloadManagerProvider = playerDownloadManagerProvider;
    this.contentReadServiceProvider = contentReadServiceProvider;
    this.podcastNextPageObserveProvider = podcastNextPageObserveProvider;
    this.audioDataEventProvider = audioDataEventProvider;
    this.downloadCommandEventProvider = downloadCommandEventProvider;
  }

  @Override
  public PodcastEpisodeListController get() {
    // Each call resolves the eighteen providers left to right, from the network-exception provider
    // through the download-command provider, and builds a new controller from them. Nothing is
    // cached here, so two calls give two controllers, which share dependencies only where a
    // provider returns the same object. If a provider throws, later ones are not asked and the
    // exception reaches the caller.
    return newInstance(networkExceptionProvider.get(), dispatcherProvider.get(), audioDataObserveProvider.get(), chaptersEventProducerProvider.get(), playerInfoObserveProvider.get(), inputApiProvider.get(), playerScopeProvider.get(), analyticsApiProvider.get(), errorEventProvider.get(), currentBookEventProvider.get(), playerServiceCommandEventProvider.get(), podcastEpisodeListEventProvider.get(), actionsSheetStateEventProvider.get(), playerDownloadManagerProvider.get(), contentReadServiceProvider.get(), podcastNextPageObserveProvider.get(), audioDataEventProvider.get(), downloadCommandEventProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eighteen providers in the same order;
   * it only wraps them in a new factory.
   */
  public static PodcastEpisodeListController_Factory create(
      Provider<NetworkExceptionProvider> networkExceptionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<ChaptersEventProducer> chaptersEventProducerProvider,
      Provider<PlayerInfoObserveProvider> playerInfoObserveProvider,
      Provider<PlayerInputApi> inputApiProvider, Provider<PlayerCoroutineScope> playerScopeProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<ErrorEventProvider> errorEventProvider,
      Provider<CurrentBookEventProvider> currentBookEventProvider,
      Provider<PlayerServiceCommandEventProvider> playerServiceCommandEventProvider,
      Provider<PodcastEpisodeListEventProvider> podcastEpisodeListEventProvider,
      Provider<ActionsSheetStateEventProvider> actionsSheetStateEventProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<ContentReadService> contentReadServiceProvider,
      Provider<PodcastNextPageObserveProvider> podcastNextPageObserveProvider,
      Provider<AudioDataEventProvider> audioDataEventProvider,
      Provider<DownloadCommandEventProvider> downloadCommandEventProvider) {
    return new PodcastEpisodeListController_Factory(networkExceptionProvider, dispatcherProvider, audioDataObserveProvider, chaptersEventProducerProvider, playerInfoObserveProvider, inputApiProvider, playerScopeProvider, analyticsApiProvider, errorEventProvider, currentBookEventProvider, playerServiceCommandEventProvider, podcastEpisodeListEventProvider, actionsSheetStateEventProvider, playerDownloadManagerProvider, contentReadServiceProvider, podcastNextPageObserveProvider, audioDataEventProvider, downloadCommandEventProvider);
  }

  /**
   * Builds a controller from already-resolved objects, without Provider wrappers, for callers that
   * hold the dependencies directly. Some parameter names differ from the factory fields:
   * dispatcherProvider becomes dispatcher and playerScopeProvider becomes scope. Values are
   * matched by position, not by name.
   */
  public static PodcastEpisodeListController newInstance(
      NetworkExceptionProvider networkExceptionProvider, CoroutineDispatcher dispatcher,
      AudioDataObserveProvider audioDataObserveProvider,
      ChaptersEventProducer chaptersEventProducer,
      PlayerInfoObserveProvider playerInfoObserveProvider, PlayerInputApi inputApi,
      PlayerCoroutineScope scope, PlayerAnalyticsApi analyticsApi,
      ErrorEventProvider errorEventProvider, CurrentBookEventProvider currentBookEventProvider,
      PlayerServiceCommandEventProvider playerServiceCommandEventProvider,
      PodcastEpisodeListEventProvider podcastEpisodeListEventProvider,
      ActionsSheetStateEventProvider actionsSheetStateEventProvider,
      PlayerDownloadManager playerDownloadManager, ContentReadService contentReadService,
      PodcastNextPageObserveProvider podcastNextPageObserveProvider,
      AudioDataEventProvider audioDataEventProvider,
      DownloadCommandEventProvider downloadCommandEventProvider) {
    // The argument list must follow the PodcastEpisodeListController constructor exactly. Every
    // parameter type here is distinct, so misordering two arguments of unrelated types is rejected
    // by the compiler rather than silently miswired.
    return new PodcastEpisodeListController(networkExceptionProvider, dispatcher, audioDataObserveProvider, chaptersEventProducer, playerInfoObserveProvider, inputApi, scope, analyticsApi, errorEventProvider, currentBookEventProvider, playerServiceCommandEventProvider, podcastEpisodeListEventProvider, actionsSheetStateEventProvider, playerDownloadManager, contentReadService, podcastNextPageObserveProvider, audioDataEventProvider, downloadCommandEventProvider);
  }
}
