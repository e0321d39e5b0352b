/*
 * Creates a ClientOfferRepository from a PaymentInteractor and an AppCoroutineScope by way of
 * RepositoryModule.provideClientOfferRepository. The factory keeps only the module and two
 * providers. Every get() resolves both afresh, in argument order, and calls the module, so
 * repeated requests do not share a repository unless the caller wraps this factory in something
 * that caches.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.repository.payment.ClientOfferRepository;
import ru.telvolin.books.interactors.payment.PaymentInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideClientOfferRepositoryFactory implements Factory<ClientOfferRepository> {
  private final RepositoryModule module;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  // Kept as a provider so the scope is looked up only when a repository is built.
  private final Provider<AppCoroutineScope> appCoroutineScopeProvider;

  public RepositoryModule_ProvideClientOfferRepositoryFactory(RepositoryModule module,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<AppCoroutineScope> appCoroutineScopeProvider) {
    this.module = module;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
  }

  @Override
  public ClientOfferRepository get() {
    // The payment interactor is resolved first and the scope second, following Java's
    // left-to-right argument evaluation.
    return provideClientOfferRepository(module, paymentInteractorProvider.get(), appCoroutineScopeProvider.get());
  }

  public static RepositoryModule_ProvideClientOfferRepositoryFactory create(
      RepositoryModule module, Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<AppCoroutineScope> appCoroutineScopeProvider) {
    return new RepositoryModule_ProvideClientOfferRepositoryFactory(module, paymentInteractorProvider, appCoroutineScopeProvider);
  }

  public static ClientOfferRepository provideClientOfferRepository(RepositoryModule module,
      PaymentInteractor paymentInteractor, AppCoroutineScope appCoroutineScope) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideClientOfferRepository(paymentInteractor, appCoroutineScope));
  }
}
