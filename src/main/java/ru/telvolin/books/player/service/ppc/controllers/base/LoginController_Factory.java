/*
 * Builds LoginController objects from seven injected dependencies. The constructor stores one
 * Provider per dependency. Each get() draws one value from each provider in turn and hands the
 * seven results to newInstance, which calls the LoginController constructor with the same
 * arguments in the same order. create() is a static wrapper around the constructor. newInstance()
 * serves callers that already hold the concrete services. No result is kept, so two get() calls
 * give two distinct controllers, even when the providers return the same shared services.
 */
package ru.telvolin.books.player.service.ppc.controllers.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;
import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.di.api.PlayerOutputApi;
import ru.telvolin.books.player.service.ppc.producers.DialogStateEventProducer;
import ru.telvolin.books.player.service.ppc.providers.LoginEventProvider;
import ru.telvolin.books.player.utils.PlayerCoroutineScope;

public final class LoginController_Factory implements Factory<LoginController> {
  private final Provider<LoginEventProvider> loginEventProvider;

  private final Provider<PlayerInputApi> inputApiProvider;

  private final Provider<DialogStateEventProducer> dialogStateEventProducerProvider;

  private final Provider<BookWishService> wishServiceProvider;

  private final Provider<PlayerOutputApi> outputApiProvider;

  private final Provider<PlayerAnalyticsApi> analyticsApiProvider;

  /**
   * The coroutine scope is passed through like any other dependency; this factory never starts,
   * joins or cancels it.
   */
  private final Provider<PlayerCoroutineScope> playerScopeProvider;

  public LoginController_Factory(Provider<LoginEventProvider> loginEventProvider,
      Provider<PlayerInputApi> inputApiProvider,
      Provider<DialogStateEventProducer> dialogStateEventProducerProvider,
      Provider<BookWishService> wishServiceProvider, Provider<PlayerOutputApi> outputApiProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<PlayerCoroutineScope> playerScopeProvider) {
    // Fields are assigned without null checks. A null provider only shows up as a
    // NullPointerException on the first get(), not here.
    this.loginEventProvider = loginEventProvider;
    this.inputApiProvider = inputApiProvider;
    this.dialogStateEventProducerProvider = dialogStateEventProducerProvider;
    this.wishServiceProvider = wishServiceProvider;
    this.outputApiProvider = outputApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.playerScopeProvider = playerScopeProvider;
  }

  @Override
  public LoginController get() {
    // Java evaluates these seven get() calls left to right before the constructor runs. If one
    // provider throws, no controller is built and the providers after it are never queried.
    return newInstance(loginEventProvider.get(), inputApiProvider.get(), dialogStateEventProducerProvider.get(), wishServiceProvider.get(), outputApiProvider.get(), analyticsApiProvider.get(), playerScopeProvider.get());
  }

  public static LoginController_Factory create(
      Provider<LoginEventProvider> loginEventProvider,
      Provider<PlayerInputApi> inputApiProvider,
      Provider<DialogStateEventProducer> dialogStateEventProducerProvider,
      Provider<BookWishService> wishServiceProvider, Provider<PlayerOutputApi> outputApiProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<PlayerCoroutineScope> playerScopeProvider) {
    return new LoginController_Factory(loginEventProvider, inputApiProvider, dialogStateEventProducerProvider, wishServiceProvider, outputApiProvider, analyticsApiProvider, playerScopeProvider);
  }

  public static LoginController newInstance(LoginEventProvider loginEventProvider,
      PlayerInputApi inputApi, DialogStateEventProducer dialogStateEventProducer,
      BookWishService wishService, PlayerOutputApi outputApi, PlayerAnalyticsApi analyticsApi,
      PlayerCoroutineScope playerScope) {
    // Keeps the constructor's parameter order, from the login event provider first to the player
    // scope last. get() relies on this order when it forwards provider results.
    return new LoginController(loginEventProvider, inputApi, dialogStateEventProducer, wishService, outputApi, analyticsApi, playerScope);
  }
}
