/*
 * Creates ChaptersController instances through the Dagger Factory interface. Six providers are
 * stored by the constructor or by create. On each get(), they are resolved in declared order and
 * the values are passed to newInstance, which calls the ChaptersController constructor. Each call
 * yields a new controller.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.ChapterStateObserveProvider;
import ru.telvolin.books.epub.ppc.producer.CurrentChapterNameEventProducer;
import ru.telvolin.books.epub.ppc.provider.CurrentChapterNameEventProvider;
import ru.telvolin.books.epub.ppc.provider.CurrentChapterNameObserveProvider;
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class ChaptersController_Factory implements Factory<ChaptersController> {
  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  private final Provider<PageDataObserveProvider> pageDataObserveProvider;

  /**
   * The name says "chapters", but its type is ChapterStateObserveProvider. AppEpubController
   * instead receives ChapterStateEventProvider.
   */
  private final Provider<ChapterStateObserveProvider> chaptersStateObserveProvider;

  /**
   * CurrentChapterNameEventProducer, CurrentChapterNameObserveProvider and
   * CurrentChapterNameEventProvider are three distinct types. Each gets its own provider and its
   * own constructor argument.
   */
  private final Provider<CurrentChapterNameEventProducer> currentChapterNameEventProducerProvider;

  private final Provider<CurrentChapterNameObserveProvider> currentChapterNameObserveProvider;

  private final Provider<CurrentChapterNameEventProvider> currentChapterNameEventProvider;

  /**
   * Stores the six references without checking them. A null one fails only when get() reaches it.
   */
  public ChaptersController_Factory(Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<PageDataObserveProvider> pageDataObserveProvider,
      Provider<ChapterStateObserveProvider> chaptersStateObserveProvider,
      Provider<CurrentChapterNameEventProducer> currentChapterNameEventProducerProvider,
      Provider<CurrentChapterNameObserveProvider> currentChapterNameObserveProvider,
      Provider<CurrentChapterNameEventProvider> currentChapterNameEventProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.pageDataObserveProvider = pageDataObserveProvider;
    this.chaptersStateObserveProvider = chaptersStateObserveProvider;
    this.currentChapterNameEventProducerProvider = currentChapterNameEventProducerProvider;
    this.currentChapterNameObserveProvider = currentChapterNameObserveProvider;
    this.currentChapterNameEventProvider = currentChapterNameEventProvider;
  }

  @Override
  public ChaptersController get() {
    // Resolves all six providers on every call, in constructor order. If one throws, the providers
    // after it are not called.
    return newInstance(coroutineScopeProvider.get(), pageDataObserveProvider.get(), chaptersStateObserveProvider.get(), currentChapterNameEventProducerProvider.get(), currentChapterNameObserveProvider.get(), currentChapterNameEventProvider.get());
  }

  public static ChaptersController_Factory create(
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<PageDataObserveProvider> pageDataObserveProvider,
      Provider<ChapterStateObserveProvider> chaptersStateObserveProvider,
      Provider<CurrentChapterNameEventProducer> currentChapterNameEventProducerProvider,
      Provider<CurrentChapterNameObserveProvider> currentChapterNameObserveProvider,
      Provider<CurrentChapterNameEventProvider> currentChapterNameEventProvider) {
    return new ChaptersController_Factory(coroutineScopeProvider, pageDataObserveProvider, chaptersStateObserveProvider, currentChapterNameEventProducerProvider, currentChapterNameObserveProvider, currentChapterNameEventProvider);
  }

  /**
   * Builds the controller from values that are already resolved. If the ChaptersController
   * constructor changes, update this method, get(), create and the fields together.
   */
  public static ChaptersController newInstance(EpubCoroutineScope coroutineScope,
      PageDataObserveProvider pageDataObserveProvider,
      ChapterStateObserveProvider chaptersStateObserveProvider,
      CurrentChapterNameEventProducer currentChapterNameEventProducer,
      CurrentChapterNameObserveProvider currentChapterNameObserveProvider,
      CurrentChapterNameEventProvider currentChapterNameEventProvider) {
    // The argument order must follow the ChaptersController constructor.
    return new ChaptersController(coroutineScope, pageDataObserveProvider, chaptersStateObserveProvider, currentChapterNameEventProducer, currentChapterNameObserveProvider, currentChapterNameEventProvider);
  }
}
