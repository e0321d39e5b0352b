/*
 * Creates CurrentReadingBookController instances from four Providers, resolved lazily in get() and
 * forwarded through newInstance() to the constructor. The controller receives a
 * CurrentReadingBookEventProvider and a CurrentReadingBookObserveProvider as separate arguments,
 * second and fourth, with the input API between them. No instance is kept, so each get() gives a
 * new controller.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.reader.di.api.ComicsReaderInputApi;
import ru.telvolin.books.reader.service.ppc.providers.CurrentReadingBookEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.CurrentReadingBookObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.LifecycleObserveProvider;

public final class CurrentReadingBookController_Factory implements Factory<CurrentReadingBookController> {
  private final Provider<LifecycleObserveProvider> lifecycleObserveProvider;

  private final Provider<CurrentReadingBookEventProvider> currentReadingBookEventProvider;

  /**
   * Supplies the ComicsReaderInputApi passed third; the factory calls it only from get().
   */
  private final Provider<ComicsReaderInputApi> comicsReaderInputApiProvider;

  private final Provider<CurrentReadingBookObserveProvider> currentReadingBookObserveProvider;

  /**
   * Stores the four Providers without resolving any of them.
   */
  public CurrentReadingBookController_Factory(
      Provider<LifecycleObserveProvider> lifecycleObserveProvider,
      Provider<CurrentReadingBookEventProvider> currentReadingBookEventProvider,
      Provider<ComicsReaderInputApi> comicsReaderInputApiProvider,
      Provider<CurrentReadingBookObserveProvider> currentReadingBookObserveProvider) {
    this.lifecycleObserveProvider = lifecycleObserveProvider;
    this.currentReadingBookEventProvider = currentReadingBookEventProvider;
    this.comicsReaderInputApiProvider = comicsReaderInputApiProvider;
    this.currentReadingBookObserveProvider = currentReadingBookObserveProvider;
  }

  /**
   * Resolves the lifecycle observer first and the observe provider for the current book last. An
   * exception from one stops the rest, and no controller is returned.
   */
  @Override
  public CurrentReadingBookController get() {
    return newInstance(lifecycleObserveProvider.get(), currentReadingBookEventProvider.get(), comicsReaderInputApiProvider.get(), currentReadingBookObserveProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static CurrentReadingBookController_Factory create(
      javax.inject.Provider<LifecycleObserveProvider> lifecycleObserveProvider,
      javax.inject.Provider<CurrentReadingBookEventProvider> currentReadingBookEventProvider,
      javax.inject.Provider<ComicsReaderInputApi> comicsReaderInputApiProvider,
      javax.inject.Provider<CurrentReadingBookObserveProvider> currentReadingBookObserveProvider) {
    return new CurrentReadingBookController_Factory(lifecycleObserveProvider, currentReadingBookEventProvider, comicsReaderInputApiProvider, currentReadingBookObserveProvider);
  }

  /**
   * For callers holding the four dependencies; the distinct parameter types make misordered
   * arguments a compile error.
   */
  public static CurrentReadingBookController newInstance(
      LifecycleObserveProvider lifecycleObserveProvider,
      CurrentReadingBookEventProvider currentReadingBookEventProvider,
      ComicsReaderInputApi comicsReaderInputApi,
      CurrentReadingBookObserveProvider currentReadingBookObserveProvider) {
    return new CurrentReadingBookController(lifecycleObserveProvider, currentReadingBookEventProvider, comicsReaderInputApi, currentReadingBookObserveProvider);
  }
}
