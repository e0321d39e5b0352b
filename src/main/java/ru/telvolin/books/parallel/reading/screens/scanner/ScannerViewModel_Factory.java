/*
 * Builds ScannerViewModel instances from two per-call values, a text string and a
 * MediaContentWithAuthors, plus six dependencies taken from injected Providers. The constructor,
 * or the static create, only stores the providers. Each get call reads every provider and passes
 * the results, after the two per-call values, to newInstance, which calls the view model
 * constructor. Since providers are read on every get, their scoping decides which dependencies are
 * shared between scanner view models.
 */
package ru.telvolin.books.parallel.reading.screens.scanner;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.entity.pojo.OrientationScreen;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.parallel.reading.di.api.AnalyticsParallelReadingApi;
import ru.telvolin.books.parallel.reading.di.api.InputParallelReadingApi;
import ru.telvolin.books.parallel.reading.di.api.OutputParallelReadingApi;
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState;

public final class ScannerViewModel_Factory {
  private final Provider<ReaderOrientationState> readerStateProvider;

  private final Provider<OrientationScreen> orientationProvider;

  private final Provider<InputParallelReadingApi> inputApiProvider;

  private final Provider<OutputParallelReadingApi> outputApiProvider;

  private final Provider<AnalyticsParallelReadingApi> analyticsApiProvider;

  private final Provider<ComposeClew> clewProvider;

  /**
   * Keeps the providers without calling them, so no dependency is created until the first get.
   */
  public ScannerViewModel_Factory(Provider<ReaderOrientationState> readerStateProvider,
      Provider<OrientationScreen> orientationProvider,
      Provider<InputParallelReadingApi> inputApiProvider,
      Provider<OutputParallelReadingApi> outputApiProvider,
      Provider<AnalyticsParallelReadingApi> analyticsApiProvider,
      Provider<ComposeClew> clewProvider) {
    this.readerStateProvider = readerStateProvider;
    this.orientationProvider = orientationProvider;
    this.inputApiProvider = inputApiProvider;
    this.outputApiProvider = outputApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.clewProvider = clewProvider;
  }

  /**
   * The per-call text and media come first, then the provider values in the order reader state,
   * orientation, input, output, analytics, clew. This order differs from the access factory, where
   * clew comes right after orientation, so parameter lists from one cannot be copied to the other.
   */
  public ScannerViewModel get(String text, MediaContentWithAuthors mediaContent) {
    return newInstance(text, mediaContent, readerStateProvider.get(), orientationProvider.get(), inputApiProvider.get(), outputApiProvider.get(), analyticsApiProvider.get(), clewProvider.get());
  }

  public static ScannerViewModel_Factory create(
      Provider<ReaderOrientationState> readerStateProvider,
      Provider<OrientationScreen> orientationProvider,
      Provider<InputParallelReadingApi> inputApiProvider,
      Provider<OutputParallelReadingApi> outputApiProvider,
      Provider<AnalyticsParallelReadingApi> analyticsApiProvider,
      Provider<ComposeClew> clewProvider) {
    return new ScannerViewModel_Factory(readerStateProvider, orientationProvider, inputApiProvider, outputApiProvider, analyticsApiProvider, clewProvider);
  }

  /**
   * Builds the view model from already-resolved values; get delegates here, and callers holding
   * the values can skip the providers.
   */
  public static ScannerViewModel newInstance(String text, MediaContentWithAuthors mediaContent,
      ReaderOrientationState readerState, OrientationScreen orientation,
      InputParallelReadingApi inputApi, OutputParallelReadingApi outputApi,
      AnalyticsParallelReadingApi analyticsApi, ComposeClew clew) {
    return new ScannerViewModel(text, mediaContent, readerState, orientation, inputApi, outputApi, analyticsApi, clew);
  }
}
