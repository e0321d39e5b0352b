/*
 * Builds ProfileController instances for Dagger: get resolves the scope, the payment input API and
 * the login event provider in that order and hands them to newInstance, which passes them
 * positionally to the ProfileController constructor.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.payment.di.api.PaymentInputApi;
import ru.telvolin.books.payment.subscription.SubscriptionsCoroutineScope;
import ru.telvolin.books.payment.subscription.ppc.providers.LoginEventProvider;

public final class ProfileController_Factory implements Factory<ProfileController> {
  private final Provider<SubscriptionsCoroutineScope> scopeProvider;

  private final Provider<PaymentInputApi> inputApiProvider;

  private final Provider<LoginEventProvider> loginEventProvider;

  public ProfileController_Factory(Provider<SubscriptionsCoroutineScope> scopeProvider,
      Provider<PaymentInputApi> inputApiProvider,
      Provider<LoginEventProvider> loginEventProvider) {
    this.scopeProvider = scopeProvider;
    this.inputApiProvider = inputApiProvider;
    this.loginEventProvider = loginEventProvider;
  }

  /**
   * Every call builds a new controller. If one of the three providers throws, the later ones are
   * not asked.
   */
  @Override
  public ProfileController get() {
    return newInstance(scopeProvider.get(), inputApiProvider.get(), loginEventProvider.get());
  }

  public static ProfileController_Factory create(Provider<SubscriptionsCoroutineScope> scopeProvider,
      Provider<PaymentInputApi> inputApiProvider,
      Provider<LoginEventProvider> loginEventProvider) {
    return new ProfileController_Factory(scopeProvider, inputApiProvider, loginEventProvider);
  }

  /**
   * Lets callers with ready instances build the controller the same way get does.
   */
  public static ProfileController newInstance(SubscriptionsCoroutineScope scope,
      PaymentInputApi inputApi, LoginEventProvider loginEventProvider) {
    return new ProfileController(scope, inputApi, loginEventProvider);
  }
}
