/*
 * Builds DownloadController objects, whose constructor is the widest among these factories at
 * thirteen dependencies, by keeping a Provider for each and resolving them all in get(). create()
 * or the constructor stores the Providers, get() calls each one once in declaration order, and
 * newInstance() passes the values to the DownloadController constructor. The dependencies span the
 * content entry, the download service API, several event and observe providers, two analytics
 * types and a ComposeClew. The factory holds no controller, so each get() returns a new one.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi;
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi;
import ru.telvolin.books.reader.di.api.DownloadServiceApi;
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsActionProvider;
import ru.telvolin.books.reader.service.ppc.providers.CurrentReadingBookEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.FileEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.FullObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReadServiceEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.StartPageCountEventProvider;

public final class DownloadController_Factory implements Factory<DownloadController> {
  private final Provider<MediaContentWithAuthors> contentProvider;

  /**
   * Yields a DownloadServiceApi itself, not another provider type; the field name just drops
   * "Api".
   */
  private final Provider<DownloadServiceApi> downloadServiceProvider;

  /**
   * fullProvider here, and readerStateProvider below, supply FullObserveProvider and
   * ReaderStateEventProvider under shortened names; they become the third and fifth constructor
   * arguments.
   */
  private final Provider<FullObserveProvider> fullProvider;

  private final Provider<FileEventProvider> fileEventProvider;

  private final Provider<ReaderStateEventProvider> readerStateProvider;

  private final Provider<CurrentReadingBookEventProvider> currentReadingBookEventProvider;

  private final Provider<ComicsReaderInputApi> inputApiProvider;

  private final Provider<ReadServiceEventProvider> readServiceEventProvider;

  private final Provider<StartPageCountEventProvider> startPageCountEventProvider;

  /**
   * Supplies the ComposeClew passed tenth.
   */
  private final Provider<ComposeClew> clewProvider;

  private final Provider<AppAnalyticsActionProvider> appAnalyticsActionProvider;

  private final Provider<PositionEventProvider> positionEventProvider;

  /**
   * Supplies the ComicsReaderAnalyticsApi as the last argument, separate from the
   * AppAnalyticsActionProvider passed eleventh.
   */
  private final Provider<ComicsReaderAnalyticsApi> analyticsApiProvider;

  /**
   * Only assigns the thirteen Providers; no dependency is resolved until get().
   */
  public DownloadController_Factory(Provider<MediaContentWithAuthors> contentProvider,
      Provider<DownloadServiceApi> downloadServiceProvider,
      Provider<FullObserveProvider> fullProvider, Provider<FileEventProvider> fileEventProvider,
      Provider<ReaderStateEventProvider> readerStateProvider,
      Provider<CurrentReadingBookEventProvider> currentReadingBookEventProvider,
      Provider<ComicsReaderInputApi> inputApiProvider,
      Provider<ReadServiceEventProvider> readServiceEventProvider,
      Provider<StartPageCountEventProvider> startPageCountEventProvider,
      Provider<ComposeClew> clewProvider,
      Provider<AppAnalyticsActionProvider> appAnalyticsActionProvider,
      Provider<PositionEventProvider> positionEventProvider,
      Provider<ComicsReaderAnalyticsApi> analyticsApiProvider) {
    this.contentProvider = contentProvider;
    this.downloadServiceProvider = downloadServiceProvider;
    this.fullProvider = fullProvider;
    this.fileEventProvider = fileEventProvider;
    this.readerStateProvider = readerStateProvider;
    this.currentReadingBookEventProvider = currentReadingBookEventProvider;
    this.inputApiProvider = inputApiProvider;
    this.readServiceEventProvider = readServiceEventProvider;
    this.startPageCountEventProvider = startPageCountEventProvider;
    this.clewProvider = clewProvider;
    this.appAnalyticsActionProvider = appAnalyticsActionProvider;
    this.positionEventProvider = positionEventProvider;
    this.analyticsApiProvider = analyticsApiProvider;
  }

  /**
   * Makes thirteen Provider calls per controller, contentProvider first and analyticsApiProvider
   * last. If one throws, the later Providers are not called and no controller is built. For
   * example, three get() calls mean each Provider is asked three times.
   */
  @Override
  public DownloadController get() {
    return newInstance(contentProvider.get(), downloadServiceProvider.get(), fullProvider.get(), fileEventProvider.get(), readerStateProvider.get(), currentReadingBookEventProvider.get(), inputApiProvider.get(), readServiceEventProvider.get(), startPageCountEventProvider.get(), clewProvider.get(), appAnalyticsActionProvider.get(), positionEventProvider.get(), analyticsApiProvider.get());
  }

  /**
   * Static wrapper that passes the thirteen Providers unchanged to the constructor.
   */
  public static DownloadController_Factory create(
      javax.inject.Provider<MediaContentWithAuthors> contentProvider,
      javax.inject.Provider<DownloadServiceApi> downloadServiceProvider,
      javax.inject.Provider<FullObserveProvider> fullProvider,
      javax.inject.Provider<FileEventProvider> fileEventProvider,
      javax.inject.Provider<ReaderStateEventProvider> readerStateProvider,
      javax.inject.Provider<CurrentReadingBookEventProvider> currentReadingBookEventProvider,
      javax.inject.Provider<ComicsReaderInputApi> inputApiProvider,
      javax.inject.Provider<ReadServiceEventProvider> readServiceEventProvider,
      javax.inject.Provider<StartPageCountEventProvider> startPageCountEventProvider,
      javax.inject.Provider<ComposeClew> clewProvider,
      javax.inject.Provider<AppAnalyticsActionProvider> appAnalyticsActionProvider,
      javax.inject.Provider<PositionEventProvider> positionEventProvider,
      javax.inject.Provider<ComicsReaderAnalyticsApi> analyticsApiProvider) {
    return new DownloadController_Factory(contentProvider, downloadServiceProvider, fullProvider, fileEventProvider, readerStateProvider, currentReadingBookEventProvider, inputApiProvider, readServiceEventProvider, startPageCountEventProvider, clewProvider, appAnalyticsActionProvider, positionEventProvider, analyticsApiProvider);
  }

  /**
   * Builds the controller directly from resolved dependencies. Since all thirteen types differ,
   * wrong argument order fails to compile. A new DownloadController constructor parameter needs a
   * matching field, constructor parameter, create() parameter and argument here.
   */
  public static DownloadController newInstance(MediaContentWithAuthors content,
      DownloadServiceApi downloadService, FullObserveProvider fullProvider,
      FileEventProvider fileEventProvider, ReaderStateEventProvider readerStateProvider,
      CurrentReadingBookEventProvider currentReadingBookEventProvider, ComicsReaderInputApi inputApi,
      ReadServiceEventProvider readServiceEventProvider,
      StartPageCountEventProvider startPageCountEventProvider, ComposeClew clew,
      AppAnalyticsActionProvider appAnalyticsActionProvider,
      PositionEventProvider positionEventProvider, ComicsReaderAnalyticsApi analyticsApi) {
    return new DownloadController(content, downloadService, fullProvider, fileEventProvider, readerStateProvider, currentReadingBookEventProvider, inputApi, readServiceEventProvider, startPageCountEventProvider, clew, appAnalyticsActionProvider, positionEventProvider, analyticsApi);
  }
}
