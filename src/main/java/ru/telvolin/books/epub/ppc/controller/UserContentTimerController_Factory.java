/*
 * Creates UserContentTimerController objects through Dagger's Factory interface from four
 * dependencies: the UserBook, the EpubCoroutineScope, an OwnContentTimer.Factory and a
 * LifecycleObserveProvider. The four Provider handles are stored when the factory is built. get()
 * resolves them left to right and newInstance passes the values to the controller constructor, so
 * every get() yields a new controller.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.OwnContentTimer;
import ru.telvolin.books.entity.pojo.book.UserBook;
import ru.telvolin.books.epub.ppc.provider.LifecycleObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class UserContentTimerController_Factory implements Factory<UserContentTimerController> {
  private final Provider<UserBook> userBookProvider;

  private final Provider<EpubCoroutineScope> scopeProvider;

  /**
   * Holds a Provider of the timer factory, not of a timer. Resolving this handle yields an
   * OwnContentTimer.Factory, and the controller receives that factory itself.
   */
  private final Provider<OwnContentTimer.Factory> timerFactoryProvider;

  private final Provider<LifecycleObserveProvider> lifecycleObserveProvider;

  public UserContentTimerController_Factory(Provider<UserBook> userBookProvider,
      Provider<EpubCoroutineScope> scopeProvider,
      Provider<OwnContentTimer.Factory> timerFactoryProvider,
      Provider<LifecycleObserveProvider> lifecycleObserveProvider) {
    this.userBookProvider = userBookProvider;
    this.scopeProvider = scopeProvider;
    this.timerFactoryProvider = timerFactoryProvider;
    this.lifecycleObserveProvider = lifecycleObserveProvider;
  }

  @Override
  public UserContentTimerController get() {
    return newInstance(userBookProvider.get(), scopeProvider.get(), timerFactoryProvider.get(), lifecycleObserveProvider.get());
  }

  public static UserContentTimerController_Factory create(Provider<UserBook> userBookProvider,
      Provider<EpubCoroutineScope> scopeProvider,
      Provider<OwnContentTimer.Factory> timerFactoryProvider,
      Provider<LifecycleObserveProvider> lifecycleObserveProvider) {
    return new UserContentTimerController_Factory(userBookProvider, scopeProvider, timerFactoryProvider, lifecycleObserveProvider);
  }

  /**
   * Receives the scope as an instance under the name scopeProvider. This lets a controller be
   * built without any Provider handles, with arguments in the same order as the controller's
   * constructor.
   */
  public static UserContentTimerController newInstance(UserBook userBook,
      EpubCoroutineScope scopeProvider, OwnContentTimer.Factory timerFactory,
      LifecycleObserveProvider lifecycleObserveProvider) {
    return new UserContentTimerController(userBook, scopeProvider, timerFactory, lifecycleObserveProvider);
  }
}
