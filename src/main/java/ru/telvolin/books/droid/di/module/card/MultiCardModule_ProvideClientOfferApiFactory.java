/*
 * Supplies a ClientOfferApi by passing a PaymentUseCase and an AuthProxy to
 * MultiCardModule.provideClientOfferApi. get resolves both providers on each call and calls the
 * static provideClientOfferApi, which rejects a null result with a NullPointerException.
 */
package ru.telvolin.books.droid.di.module.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.usecase.PaymentUseCase;
import ru.telvolin.books.multicard.ui.multicard.payment.ClientOfferApi;

public final class MultiCardModule_ProvideClientOfferApiFactory implements Factory<ClientOfferApi> {
  private final MultiCardModule module;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<AuthProxy> authProxyProvider;

  public MultiCardModule_ProvideClientOfferApiFactory(MultiCardModule module,
      Provider<PaymentUseCase> paymentUseCaseProvider, Provider<AuthProxy> authProxyProvider) {
    this.module = module;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.authProxyProvider = authProxyProvider;
  }

  @Override
  public ClientOfferApi get() {
    // The payment use case is resolved before the auth proxy. No result is kept between calls.
    return provideClientOfferApi(module, paymentUseCaseProvider.get(), authProxyProvider.get());
  }

  public static MultiCardModule_ProvideClientOfferApiFactory create(MultiCardModule module,
      Provider<PaymentUseCase> paymentUseCaseProvider, Provider<AuthProxy> authProxyProvider) {
    return new MultiCardModule_ProvideClientOfferApiFactory(module, paymentUseCaseProvider, authProxyProvider);
  }

  public static ClientOfferApi provideClientOfferApi(MultiCardModule instance,
      PaymentUseCase paymentUseCase, AuthProxy authProxy) {
    // Usable directly when both values are already at hand, without building a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideClientOfferApi(paymentUseCase, authProxy));
  }
}
