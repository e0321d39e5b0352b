/*
 * Assembles LinksController from fifteen providers. They cover the download manager; the observe
 * and event sources for audio data, full data, links, chapters, player info, player and download
 * commands, errors, the current book and service commands; the input and analytics APIs; and a
 * player coroutine scope. get() resolves all fifteen in field order and passes them to
 * newInstance, which forwards them to the controller constructor, and create mirrors the
 * constructor for static use. The factory holds nothing but these provider references.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;
import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.service.PlayerDownloadManager;
import ru.telvolin.books.player.service.ppc.producers.ChaptersEventProducer;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.CurrentBookEventProvider;
import ru.telvolin.books.player.service.ppc.providers.DownloadCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.ErrorEventProvider;
import ru.telvolin.books.player.service.ppc.providers.FullObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LinksEventProvider;
import ru.telvolin.books.player.service.ppc.providers.LinksObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandEventProvider;
import ru.telvolin.books.player.utils.PlayerCoroutineScope;

public final class LinksController_Factory implements Factory<LinksController> {
  /**
   * Field order, constructor parameter order, the argument order in get(), create and newInstance,
   * and the controller constructor's parameter order all have to agree. Adding or removing a
   * dependency means editing all of these places in step.
   */
  private final Provider<PlayerDownloadManager> playerDownloadManagerProvider;

  private final Provider<AudioDataObserveProvider> audioDataObserveProvider;

  private final Provider<FullObserveProvider> fullObserveProvider;

  private final Provider<LinksObserveProvider> linksObserveProvider;

  private final Provider<LinksEventProvider> linksEventProvider;

  /**
   * ChaptersEventProducer is a producer type among the surrounding providers. The field name adds
   * Provider to mark the javax.inject wrapper around it.
   */
  private final Provider<ChaptersEventProducer> chaptersEventProducerProvider;

  private final Provider<PlayerInfoObserveProvider> playerInfoObserveProvider;

  private final Provider<PlayerCommandEventProvider> playerCommandEventProvider;

  private final Provider<DownloadCommandEventProvider> downloadCommandEventProvider;

  private final Provider<PlayerInputApi> inputApiProvider;

  /**
   * Supplies the PlayerCoroutineScope handed to the controller. Which scope instance arrives
   * depends on how the provider is bound, not on this factory.
   */
  private final Provider<PlayerCoroutineScope> playerScopeProvider;

  /**
   * Stored as analyticsApiProvider, though the matching newInstance parameter is named
   * playerAnalyticsApi.
   */
  private final Provider<PlayerAnalyticsApi> analyticsApiProvider;

  private final Provider<ErrorEventProvider> errorEventProvider;

  private final Provider<CurrentBookEventProvider> currentBookEventProvider;

  /**
   * This last provider is also the last argument everywhere it is passed, matching the final slot
   * of the LinksController constructor.
   */
  private final Provider<PlayerServiceCommandEventProvider> playerServiceCommandEventProvider;

  public LinksController_Factory(Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<LinksObserveProvider> linksObserveProvider,
      Provider<LinksEventProvider> linksEventProvider,
      Provider<ChaptersEventProducer> chaptersEventProducerProvider,
      Provider<PlayerInfoObserveProvider> playerInfoObserveProvider,
      Provider<PlayerCommandEventProvider> playerCommandEventProvider,
      Provider<DownloadCommandEventProvider> downloadCommandEventProvider,
      Provider<PlayerInputApi> inputApiProvider, Provider<PlayerCoroutineScope> playerScopeProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<ErrorEventProvider> errorEventProvider,
      Provider<CurrentBookEventProvider> currentBookEventProvider,
      Provider<PlayerServiceCommandEventProvider> playerServiceCommandEventProvider) {
    // The constructor does no validation. A null provider surfaces as a NullPointerException from
    // get(), not here.
    this.playerDownloadManagerProvider = playerDownloadManagerProvider;
    this.audioDataObserveProvider = audioDataObserveProvider;
    this.fullObserveProvider = fullObserveProvider;
    this.linksObserveProvider = linksObserveProvider;
    this.linksEventProvider = linksEventProvider;
    this.chaptersEventProducerProvider = chaptersEventProducerProvider;
    this.playerInfoObserveProvider = playerInfoObserveProvider;
    this.playerCommandEventProvider = playerCommandEventProvider;
    this.downloadCommandEventProvider = downloadCommandEventProvider;
    this.inputApiProvider = inputApiProvider;
    this.playerScopeProvider = playerScopeProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.errorEventProvider = errorEventProvider;
    this.currentBookEventProvider = currentBookEventProvider;
    this.playerServiceCommandEventProvider = playerServiceCommandEventProvider;
  }

  @Override
  public LinksController get() {
    // Each call resolves every provider once, in the listed order, and returns a new
    // LinksController. If any provider's get() throws, the providers after it are not called and
    // no controller is built.
    return newInstance(playerDownloadManagerProvider.get(), audioDataObserveProvider.get(), fullObserveProvider.get(), linksObserveProvider.get(), linksEventProvider.get(), chaptersEventProducerProvider.get(), playerInfoObserveProvider.get(), playerCommandEventProvider.get(), downloadCommandEventProvider.get(), inputApiProvider.get(), playerScopeProvider.get(), analyticsApiProvider.get(), errorEventProvider.get(), currentBookEventProvider.get(), playerServiceCommandEventProvider.get());
  }

  /**
   * Static counterpart to the constructor. It takes the same fifteen providers in the same order.
   */
  public static LinksController_Factory create(
      Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<LinksObserveProvider> linksObserveProvider,
      Provider<LinksEventProvider> linksEventProvider,
      Provider<ChaptersEventProducer> chaptersEventProducerProvider,
      Provider<PlayerInfoObserveProvider> playerInfoObserveProvider,
      Provider<PlayerCommandEventProvider> playerCommandEventProvider,
      Provider<DownloadCommandEventProvider> downloadCommandEventProvider,
      Provider<PlayerInputApi> inputApiProvider, Provider<PlayerCoroutineScope> playerScopeProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<ErrorEventProvider> errorEventProvider,
      Provider<CurrentBookEventProvider> currentBookEventProvider,
      Provider<PlayerServiceCommandEventProvider> playerServiceCommandEventProvider) {
    return new LinksController_Factory(playerDownloadManagerProvider, audioDataObserveProvider, fullObserveProvider, linksObserveProvider, linksEventProvider, chaptersEventProducerProvider, playerInfoObserveProvider, playerCommandEventProvider, downloadCommandEventProvider, inputApiProvider, playerScopeProvider, analyticsApiProvider, errorEventProvider, currentBookEventProvider, playerServiceCommandEventProvider);
  }

  /**
   * Builds the controller directly from objects that are already resolved, bypassing the
   * providers, for callers that already hold the instances.
   */
  public static LinksController newInstance(PlayerDownloadManager playerDownloadManager,
      AudioDataObserveProvider audioDataObserveProvider, FullObserveProvider fullObserveProvider,
      LinksObserveProvider linksObserveProvider, LinksEventProvider linksEventProvider,
      ChaptersEventProducer chaptersEventProducer, PlayerInfoObserveProvider playerInfoObserveProvider,
      PlayerCommandEventProvider playerCommandEventProvider,
      DownloadCommandEventProvider downloadCommandEventProvider, PlayerInputApi inputApi,
      PlayerCoroutineScope playerScope, PlayerAnalyticsApi playerAnalyticsApi,
      ErrorEventProvider errorEventProvider, CurrentBookEventProvider currentBookEventProvider,
      PlayerServiceCommandEventProvider playerServiceCommandEventProvider) {
    // Arguments are matched purely by position. A reordering in the LinksController constructor
    // must therefore be mirrored here and in get().
    return new LinksController(playerDownloadManager, audioDataObserveProvider, fullObserveProvider, linksObserveProvider, linksEventProvider, chaptersEventProducer, playerInfoObserveProvider, playerCommandEventProvider, downloadCommandEventProvider, inputApi, playerScope, playerAnalyticsApi, errorEventProvider, currentBookEventProvider, playerServiceCommandEventProvider);
  }
}
