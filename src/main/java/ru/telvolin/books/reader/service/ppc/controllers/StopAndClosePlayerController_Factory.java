/*
 * Produces StopAndClosePlayerController objects from a lifecycle observer and the comics reader
 * input API, both fetched lazily through providers. get() resolves the two dependencies on each
 * call and delegates to newInstance, so every call returns a new controller even if the
 * dependencies themselves are shared.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.reader.di.api.ComicsReaderInputApi;
import ru.telvolin.books.reader.service.ppc.providers.LifecycleObserveProvider;

public final class StopAndClosePlayerController_Factory implements Factory<StopAndClosePlayerController> {
  private final Provider<LifecycleObserveProvider> lifecycleObserveProvider;

  private final Provider<ComicsReaderInputApi> comicsReaderInputApiProvider;

  public StopAndClosePlayerController_Factory(
      Provider<LifecycleObserveProvider> lifecycleObserveProvider,
      Provider<ComicsReaderInputApi> comicsReaderInputApiProvider) {
    this.lifecycleObserveProvider = lifecycleObserveProvider;
    this.comicsReaderInputApiProvider = comicsReaderInputApiProvider;
  }

  @Override
  public StopAndClosePlayerController get() {
    // Both providers are invoked per call and nothing is cached in the factory, so holding the
    // factory does not hold a controller.
    return newInstance(lifecycleObserveProvider.get(), comicsReaderInputApiProvider.get());
  }

  public static StopAndClosePlayerController_Factory create(
      Provider<LifecycleObserveProvider> lifecycleObserveProvider,
      Provider<ComicsReaderInputApi> comicsReaderInputApiProvider) {
    return new StopAndClosePlayerController_Factory(lifecycleObserveProvider, comicsReaderInputApiProvider);
  }

  public static StopAndClosePlayerController newInstance(
      LifecycleObserveProvider lifecycleObserveProvider,
      ComicsReaderInputApi comicsReaderInputApi) {
    return new StopAndClosePlayerController(lifecycleObserveProvider, comicsReaderInputApi);
  }
}
