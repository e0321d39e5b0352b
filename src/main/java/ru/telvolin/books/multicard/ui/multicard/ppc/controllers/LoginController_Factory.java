/*
 * Constructs LoginController instances from eight dependencies: multi-card providers, the
 * multi-card input API, wish and read-status services from the core module, and a lifecycle
 * helper. Provider handles are kept as fields and only asked for values inside get(). get() then
 * routes everything through newInstance to the controller constructor. create and the constructor
 * are interchangeable ways to obtain the factory.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService;
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider;
import ru.telvolin.books.multicard.di.api.InputMultiCardApi;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LifeCycleObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LoginEventProvider;

public final class LoginController_Factory implements Factory<LoginController> {
  private final Provider<LoginEventProvider> loginEventProvider;

  private final Provider<DialogEventProvider> dialogEventProvider;

  private final Provider<InputMultiCardApi> inputApiProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<CollectionWishService> collectionWishServiceProvider;

  private final Provider<ContentReadService> contentReadServiceProvider;

  /**
   * Two lifecycle-related dependencies are wired separately: lifeCycleObserveProvider from the
   * multi-card providers package and repeatOnLifecycleProvider from the core lifecycle utilities.
   * Both reach the controller as the last two constructor arguments.
   */
  private final Provider<LifeCycleObserveProvider> lifeCycleObserveProvider;

  private final Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider;

  /**
   * Assignment only; no handle is dereferenced here. A null handle goes unnoticed until get()
   * calls it and throws a NullPointerException.
   */
  public LoginController_Factory(Provider<LoginEventProvider> loginEventProvider,
      Provider<DialogEventProvider> dialogEventProvider,
      Provider<InputMultiCardApi> inputApiProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<CollectionWishService> collectionWishServiceProvider,
      Provider<ContentReadService> contentReadServiceProvider,
      Provider<LifeCycleObserveProvider> lifeCycleObserveProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    this.loginEventProvider = loginEventProvider;
    this.dialogEventProvider = dialogEventProvider;
    this.inputApiProvider = inputApiProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.collectionWishServiceProvider = collectionWishServiceProvider;
    this.contentReadServiceProvider = contentReadServiceProvider;
    this.lifeCycleObserveProvider = lifeCycleObserveProvider;
    this.repeatOnLifecycleProvider = repeatOnLifecycleProvider;
  }

  /**
   * A new LoginController comes out of every call. The eight get() calls run left to right,
   * loginEventProvider first and repeatOnLifecycleProvider last. If the fourth,
   * bookWishServiceProvider, throws, the remaining four are never asked. Whether controllers share
   * service objects is decided by what each Provider returns.
   */
  @Override
  public LoginController get() {
    return newInstance(loginEventProvider.get(), dialogEventProvider.get(), inputApiProvider.get(), bookWishServiceProvider.get(), collectionWishServiceProvider.get(), contentReadServiceProvider.get(), lifeCycleObserveProvider.get(), repeatOnLifecycleProvider.get());
  }

  public static LoginController_Factory create(Provider<LoginEventProvider> loginEventProvider,
      Provider<DialogEventProvider> dialogEventProvider,
      Provider<InputMultiCardApi> inputApiProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<CollectionWishService> collectionWishServiceProvider,
      Provider<ContentReadService> contentReadServiceProvider,
      Provider<LifeCycleObserveProvider> lifeCycleObserveProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    return new LoginController_Factory(loginEventProvider, dialogEventProvider, inputApiProvider, bookWishServiceProvider, collectionWishServiceProvider, contentReadServiceProvider, lifeCycleObserveProvider, repeatOnLifecycleProvider);
  }

  /**
   * Matches its eight parameters to the LoginController constructor by position. Keep the order
   * identical when adding or removing a dependency, and update the fields, constructor, create and
   * get in step.
   */
  public static LoginController newInstance(LoginEventProvider loginEventProvider,
      DialogEventProvider dialogEventProvider, InputMultiCardApi inputApi,
      BookWishService bookWishService, CollectionWishService collectionWishService,
      ContentReadService contentReadService, LifeCycleObserveProvider lifeCycleObserveProvider,
      RepeatOnLifecycleProvider repeatOnLifecycleProvider) {
    return new LoginController(loginEventProvider, dialogEventProvider, inputApi, bookWishService, collectionWishService, contentReadService, lifeCycleObserveProvider, repeatOnLifecycleProvider);
  }
}
