/*
 * Builds the PurchaseCoinsRoadMapInputApi from the payment use case, the coins repository and the
 * notification repository via PaymentModule.providePurchaseCoinsRoadMapInputApi. It is the type
 * taken by the module method behind PaymentModule_ProvidePurchaseCoinsRoadMapFactoryFactory.
 * Dependencies stay as providers until get(), then flow in declared order into the static method,
 * which also serves callers that hold ready instances.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.droid.source.repository.coins.CoinsRepository;
import ru.telvolin.books.droid.source.usecase.PaymentUseCase;
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMapInputApi;

public final class PaymentModule_ProvidePurchaseCoinsRoadMapInputApiFactory implements Factory<PurchaseCoinsRoadMapInputApi> {
  private final PaymentModule module;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<CoinsRepository> coinsRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Stores the module and the providers without resolving anything, so constructing the factory
   * does not depend on whether the repositories or the use case can be created yet.
   */
  public PaymentModule_ProvidePurchaseCoinsRoadMapInputApiFactory(PaymentModule module,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<CoinsRepository> coinsRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.module = module;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.coinsRepositoryProvider = coinsRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  /**
   * The resolution order is payment use case, then coins repository, then notification repository.
   * A throw from an earlier one skips the later ones and the module call.
   */
  @Override
  public PurchaseCoinsRoadMapInputApi get() {
    return providePurchaseCoinsRoadMapInputApi(module, paymentUseCaseProvider.get(), coinsRepositoryProvider.get(), notificationRepositoryProvider.get());
  }

  public static PaymentModule_ProvidePurchaseCoinsRoadMapInputApiFactory create(PaymentModule module,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<CoinsRepository> coinsRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new PaymentModule_ProvidePurchaseCoinsRoadMapInputApiFactory(module, paymentUseCaseProvider, coinsRepositoryProvider, notificationRepositoryProvider);
  }

  public static PurchaseCoinsRoadMapInputApi providePurchaseCoinsRoadMapInputApi(
      PaymentModule module, PaymentUseCase paymentUseCase, CoinsRepository coinsRepository,
      NotificationRepository notificationRepository) {
    return Preconditions.checkNotNullFromProvides(module.providePurchaseCoinsRoadMapInputApi(paymentUseCase, coinsRepository, notificationRepository));
  }
}
