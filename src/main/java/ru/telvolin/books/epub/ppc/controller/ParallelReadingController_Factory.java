/*
 * Builds ParallelReadingController objects for Dagger from sixteen dependencies. These include the
 * book content, the screen orientation, a factory for ParallelReadingRoadMap, and several event
 * producers, event providers and observe providers. Each dependency sits behind its own Provider.
 * get() resolves them in constructor order and hands them to newInstance, which is the only place
 * the controller's constructor is called. All sixteen types differ from one another, so the
 * compiler catches any swapped argument when the controller's constructor changes. Adding a
 * dependency means updating the field list, both constructors' parameter lists, get() and
 * newInstance together.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.OrientationScreen;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi;
import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer;
import ru.telvolin.books.epub.ppc.producer.ParallelReadingDialogStateEventProducer;
import ru.telvolin.books.epub.ppc.producer.ParallelReadingUriStateEventProducer;
import ru.telvolin.books.epub.ppc.provider.EpubProvider;
import ru.telvolin.books.epub.ppc.provider.FullObserveProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommandObserveProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingUiCommandEventProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingUiCommandObserveProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;
import ru.telvolin.books.parallel.reading.ParallelReadingRoadMap;

public final class ParallelReadingController_Factory implements Factory<ParallelReadingController> {
  private final Provider<EpubCoroutineScope> scopeProvider;

  /**
   * The content value is resolved on each get() call, not when the factory is built. A controller
   * therefore receives whatever MediaContentWithAuthors the binding yields at the moment it is
   * created.
   */
  private final Provider<MediaContentWithAuthors> contentProvider;

  /**
   * This provider yields the nested ParallelReadingRoadMap.Factory type rather than a road map.
   * The controller therefore receives something it can build road maps from, not a finished one.
   */
  private final Provider<ParallelReadingRoadMap.Factory> parallelReadingRoadMapFactoryProvider;

  /**
   * OrientationScreen is read through its provider at each get() call. The value is not captured
   * at construction, so two controllers made at different times can receive different orientations
   * if the binding changes.
   */
  private final Provider<OrientationScreen> orientationProvider;

  /**
   * The field has the Provider suffix, but newInstance receives the resolved producer under the
   * name epubUiNotifier. SettingsProvider below follows the same pattern: its parameter is named
   * settings.
   */
  private final Provider<EpubUiNotifierEventProducer> epubUiNotifierProvider;

  private final Provider<SettingsProvider> settingsProvider;

  private final Provider<ParallelReadingUiCommandObserveProvider> parallelReadingUiCommandObserveProvider;

  private final Provider<ParallelReadingCommandObserveProvider> parallelReadingCommandObserveProvider;

  private final Provider<ParallelReadingDialogStateEventProducer> parallelReadingDialogStateEventProducerProvider;

  private final Provider<ParallelReadingStateEventProvider> parallelReadingStateEventProvider;

  private final Provider<ParallelReadingUiCommandEventProvider> parallelReadingUiCommandEventProvider;

  private final Provider<ParallelReadingUriStateEventProducer> parallelReadingUriStateEventProducerProvider;

  private final Provider<EpubAnalyticsApi> analyticsApiProvider;

  private final Provider<EpubProvider> epubProvider;

  private final Provider<FullObserveProvider> fullProvider;

  /**
   * EpubInputApi is resolved last in get() because it is the last constructor argument. Provider
   * calls are evaluated strictly left to right, as Java evaluates arguments.
   */
  private final Provider<EpubInputApi> inputApiProvider;

  /**
   * Only assigns the sixteen providers to fields and performs no checks. A missing binding
   * therefore shows up when get() calls that provider, not here.
   */
  public ParallelReadingController_Factory(Provider<EpubCoroutineScope> scopeProvider,
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<ParallelReadingRoadMap.Factory> parallelReadingRoadMapFactoryProvider,
      Provider<OrientationScreen> orientationProvider,
      Provider<EpubUiNotifierEventProducer> epubUiNotifierProvider,
      Provider<SettingsProvider> settingsProvider,
      Provider<ParallelReadingUiCommandObserveProvider> parallelReadingUiCommandObserveProvider,
      Provider<ParallelReadingCommandObserveProvider> parallelReadingCommandObserveProvider,
      Provider<ParallelReadingDialogStateEventProducer> parallelReadingDialogStateEventProducerProvider,
      Provider<ParallelReadingStateEventProvider> parallelReadingStateEventProvider,
      Provider<ParallelReadingUiCommandEventProvider> parallelReadingUiCommandEventProvider,
      Provider<ParallelReadingUriStateEventProducer> parallelReadingUriStateEventProducerProvider,
      Provider<EpubAnalyticsApi> analyticsApiProvider, Provider<EpubProvider> epubProvider,
      Provider<FullObserveProvider> fullProvider, Provider<EpubInputApi> inputApiProvider) {
    this.scopeProvider = scopeProvider;
    this.contentProvider = contentProvider;
    this.parallelReadingRoadMapFactoryProvider = parallelReadingRoadMapFactoryProvider;
    this.orientationProvider = orientationProvider;
    this.epubUiNotifierProvider = epubUiNotifierProvider;
    this.settingsProvider = settingsProvider;
    this.parallelReadingUiCommandObserveProvider = parallelReadingUiCommandObserveProvider;
    this.parallelReadingCommandObserveProvider = parallelReadingCommandObserveProvider;
    this.parallelReadingDialogStateEventProducerProvider = parallelReadingDialogStateEventProducerProvider;
    this.parallelReadingStateEventProvider = parallelReadingStateEventProvider;
    this.parallelReadingUiCommandEventProvider = parallelReadingUiCommandEventProvider;
    this.parallelReadingUriStateEventProducerProvider = parallelReadingUriStateEventProducerProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.epubProvider = epubProvider;
    this.fullProvider = fullProvider;
    this.inputApiProvider = inputApiProvider;
  }

  /**
   * Calls all sixteen providers in declaration order and passes the results straight to
   * newInstance. If any provider throws, no controller is built and the providers already called
   * have still run.
   */
  @Override
  public ParallelReadingController get() {
    return newInstance(scopeProvider.get(), contentProvider.get(), parallelReadingRoadMapFactoryProvider.get(), orientationProvider.get(), epubUiNotifierProvider.get(), settingsProvider.get(), parallelReadingUiCommandObserveProvider.get(), parallelReadingCommandObserveProvider.get(), parallelReadingDialogStateEventProducerProvider.get(), parallelReadingStateEventProvider.get(), parallelReadingUiCommandEventProvider.get(), parallelReadingUriStateEventProducerProvider.get(), analyticsApiProvider.get(), epubProvider.get(), fullProvider.get(), inputApiProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It lets callers obtain
   * the factory without naming the constructor.
   */
  public static ParallelReadingController_Factory create(Provider<EpubCoroutineScope> scopeProvider,
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<ParallelReadingRoadMap.Factory> parallelReadingRoadMapFactoryProvider,
      Provider<OrientationScreen> orientationProvider,
      Provider<EpubUiNotifierEventProducer> epubUiNotifierProvider,
      Provider<SettingsProvider> settingsProvider,
      Provider<ParallelReadingUiCommandObserveProvider> parallelReadingUiCommandObserveProvider,
      Provider<ParallelReadingCommandObserveProvider> parallelReadingCommandObserveProvider,
      Provider<ParallelReadingDialogStateEventProducer> parallelReadingDialogStateEventProducerProvider,
      Provider<ParallelReadingStateEventProvider> parallelReadingStateEventProvider,
      Provider<ParallelReadingUiCommandEventProvider> parallelReadingUiCommandEventProvider,
      Provider<ParallelReadingUriStateEventProducer> parallelReadingUriStateEventProducerProvider,
      Provider<EpubAnalyticsApi> analyticsApiProvider, Provider<EpubProvider> epubProvider,
      Provider<FullObserveProvider> fullProvider, Provider<EpubInputApi> inputApiProvider) {
    return new ParallelReadingController_Factory(scopeProvider, contentProvider, parallelReadingRoadMapFactoryProvider, orientationProvider, epubUiNotifierProvider, settingsProvider, parallelReadingUiCommandObserveProvider, parallelReadingCommandObserveProvider, parallelReadingDialogStateEventProducerProvider, parallelReadingStateEventProvider, parallelReadingUiCommandEventProvider, parallelReadingUriStateEventProducerProvider, analyticsApiProvider, epubProvider, fullProvider, inputApiProvider);
  }

  /**
   * Takes resolved dependencies rather than providers. Code that already holds them, tests for
   * example, can build a controller with exactly the same argument mapping as get().
   */
  public static ParallelReadingController newInstance(EpubCoroutineScope scope,
      MediaContentWithAuthors content,
      ParallelReadingRoadMap.Factory parallelReadingRoadMapFactory, OrientationScreen orientation,
      EpubUiNotifierEventProducer epubUiNotifier, SettingsProvider settings,
      ParallelReadingUiCommandObserveProvider parallelReadingUiCommandObserve,
      ParallelReadingCommandObserveProvider parallelReadingCommandObserve,
      ParallelReadingDialogStateEventProducer parallelReadingDialogStateEvent,
      ParallelReadingStateEventProvider parallelReadingStateEvent,
      ParallelReadingUiCommandEventProvider parallelReadingUiCommandEvent,
      ParallelReadingUriStateEventProducer parallelReadingUriStateEvent,
      EpubAnalyticsApi analyticsApi, EpubProvider epub, FullObserveProvider full,
      EpubInputApi inputApi) {
    return new ParallelReadingController(scope, content, parallelReadingRoadMapFactory, orientation, epubUiNotifier, settings, parallelReadingUiCommandObserve, parallelReadingCommandObserve, parallelReadingDialogStateEvent, parallelReadingStateEvent, parallelReadingUiCommandEvent, parallelReadingUriStateEvent, analyticsApi, epub, full, inputApi);
  }
}
