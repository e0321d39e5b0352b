/*
 * Builds ProgressController objects for Dagger from fourteen dependencies. These are the reader
 * coroutine scope, several observe providers (settings, chapter state, progress data, page data,
 * slider page changes, floating progress) and several event producers and event providers. get()
 * resolves every Provider in constructor order and hands the values to newInstance, which holds
 * the single constructor call. All fourteen parameter types are distinct, so reordering the
 * controller's constructor without updating newInstance does not compile. Adding a dependency
 * means changing the fields, both parameter lists, get() and newInstance in step.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.ChapterStateObserveProvider;
import ru.telvolin.books.epub.ppc.producer.CurrentPageEventProducer;
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer;
import ru.telvolin.books.epub.ppc.producer.MaxPageEventProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressFloatingVisibilityStateEventProducer;
import ru.telvolin.books.epub.ppc.producer.ProgressStatusEventProducer;
import ru.telvolin.books.epub.ppc.provider.CurrentPositionEventProvider;
import ru.telvolin.books.epub.ppc.provider.FloatingProgressObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider;
import ru.telvolin.books.epub.ppc.provider.ProgressDataEventProvider;
import ru.telvolin.books.epub.ppc.provider.ProgressDataObserveProvider;
import ru.telvolin.books.epub.ppc.provider.SettingsObserveProvider;
import ru.telvolin.books.epub.ppc.provider.SliderPageChangedObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class ProgressController_Factory implements Factory<ProgressController> {
  private final Provider<EpubCoroutineScope> scopeProvider;

  /**
   * The field is named epubSettingsObserveProvider and its type is SettingsObserveProvider.
   * newInstance receives the resolved value as epubSettingsObserve.
   */
  private final Provider<SettingsObserveProvider> epubSettingsObserveProvider;

  /**
   * ChapterStateObserveProvider is imported from the ppc package itself, not from ppc.provider
   * like the other observe providers. Moving that type means changing this import.
   */
  private final Provider<ChapterStateObserveProvider> chaptersStateObserveProvider;

  /**
   * The progress data arrives as two separate dependencies, one event provider and one observe
   * provider, each behind its own Provider and resolved independently in get().
   */
  private final Provider<ProgressDataEventProvider> progressDataEventProvider;

  private final Provider<ProgressDataObserveProvider> progressDataObserveProvider;

  private final Provider<PageDataObserveProvider> pageDataObserveProvider;

  /**
   * Maximum page and current page each get their own event producer. They are the seventh and
   * eighth constructor arguments, in that order.
   */
  private final Provider<MaxPageEventProducer> maxPageEventProducerProvider;

  private final Provider<CurrentPageEventProducer> currentPageEventProducerProvider;

  private final Provider<CurrentPositionEventProvider> currentPositionEventProvider;

  private final Provider<ProgressStatusEventProducer> progressStatusEventProducerProvider;

  private final Provider<SliderPageChangedObserveProvider> sliderPageChangedObserveProvider;

  /**
   * The field name carries a base prefix, but its type is the same EpubUiNotifierEventProducer
   * injected into the other controllers. newInstance passes it as baseEpubUiNotifier.
   */
  private final Provider<EpubUiNotifierEventProducer> baseEpubUiNotifierEventProducerProvider;

  private final Provider<FloatingProgressObserveProvider> floatingProgressObserveProvider;

  /**
   * The floating progress visibility producer is the last constructor argument, so get() resolves
   * it after all the others.
   */
  private final Provider<ProgressFloatingVisibilityStateEventProducer> floatingVisibilityStateEventProducerProvider;

  /**
   * Stores the fourteen providers without validating them. A provider that is null, or whose
   * binding fails, surfaces only when get() calls it.
   */
  public ProgressController_Factory(Provider<EpubCoroutineScope> scopeProvider,
      Provider<SettingsObserveProvider> epubSettingsObserveProvider,
      Provider<ChapterStateObserveProvider> chaptersStateObserveProvider,
      Provider<ProgressDataEventProvider> progressDataEventProvider,
      Provider<ProgressDataObserveProvider> progressDataObserveProvider,
      Provider<PageDataObserveProvider> pageDataObserveProvider,
      Provider<MaxPageEventProducer> maxPageEventProducerProvider,
      Provider<CurrentPageEventProducer> currentPageEventProducerProvider,
      Provider<CurrentPositionEventProvider> currentPositionEventProvider,
      Provider<ProgressStatusEventProducer> progressStatusEventProducerProvider,
      Provider<SliderPageChangedObserveProvider> sliderPageChangedObserveProvider,
      Provider<EpubUiNotifierEventProducer> baseEpubUiNotifierEventProducerProvider,
      Provider<FloatingProgressObserveProvider> floatingProgressObserveProvider,
      Provider<ProgressFloatingVisibilityStateEventProducer> floatingVisibilityStateEventProducerProvider) {
    this.scopeProvider = scopeProvider;
    this.epubSettingsObserveProvider = epubSettingsObserveProvider;
    this.chaptersStateObserveProvider = chaptersStateObserveProvider;
    this.progressDataEventProvider = progressDataEventProvider;
    this.progressDataObserveProvider = progressDataObserveProvider;
    this.pageDataObserveProvider = pageDataObserveProvider;
    this.maxPageEventProducerProvider = maxPageEventProducerProvider;
    this.currentPageEventProducerProvider = currentPageEventProducerProvider;
    this.currentPositionEventProvider = currentPositionEventProvider;
    this.progressStatusEventProducerProvider = progressStatusEventProducerProvider;
    this.sliderPageChangedObserveProvider = sliderPageChangedObserveProvider;
    this.baseEpubUiNotifierEventProducerProvider = baseEpubUiNotifierEventProducerProvider;
    this.floatingProgressObserveProvider = floatingProgressObserveProvider;
    this.floatingVisibilityStateEventProducerProvider = floatingVisibilityStateEventProducerProvider;
  }

  /**
   * Resolves all fourteen providers left to right in declaration order and builds a new
   * ProgressController. If a provider throws partway through, no controller is returned, but the
   * earlier providers have already been called.
   */
  @Override
  public ProgressController get() {
    return newInstance(scopeProvider.get(), epubSettingsObserveProvider.get(), chaptersStateObserveProvider.get(), progressDataEventProvider.get(), progressDataObserveProvider.get(), pageDataObserveProvider.get(), maxPageEventProducerProvider.get(), currentPageEventProducerProvider.get(), currentPositionEventProvider.get(), progressStatusEventProducerProvider.get(), sliderPageChangedObserveProvider.get(), baseEpubUiNotifierEventProducerProvider.get(), floatingProgressObserveProvider.get(), floatingVisibilityStateEventProducerProvider.get());
  }

  /**
   * Static equivalent of the constructor with identical parameter order, so callers can obtain the
   * factory without naming the constructor.
   */
  public static ProgressController_Factory create(Provider<EpubCoroutineScope> scopeProvider,
      Provider<SettingsObserveProvider> epubSettingsObserveProvider,
      Provider<ChapterStateObserveProvider> chaptersStateObserveProvider,
      Provider<ProgressDataEventProvider> progressDataEventProvider,
      Provider<ProgressDataObserveProvider> progressDataObserveProvider,
      Provider<PageDataObserveProvider> pageDataObserveProvider,
      Provider<MaxPageEventProducer> maxPageEventProducerProvider,
      Provider<CurrentPageEventProducer> currentPageEventProducerProvider,
      Provider<CurrentPositionEventProvider> currentPositionEventProvider,
      Provider<ProgressStatusEventProducer> progressStatusEventProducerProvider,
      Provider<SliderPageChangedObserveProvider> sliderPageChangedObserveProvider,
      Provider<EpubUiNotifierEventProducer> baseEpubUiNotifierEventProducerProvider,
      Provider<FloatingProgressObserveProvider> floatingProgressObserveProvider,
      Provider<ProgressFloatingVisibilityStateEventProducer> floatingVisibilityStateEventProducerProvider) {
    return new ProgressController_Factory(scopeProvider, epubSettingsObserveProvider, chaptersStateObserveProvider, progressDataEventProvider, progressDataObserveProvider, pageDataObserveProvider, maxPageEventProducerProvider, currentPageEventProducerProvider, currentPositionEventProvider, progressStatusEventProducerProvider, sliderPageChangedObserveProvider, baseEpubUiNotifierEventProducerProvider, floatingProgressObserveProvider, floatingVisibilityStateEventProducerProvider);
  }

  /**
   * Takes resolved dependencies, so code that already holds them can build the controller
   * directly. The argument mapping is the same one get() uses.
   */
  public static ProgressController newInstance(EpubCoroutineScope scope,
      SettingsObserveProvider epubSettingsObserve,
      ChapterStateObserveProvider chaptersStateObserve,
      ProgressDataEventProvider progressDataEvent,
      ProgressDataObserveProvider progressDataObserve, PageDataObserveProvider pageDataObserve,
      MaxPageEventProducer maxPageEvent, CurrentPageEventProducer currentPageEvent,
      CurrentPositionEventProvider currentPosition,
      ProgressStatusEventProducer progressStatusEvent,
      SliderPageChangedObserveProvider sliderPageChangedObserve,
      EpubUiNotifierEventProducer baseEpubUiNotifier,
      FloatingProgressObserveProvider floatingProgressObserve,
      ProgressFloatingVisibilityStateEventProducer floatingVisibilityStateEvent) {
    return new ProgressController(scope, epubSettingsObserve, chaptersStateObserve, progressDataEvent, progressDataObserve, pageDataObserve, maxPageEvent, currentPageEvent, currentPosition, progressStatusEvent, sliderPageChangedObserve, baseEpubUiNotifier, floatingProgressObserve, floatingVisibilityStateEvent);
  }
}
