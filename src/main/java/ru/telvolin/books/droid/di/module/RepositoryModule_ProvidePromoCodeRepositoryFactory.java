/*
 * Supplies a PromoCodeRepository by resolving a PromoCodeInteractor and passing it with the
 * RepositoryModule instance to providePromoCodeRepository. A null result becomes an exception.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.payment.PromoCodeRepository;
import ru.telvolin.books.interactors.promocode.PromoCodeInteractor;

public final class RepositoryModule_ProvidePromoCodeRepositoryFactory implements Factory<PromoCodeRepository> {
  private final RepositoryModule module;

  private final Provider<PromoCodeInteractor> interactorProvider;

  public RepositoryModule_ProvidePromoCodeRepositoryFactory(RepositoryModule module,
      Provider<PromoCodeInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PromoCodeRepository get() {
    // The interactor is resolved on every get. The factory stores no repository between calls.
    return providePromoCodeRepository(module, interactorProvider.get());
  }

  public static RepositoryModule_ProvidePromoCodeRepositoryFactory create(RepositoryModule module,
      Provider<PromoCodeInteractor> interactorProvider) {
    return new RepositoryModule_ProvidePromoCodeRepositoryFactory(module, interactorProvider);
  }

  /**
   * Static path for a ready interactor. It applies the same null check as get.
   */
  public static PromoCodeRepository providePromoCodeRepository(RepositoryModule instance,
      PromoCodeInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeRepository(interactor));
  }
}
