/*
 * Builds ContentTimerController objects from five Providers, resolving them only when get() is
 * called and passing the results through newInstance() to the controller constructor. One
 * dependency is a ContentTimer.Factory rather than a ContentTimer, so the controller is handed
 * that factory type and not a timer object.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.ContentTimer;
import ru.telvolin.books.reader.di.AppComicsReaderData;
import ru.telvolin.books.reader.service.ppc.providers.LifecycleObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateObserveProvider;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

/**
 * Holds no controller; each get() builds a new one.
 */
public final class ContentTimerController_Factory implements Factory<ContentTimerController> {
  private final Provider<ComicsCoroutineScope> scopeProvider;

  private final Provider<AppComicsReaderData> readerDataProvider;

  private final Provider<ReaderStateObserveProvider> readerStateObserveProvider;

  private final Provider<ContentTimer.Factory> timerFactoryProvider;

  /**
   * Supplies a LifecycleObserveProvider; the field and parameter names carry an "Event" that the
   * type name does not.
   */
  private final Provider<LifecycleObserveProvider> lifecycleEventObserveProvider;

  public ContentTimerController_Factory(Provider<ComicsCoroutineScope> scopeProvider,
      Provider<AppComicsReaderData> readerDataProvider,
      Provider<ReaderStateObserveProvider> readerStateObserveProvider,
      Provider<ContentTimer.Factory> timerFactoryProvider,
      Provider<LifecycleObserveProvider> lifecycleEventObserveProvider) {
    this.scopeProvider = scopeProvider;
    this.readerDataProvider = readerDataProvider;
    this.readerStateObserveProvider = readerStateObserveProvider;
    this.timerFactoryProvider = timerFactoryProvider;
    this.lifecycleEventObserveProvider = lifecycleEventObserveProvider;
  }

  /**
   * Calls each of the five Providers once, scope first and lifecycle observer last, and constructs
   * a fresh controller. If a Provider throws, no controller is produced.
   */
  @Override
  public ContentTimerController get() {
    return newInstance(scopeProvider.get(), readerDataProvider.get(), readerStateObserveProvider.get(), timerFactoryProvider.get(), lifecycleEventObserveProvider.get());
  }

  /**
   * Static wrapper around the constructor with the same five Providers in the same order.
   */
  public static ContentTimerController_Factory create(
      javax.inject.Provider<ComicsCoroutineScope> scopeProvider,
      javax.inject.Provider<AppComicsReaderData> readerDataProvider,
      javax.inject.Provider<ReaderStateObserveProvider> readerStateObserveProvider,
      javax.inject.Provider<ContentTimer.Factory> timerFactoryProvider,
      javax.inject.Provider<LifecycleObserveProvider> lifecycleEventObserveProvider) {
    return new ContentTimerController_Factory(scopeProvider, readerDataProvider, readerStateObserveProvider, timerFactoryProvider, lifecycleEventObserveProvider);
  }

  /**
   * Builds the controller from already resolved dependencies, in the exact order the
   * ContentTimerController constructor declares them.
   */
  public static ContentTimerController newInstance(ComicsCoroutineScope scope,
      AppComicsReaderData readerData, ReaderStateObserveProvider readerStateObserveProvider,
      ContentTimer.Factory timerFactory, LifecycleObserveProvider lifecycleEventObserveProvider) {
    return new ContentTimerController(scope, readerData, readerStateObserveProvider, timerFactory, lifecycleEventObserveProvider);
  }
}
