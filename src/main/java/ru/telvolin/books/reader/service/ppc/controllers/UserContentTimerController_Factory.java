/*
 * Builds UserContentTimerController instances from the user's PDF reader data, a coroutine scope,
 * an OwnContentTimer.Factory and a lifecycle observer. get() resolves the four providers on each
 * call and passes the results to newInstance. The controller receives an OwnContentTimer.Factory
 * rather than a timer instance.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.OwnContentTimer;
import ru.telvolin.books.reader.di.UserPdfReaderData;
import ru.telvolin.books.reader.service.ppc.providers.LifecycleObserveProvider;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

public final class UserContentTimerController_Factory implements Factory<UserContentTimerController> {
  private final Provider<UserPdfReaderData> readerDataProvider;

  private final Provider<ComicsCoroutineScope> scopeProvider;

  /**
   * Provides the nested OwnContentTimer.Factory type, which is a different type from the Factory
   * interface this class implements, although the two share the simple name.
   */
  private final Provider<OwnContentTimer.Factory> timerFactoryProvider;

  private final Provider<LifecycleObserveProvider> lifecycleEventObserveProvider;

  public UserContentTimerController_Factory(Provider<UserPdfReaderData> readerDataProvider,
      Provider<ComicsCoroutineScope> scopeProvider,
      Provider<OwnContentTimer.Factory> timerFactoryProvider,
      Provider<LifecycleObserveProvider> lifecycleEventObserveProvider) {
    this.readerDataProvider = readerDataProvider;
    this.scopeProvider = scopeProvider;
    this.timerFactoryProvider = timerFactoryProvider;
    this.lifecycleEventObserveProvider = lifecycleEventObserveProvider;
  }

  @Override
  public UserContentTimerController get() {
    // Each call resolves all four providers left to right and returns a new controller.
    return newInstance(readerDataProvider.get(), scopeProvider.get(), timerFactoryProvider.get(), lifecycleEventObserveProvider.get());
  }

  public static UserContentTimerController_Factory create(
      Provider<UserPdfReaderData> readerDataProvider, Provider<ComicsCoroutineScope> scopeProvider,
      Provider<OwnContentTimer.Factory> timerFactoryProvider,
      Provider<LifecycleObserveProvider> lifecycleEventObserveProvider) {
    return new UserContentTimerController_Factory(readerDataProvider, scopeProvider, timerFactoryProvider, lifecycleEventObserveProvider);
  }

  public static UserContentTimerController newInstance(UserPdfReaderData readerData,
      ComicsCoroutineScope scope, OwnContentTimer.Factory timerFactory,
      LifecycleObserveProvider lifecycleEventObserveProvider) {
    return new UserContentTimerController(readerData, scope, timerFactory, lifecycleEventObserveProvider);
  }
}
