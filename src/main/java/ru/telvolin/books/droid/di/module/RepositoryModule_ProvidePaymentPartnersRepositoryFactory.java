/*
 * Supplies a PaymentPartnersRepository by resolving a PaymentPartnersInteractor and passing it
 * with the RepositoryModule instance to providePaymentPartnersRepository. A null result is turned
 * into an exception.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.payment.PaymentPartnersRepository;
import ru.telvolin.books.interactors.payment.PaymentPartnersInteractor;

public final class RepositoryModule_ProvidePaymentPartnersRepositoryFactory implements Factory<PaymentPartnersRepository> {
  private final RepositoryModule module;

  private final Provider<PaymentPartnersInteractor> paymentPartnersInteractorProvider;

  public RepositoryModule_ProvidePaymentPartnersRepositoryFactory(RepositoryModule module,
      Provider<PaymentPartnersInteractor> paymentPartnersInteractorProvider) {
    this.module = module;
    this.paymentPartnersInteractorProvider = paymentPartnersInteractorProvider;
  }

  @Override
  public PaymentPartnersRepository get() {
    // One provider call per get. The factory keeps no result, so repeated calls reach the module
    // again.
    return providePaymentPartnersRepository(module, paymentPartnersInteractorProvider.get());
  }

  public static RepositoryModule_ProvidePaymentPartnersRepositoryFactory create(
      RepositoryModule module,
      Provider<PaymentPartnersInteractor> paymentPartnersInteractorProvider) {
    return new RepositoryModule_ProvidePaymentPartnersRepositoryFactory(module, paymentPartnersInteractorProvider);
  }

  /**
   * Static path taking an already resolved interactor. It applies the same null check as get.
   */
  public static PaymentPartnersRepository providePaymentPartnersRepository(RepositoryModule instance,
      PaymentPartnersInteractor paymentPartnersInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentPartnersRepository(paymentPartnersInteractor));
  }
}
