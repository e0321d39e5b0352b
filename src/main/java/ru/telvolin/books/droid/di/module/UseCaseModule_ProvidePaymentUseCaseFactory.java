/*
 * Supplies a PaymentUseCase by resolving a ClientOfferRepository, a PurchasedContentRepository and
 * a SubscriptionRepository and handing them, in that order, to
 * UseCaseModule.providePaymentUseCase. The constructor and create only store the module and the
 * providers. Every get call performs all three lookups and a fresh call into the module, whose
 * result must not be null.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.payment.ClientOfferRepository;
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository;
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository;
import ru.telvolin.books.droid.source.usecase.PaymentUseCase;

/**
 * As a Dagger Factory it is also a javax.inject Provider of PaymentUseCase, so it can be passed
 * wherever such a provider is expected.
 */
public final class UseCaseModule_ProvidePaymentUseCaseFactory implements Factory<PaymentUseCase> {
  private final UseCaseModule module;

  private final Provider<ClientOfferRepository> clientOfferRepositoryProvider;

  private final Provider<PurchasedContentRepository> purchasedContentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public UseCaseModule_ProvidePaymentUseCaseFactory(UseCaseModule module,
      Provider<ClientOfferRepository> clientOfferRepositoryProvider,
      Provider<PurchasedContentRepository> purchasedContentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.module = module;
    this.clientOfferRepositoryProvider = clientOfferRepositoryProvider;
    this.purchasedContentRepositoryProvider = purchasedContentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public PaymentUseCase get() {
    // Arguments are evaluated left to right, so the client offer repository is resolved first; an
    // exception from one provider stops the later ones from being asked.
    return providePaymentUseCase(module, clientOfferRepositoryProvider.get(), purchasedContentRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidePaymentUseCaseFactory create(UseCaseModule module,
      Provider<ClientOfferRepository> clientOfferRepositoryProvider,
      Provider<PurchasedContentRepository> purchasedContentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    // Forwards straight to the constructor with the same arguments.
    return new UseCaseModule_ProvidePaymentUseCaseFactory(module, clientOfferRepositoryProvider, purchasedContentRepositoryProvider, subscriptionRepositoryProvider);
  }

  public static PaymentUseCase providePaymentUseCase(UseCaseModule module,
      ClientOfferRepository clientOfferRepository,
      PurchasedContentRepository purchasedContentRepository,
      SubscriptionRepository subscriptionRepository) {
    // This static path is for callers that already hold instances. get also uses it, so the null
    // check applies on both routes.
    return Preconditions.checkNotNullFromProvides(module.providePaymentUseCase(clientOfferRepository, purchasedContentRepository, subscriptionRepository));
  }
}
