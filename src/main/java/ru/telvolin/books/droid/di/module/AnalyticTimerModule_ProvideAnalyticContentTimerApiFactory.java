/*
 * Supplies AnalyticsContentTimerApi by resolving nine dependencies from their providers and
 * passing them to AnalyticTimerModule.provideAnalyticContentTimerApi. These are the content access
 * manager, the reader, player and AppsFlyer event sources, the audio, EPUB and PDF position
 * proxies, the offline content proxy and the player download manager. The constructor or create
 * stores the module and all nine providers without resolving any of them, and each get call
 * resolves them all and delegates to the static provideAnalyticContentTimerApi, which rejects a
 * null result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.core.manager.timer.api.AnalyticsContentTimerApi;
import ru.telvolin.books.droid.source.proxy.AudioPositionProxy;
import ru.telvolin.books.droid.source.proxy.EpubPositionProxy;
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy;
import ru.telvolin.books.droid.source.proxy.PdfPositionProxy;
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.player.PlayerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents;
import ru.telvolin.books.player.service.PlayerDownloadManager;

public final class AnalyticTimerModule_ProvideAnalyticContentTimerApiFactory implements Factory<AnalyticsContentTimerApi> {
  /**
   * The module whose provideAnalyticContentTimerApi builds the timer; it is held by reference and
   * shared by all get calls.
   */
  private final AnalyticTimerModule module;

  private final Provider<ContentAccessManager> contentAccessManagerProvider;

  private final Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider;

  private final Provider<PlayerAnalyticEvents> playerAnalyticEventsProvider;

  private final Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider;

  /**
   * The audio, EPUB and PDF position proxies come in as three separate providers, and each one is
   * resolved on every get call, even when only one kind of content is in use.
   */
  private final Provider<AudioPositionProxy> audioPositionProxyProvider;

  private final Provider<EpubPositionProxy> epubPositionProxyProvider;

  private final Provider<PdfPositionProxy> pdfPositionProxyProvider;

  private final Provider<OfflineContentProxy> offlineContentProxyProvider;

  private final Provider<PlayerDownloadManager> playerDownloadManagerProvider;

  /**
   * Parameter order has to match the order expected by create and by the static method; the nine
   * providers are all distinct types, so the compiler catches a swap.
   */
  public AnalyticTimerModule_ProvideAnalyticContentTimerApiFactory(AnalyticTimerModule module,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider,
      Provider<PlayerAnalyticEvents> playerAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider,
      Provider<AudioPositionProxy> audioPositionProxyProvider,
      Provider<EpubPositionProxy> epubPositionProxyProvider,
      Provider<PdfPositionProxy> pdfPositionProxyProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider) {
    this.module = module;
    this.contentAccessManagerProvider = contentAccessManagerProvider;
    this.readerAnalyticEventsProvider = readerAnalyticEventsProvider;
    this.playerAnalyticEventsProvider = playerAnalyticEventsProvider;
    this.appsFlyerAnalyticEventsProvider = appsFlyerAnalyticEventsProvider;
    this.audioPositionProxyProvider = audioPositionProxyProvider;
    this.epubPositionProxyProvider = epubPositionProxyProvider;
    this.pdfPositionProxyProvider = pdfPositionProxyProvider;
    this.offlineContentProxyProvider = offlineContentProxyProvider;
    this.playerDownloadManagerProvider = playerDownloadManagerProvider;
  }

  @Override
  public AnalyticsContentTimerApi get() {
    // All nine providers are called in argument order, from contentAccessManager through
    // playerDownloadManager, before the module method runs. If, say, the fifth provider,
    // audioPositionProxyProvider, throws, then the first four have already been resolved and the
    // module method is never reached. This class caches nothing, so every call builds the timer
    // again from whatever the providers return at that moment.
    return provideAnalyticContentTimerApi(module, contentAccessManagerProvider.get(), readerAnalyticEventsProvider.get(), playerAnalyticEventsProvider.get(), appsFlyerAnalyticEventsProvider.get(), audioPositionProxyProvider.get(), epubPositionProxyProvider.get(), pdfPositionProxyProvider.get(), offlineContentProxyProvider.get(), playerDownloadManagerProvider.get());
  }

  public static AnalyticTimerModule_ProvideAnalyticContentTimerApiFactory create(
      AnalyticTimerModule module, Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider,
      Provider<PlayerAnalyticEvents> playerAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider,
      Provider<AudioPositionProxy> audioPositionProxyProvider,
      Provider<EpubPositionProxy> epubPositionProxyProvider,
      Provider<PdfPositionProxy> pdfPositionProxyProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider) {
    // Only stores the references; no provider is called until get runs.
    return new AnalyticTimerModule_ProvideAnalyticContentTimerApiFactory(module, contentAccessManagerProvider, readerAnalyticEventsProvider, playerAnalyticEventsProvider, appsFlyerAnalyticEventsProvider, audioPositionProxyProvider, epubPositionProxyProvider, pdfPositionProxyProvider, offlineContentProxyProvider, playerDownloadManagerProvider);
  }

  /**
   * Lets callers that already hold all nine dependencies build the timer directly. The arguments
   * are forwarded in the same order, and checkNotNullFromProvides throws a NullPointerException if
   * the module returns null.
   */
  public static AnalyticsContentTimerApi provideAnalyticContentTimerApi(AnalyticTimerModule instance,
      ContentAccessManager contentAccessManager, ReaderAnalyticEvents readerAnalyticEvents,
      PlayerAnalyticEvents playerAnalyticEvents, AppsFlyerAnalyticEvents appsFlyerAnalyticEvents,
      AudioPositionProxy audioPositionProxy, EpubPositionProxy epubPositionProxy,
      PdfPositionProxy pdfPositionProxy, OfflineContentProxy offlineContentProxy,
      PlayerDownloadManager playerDownloadManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticContentTimerApi(contentAccessManager, readerAnalyticEvents, playerAnalyticEvents, appsFlyerAnalyticEvents, audioPositionProxy, epubPositionProxy, pdfPositionProxy, offlineContentProxy, playerDownloadManager));
  }
}
