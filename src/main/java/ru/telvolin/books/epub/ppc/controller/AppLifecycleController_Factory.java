/*
 * Creates AppLifecycleController instances through the Dagger Factory interface. It stores three
 * providers and, on each get(), resolves all of them and passes the values to newInstance, which
 * calls the controller constructor.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.epub.di.api.EpubInputApi;
import ru.telvolin.books.epub.ppc.provider.LifecycleObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class AppLifecycleController_Factory implements Factory<AppLifecycleController> {
  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  private final Provider<LifecycleObserveProvider> lifecycleObserveProvider;

  /**
   * The name says "reader", but the type is EpubInputApi, the same type AppEpubController_Factory
   * holds as inputApiProvider.
   */
  private final Provider<EpubInputApi> readerApiProvider;

  public AppLifecycleController_Factory(Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<LifecycleObserveProvider> lifecycleObserveProvider,
      Provider<EpubInputApi> readerApiProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.lifecycleObserveProvider = lifecycleObserveProvider;
    this.readerApiProvider = readerApiProvider;
  }

  @Override
  public AppLifecycleController get() {
    // Each call resolves the coroutine scope, then the lifecycle observer, then the input API, and
    // returns a new controller.
    return newInstance(coroutineScopeProvider.get(), lifecycleObserveProvider.get(), readerApiProvider.get());
  }

  public static AppLifecycleController_Factory create(
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<LifecycleObserveProvider> lifecycleObserveProvider,
      Provider<EpubInputApi> readerApiProvider) {
    return new AppLifecycleController_Factory(coroutineScopeProvider, lifecycleObserveProvider, readerApiProvider);
  }

  public static AppLifecycleController newInstance(EpubCoroutineScope coroutineScope,
      LifecycleObserveProvider lifecycleObserveProvider, EpubInputApi readerApi) {
    // The argument order must follow the AppLifecycleController constructor.
    return new AppLifecycleController(coroutineScope, lifecycleObserveProvider, readerApi);
  }
}
