/*
 * Builds SystemBarController objects through Dagger's Factory interface. The constructor or create
 * stores six Provider handles. Each get() call asks every handle for a value and passes the
 * results to newInstance, which calls the SystemBarController constructor with them in the same
 * positions. Nothing is cached here, so each get() returns a new controller. Whether its
 * dependencies are shared between controllers depends on how the providers themselves are scoped.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.SystemBarVisibilityEventProducer;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.MenuStateProvider;
import ru.telvolin.books.epub.ppc.provider.ParallelReadingStateObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class SystemBarController_Factory implements Factory<SystemBarController> {
  /**
   * The Provider fields are final and set only in the constructor. Their order mirrors the
   * parameters of newInstance and of the controller's constructor, so adding a dependency means
   * changing the field, the constructor, get, create and newInstance together.
   */
  private final Provider<EpubCoroutineScope> scopeProvider;

  private final Provider<MenuStateProvider> menuStateProvider;

  private final Provider<EpubLoadingStateObserveProvider> loadingStateProvider;

  private final Provider<BottomSheetStateObserveProvider> bottomStateProvider;

  private final Provider<SystemBarVisibilityEventProducer> systemBarVisibilityEventProducerProvider;

  private final Provider<ParallelReadingStateObserveProvider> parallelReadingStateObserveProvider;

  /**
   * Stores the handles without calling them or checking them for null. A null handle fails with a
   * NullPointerException only when get() runs.
   */
  public SystemBarController_Factory(Provider<EpubCoroutineScope> scopeProvider,
                                     Provider<MenuStateProvider> menuStateProvider,
                                     Provider<EpubLoadingStateObserveProvider> loadingStateProvider,
                                     Provider<BottomSheetStateObserveProvider> bottomStateProvider,
                                     Provider<SystemBarVisibilityEventProducer> systemBarVisibilityEventProducerProvider,
                                     Provider<ParallelReadingStateObserveProvider> parallelReadingStateObserveProvider) {
    this.scopeProvider = scopeProvider;
    this.menuStateProvider = menuStateProvider;
    this.loadingStateProvider = loadingStateProvider;
    this.bottomStateProvider = bottomStateProvider;
    this.systemBarVisibilityEventProducerProvider = systemBarVisibilityEventProducerProvider;
    this.parallelReadingStateObserveProvider = parallelReadingStateObserveProvider;
  }

  @Override
  public SystemBarController get() {
    // Java evaluates arguments left to right, so the scope is resolved first and the
    // parallel-reading provider last. If any get() throws, the later handles are not queried and
    // no controller is built.
    return newInstance(scopeProvider.get(), menuStateProvider.get(), loadingStateProvider.get(), bottomStateProvider.get(), systemBarVisibilityEventProducerProvider.get(), parallelReadingStateObserveProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same six handles in the same order and
   * adds nothing beyond new.
   */
  public static SystemBarController_Factory create(
          Provider<EpubCoroutineScope> scopeProvider, Provider<MenuStateProvider> menuStateProvider,
          Provider<EpubLoadingStateObserveProvider> loadingStateProvider,
          Provider<BottomSheetStateObserveProvider> bottomStateProvider,
          Provider<SystemBarVisibilityEventProducer> systemBarVisibilityEventProducerProvider,
          Provider<ParallelReadingStateObserveProvider> parallelReadingStateObserveProvider) {
    return new SystemBarController_Factory(scopeProvider, menuStateProvider, loadingStateProvider, bottomStateProvider, systemBarVisibilityEventProducerProvider, parallelReadingStateObserveProvider);
  }

  /**
   * Takes resolved instances rather than Provider handles, so the parameter named scopeProvider
   * receives the EpubCoroutineScope itself. A controller can be built here directly, without any
   * Provider lookup.
   */
  public static SystemBarController newInstance(EpubCoroutineScope scopeProvider,
                                               MenuStateProvider menuStateProvider,
                                               EpubLoadingStateObserveProvider loadingStateProvider,
                                               BottomSheetStateObserveProvider bottomStateProvider,
                                               SystemBarVisibilityEventProducer systemBarVisibilityEventProducer,
                                               ParallelReadingStateObserveProvider parallelReadingStateObserveProvider
  ) {
    return new SystemBarController(scopeProvider, menuStateProvider, loadingStateProvider, bottomStateProvider, systemBarVisibilityEventProducer, parallelReadingStateObserveProvider);
  }
}
