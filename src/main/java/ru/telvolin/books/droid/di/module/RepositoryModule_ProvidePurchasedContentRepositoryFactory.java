/*
 * Supplies a PurchasedContentRepository. It resolves a payment interactor, a purchased-content
 * interactor, the purchased content storage and an AuthProxy, then passes them with the
 * RepositoryModule instance to providePurchasedContentRepository. Creating the factory only stores
 * the providers. Each get resolves all four and delegates to the static method, whose null check
 * rejects a null module result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository;
import ru.telvolin.books.interactors.payment.PaymentInteractor;
import ru.telvolin.books.interactors.purchased.content.PurchasedContentInteractor;
import ru.telvolin.books.room.storage.purchased.PurchasedContentStorage;

public final class RepositoryModule_ProvidePurchasedContentRepositoryFactory implements Factory<PurchasedContentRepository> {
  private final RepositoryModule module;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<PurchasedContentInteractor> purchasedInteractorProvider;

  private final Provider<PurchasedContentStorage> purchasedContentStorageProvider;

  /**
   * AuthProxy is resolved eagerly here, unlike the IdTokenRepository factory, which wraps it in a
   * Lazy.
   */
  private final Provider<AuthProxy> authProxyProvider;

  public RepositoryModule_ProvidePurchasedContentRepositoryFactory(RepositoryModule module,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<PurchasedContentInteractor> purchasedInteractorProvider,
      Provider<PurchasedContentStorage> purchasedContentStorageProvider,
      Provider<AuthProxy> authProxyProvider) {
    this.module = module;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.purchasedInteractorProvider = purchasedInteractorProvider;
    this.purchasedContentStorageProvider = purchasedContentStorageProvider;
    this.authProxyProvider = authProxyProvider;
  }

  @Override
  public PurchasedContentRepository get() {
    // Arguments are evaluated left to right: payment interactor, purchased interactor, storage,
    // then AuthProxy. A failure in one skips the rest and the module call.
    return providePurchasedContentRepository(module, paymentInteractorProvider.get(), purchasedInteractorProvider.get(), purchasedContentStorageProvider.get(), authProxyProvider.get());
  }

  /**
   * Static creation hook with the same parameter order as the constructor.
   */
  public static RepositoryModule_ProvidePurchasedContentRepositoryFactory create(
      RepositoryModule module, Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<PurchasedContentInteractor> purchasedInteractorProvider,
      Provider<PurchasedContentStorage> purchasedContentStorageProvider,
      Provider<AuthProxy> authProxyProvider) {
    return new RepositoryModule_ProvidePurchasedContentRepositoryFactory(module, paymentInteractorProvider, purchasedInteractorProvider, purchasedContentStorageProvider, authProxyProvider);
  }

  /**
   * Callers already holding the four values can build the repository here without providers.
   */
  public static PurchasedContentRepository providePurchasedContentRepository(RepositoryModule instance,
      PaymentInteractor paymentInteractor, PurchasedContentInteractor purchasedInteractor,
      PurchasedContentStorage purchasedContentStorage, AuthProxy authProxy) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // method never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePurchasedContentRepository(paymentInteractor, purchasedInteractor, purchasedContentStorage, authProxy));
  }
}
