/*
 * Supplies the SubscriptionRoadMapInputApi by passing the payment use case, the auth proxy and the
 * notification repository to PaymentModule.provideSubscriptionRoadMapInputApi. Its result is one
 * of the two arguments that
 * PaymentModule_ProvideSubscriptionRoadMapFactoryFactory.provideSubscriptionRoadMapFactory takes;
 * the other comes from the output API factory. Providers are held until get(), then resolved and
 * handed to the static method, which callers may also invoke directly.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.droid.source.usecase.PaymentUseCase;
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapInputApi;

public final class PaymentModule_ProvideSubscriptionRoadMapInputApiFactory implements Factory<SubscriptionRoadMapInputApi> {
  private final PaymentModule module;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public PaymentModule_ProvideSubscriptionRoadMapInputApiFactory(PaymentModule module,
      Provider<PaymentUseCase> paymentUseCaseProvider, Provider<AuthProxy> authProxyProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.module = module;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.authProxyProvider = authProxyProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  /**
   * Resolves the payment use case, then the auth proxy, then the notification repository, and
   * builds a new value through the module on each call. A throw from any provider stops the module
   * call.
   */
  @Override
  public SubscriptionRoadMapInputApi get() {
    return provideSubscriptionRoadMapInputApi(module, paymentUseCaseProvider.get(), authProxyProvider.get(), notificationRepositoryProvider.get());
  }

  public static PaymentModule_ProvideSubscriptionRoadMapInputApiFactory create(PaymentModule module,
      Provider<PaymentUseCase> paymentUseCaseProvider, Provider<AuthProxy> authProxyProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new PaymentModule_ProvideSubscriptionRoadMapInputApiFactory(module, paymentUseCaseProvider, authProxyProvider, notificationRepositoryProvider);
  }

  public static SubscriptionRoadMapInputApi provideSubscriptionRoadMapInputApi(
      PaymentModule module, PaymentUseCase paymentUseCase, AuthProxy authProxy,
      NotificationRepository notificationRepository) {
    // A null module result throws NullPointerException here instead of producing a null input API.
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionRoadMapInputApi(paymentUseCase, authProxy, notificationRepository));
  }
}
