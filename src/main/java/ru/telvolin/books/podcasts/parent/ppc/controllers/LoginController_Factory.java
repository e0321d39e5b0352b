/*
 * Builds LoginController objects from seven dependencies: login and dialog event providers, the
 * InputPodcastsApi, BookWishService and ContentReadService, a lifecycle observer and the commands
 * podcast observer. Each is kept as a javax.inject.Provider and resolved only inside get(), in
 * constructor order, before newInstance calls the controller constructor. create() builds an
 * equivalent factory statically. newInstance serves callers that already hold the values.
 */
package ru.telvolin.books.podcasts.parent.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;
import ru.telvolin.books.podcasts.parent.ppc.providers.CommandsPodcastObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.LifeCycleObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.LoginEventProvider;

public final class LoginController_Factory implements Factory<LoginController> {
  /**
   * All seven provider fields are final and set once in the constructor, so a factory instance
   * always resolves from the same providers.
   */
  private final Provider<LoginEventProvider> loginEventProvider;

  private final Provider<DialogEventProvider> dialogEventProvider;

  /**
   * Supplies the InputPodcastsApi passed third; the matching parameter in newInstance is named
   * inputApi.
   */
  private final Provider<InputPodcastsApi> inputApiProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<ContentReadService> contentReadServiceProvider;

  /**
   * The lifecycle and commands podcast observers are the sixth and seventh arguments in every
   * signature here.
   */
  private final Provider<LifeCycleObserveProvider> lifeCycleObserveProvider;

  private final Provider<CommandsPodcastObserveProvider> commandsPodcastObserveProvider;

  /**
   * Keeps the references only; no dependency is resolved until get() is called.
   */
  public LoginController_Factory(Provider<LoginEventProvider> loginEventProvider,
      Provider<DialogEventProvider> dialogEventProvider,
      Provider<InputPodcastsApi> inputApiProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentReadService> contentReadServiceProvider,
      Provider<LifeCycleObserveProvider> lifeCycleObserveProvider,
      Provider<CommandsPodcastObserveProvider> commandsPodcastObserveProvider) {
    this.loginEventProvider = loginEventProvider;
    this.dialogEventProvider = dialogEventProvider;
    this.inputApiProvider = inputApiProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.contentReadServiceProvider = contentReadServiceProvider;
    this.lifeCycleObserveProvider = lifeCycleObserveProvider;
    this.commandsPodcastObserveProvider = commandsPodcastObserveProvider;
  }

  @Override
  public LoginController get() {
    // Resolves each provider once per call, left to right. Each call yields one new
    // LoginController built from the providers' current values.
    return newInstance(loginEventProvider.get(), dialogEventProvider.get(), inputApiProvider.get(), bookWishServiceProvider.get(), contentReadServiceProvider.get(), lifeCycleObserveProvider.get(), commandsPodcastObserveProvider.get());
  }

  public static LoginController_Factory create(Provider<LoginEventProvider> loginEventProvider,
      Provider<DialogEventProvider> dialogEventProvider,
      Provider<InputPodcastsApi> inputApiProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<ContentReadService> contentReadServiceProvider,
      Provider<LifeCycleObserveProvider> lifeCycleObserveProvider,
      Provider<CommandsPodcastObserveProvider> commandsPodcastObserveProvider) {
    return new LoginController_Factory(loginEventProvider, dialogEventProvider, inputApiProvider, bookWishServiceProvider, contentReadServiceProvider, lifeCycleObserveProvider, commandsPodcastObserveProvider);
  }

  public static LoginController newInstance(LoginEventProvider loginEventProvider,
      DialogEventProvider dialogEventProvider, InputPodcastsApi inputApi,
      BookWishService bookWishService, ContentReadService contentReadService,
      LifeCycleObserveProvider lifeCycleObserveProvider,
      CommandsPodcastObserveProvider commandsPodcastObserveProvider) {
    // Pure pass-through: no checks are made on the arguments, so whatever values arrive, null
    // included, reach the constructor as they are.
    return new LoginController(loginEventProvider, dialogEventProvider, inputApi, bookWishService, contentReadService, lifeCycleObserveProvider, commandsPodcastObserveProvider);
  }
}
