/*
 * Builds AccessInfoViewModel instances by combining one MediaContent given per call with six
 * dependencies taken from injected javax.inject Providers. The constructor, or the static create,
 * only stores the providers. Each get(mediaContent) call then asks every provider for a value and
 * passes them, with the media content, to newInstance, which calls the view model constructor.
 * Because providers are read at get time rather than at construction, each provider's own scoping
 * decides whether view models share a dependency or get a new one.
 */
package ru.telvolin.books.parallel.reading.screens.access;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.entity.pojo.OrientationScreen;
import ru.telvolin.books.entity.pojo.common.MediaContent;
import ru.telvolin.books.parallel.reading.di.api.AnalyticsParallelReadingApi;
import ru.telvolin.books.parallel.reading.di.api.InputParallelReadingApi;
import ru.telvolin.books.parallel.reading.di.api.OutputParallelReadingApi;
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState;

public final class AccessInfoViewModel_Factory {
  private final Provider<ReaderOrientationState> readerStateProvider;

  private final Provider<OrientationScreen> orientationProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<AnalyticsParallelReadingApi> analyticsApiProvider;

  private final Provider<InputParallelReadingApi> inputApiProvider;

  private final Provider<OutputParallelReadingApi> outputApiProvider;

  /**
   * Stores the six providers as given and calls none of them, so building the factory creates no
   * dependency yet.
   */
  public AccessInfoViewModel_Factory(Provider<ReaderOrientationState> readerStateProvider,
      Provider<OrientationScreen> orientationProvider, Provider<ComposeClew> clewProvider,
      Provider<AnalyticsParallelReadingApi> analyticsApiProvider,
      Provider<InputParallelReadingApi> inputApiProvider,
      Provider<OutputParallelReadingApi> outputApiProvider) {
    this.readerStateProvider = readerStateProvider;
    this.orientationProvider = orientationProvider;
    this.clewProvider = clewProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.inputApiProvider = inputApiProvider;
    this.outputApiProvider = outputApiProvider;
  }

  /**
   * The media content is the only per-call argument; the other six are resolved again on every
   * call, in the order newInstance expects: reader state, orientation, clew, analytics, input,
   * output.
   */
  public AccessInfoViewModel get(MediaContent mediaContent) {
    return newInstance(mediaContent, readerStateProvider.get(), orientationProvider.get(), clewProvider.get(), analyticsApiProvider.get(), inputApiProvider.get(), outputApiProvider.get());
  }

  public static AccessInfoViewModel_Factory create(
      Provider<ReaderOrientationState> readerStateProvider,
      Provider<OrientationScreen> orientationProvider, Provider<ComposeClew> clewProvider,
      Provider<AnalyticsParallelReadingApi> analyticsApiProvider,
      Provider<InputParallelReadingApi> inputApiProvider,
      Provider<OutputParallelReadingApi> outputApiProvider) {
    return new AccessInfoViewModel_Factory(readerStateProvider, orientationProvider, clewProvider, analyticsApiProvider, inputApiProvider, outputApiProvider);
  }

  /**
   * Builds the view model from values the caller has already resolved; get uses it, and it can
   * also be called directly with no providers.
   */
  public static AccessInfoViewModel newInstance(MediaContent mediaContent,
      ReaderOrientationState readerState, OrientationScreen orientation, ComposeClew clew,
      AnalyticsParallelReadingApi analyticsApi, InputParallelReadingApi inputApi,
      OutputParallelReadingApi outputApi) {
    return new AccessInfoViewModel(mediaContent, readerState, orientation, clew, analyticsApi, inputApi, outputApi);
  }
}
