/*
 * Supplies a MultiCardRepository. It resolves a multi-card interactor, a content rating storage,
 * the offline content proxy and the app coroutine scope, and passes them with the RepositoryModule
 * instance to provideMultiCardRepository. The constructor and create only store the providers. get
 * resolves them in order and delegates to the static method, which throws if the module returns
 * null.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy;
import ru.telvolin.books.droid.source.repository.MultiCardRepository;
import ru.telvolin.books.interactors.multicard.MultiCardInteractor;
import ru.telvolin.books.room.storage.ContentRatingStorage;

public final class RepositoryModule_ProvideMultiCardRepositoryFactory implements Factory<MultiCardRepository> {
  private final RepositoryModule module;

  private final Provider<MultiCardInteractor> interactorProvider;

  /**
   * Named for book ratings but typed as ContentRatingStorage. It reaches the module as
   * bookRatingStorage.
   */
  private final Provider<ContentRatingStorage> bookRatingStorageProvider;

  private final Provider<OfflineContentProxy> offlineContentProxyProvider;

  /**
   * The AppCoroutineScope is only passed on. This class launches no coroutine itself.
   */
  private final Provider<AppCoroutineScope> appCoroutineScopeProvider;

  public RepositoryModule_ProvideMultiCardRepositoryFactory(RepositoryModule module,
      Provider<MultiCardInteractor> interactorProvider,
      Provider<ContentRatingStorage> bookRatingStorageProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider,
      Provider<AppCoroutineScope> appCoroutineScopeProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.bookRatingStorageProvider = bookRatingStorageProvider;
    this.offlineContentProxyProvider = offlineContentProxyProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
  }

  @Override
  public MultiCardRepository get() {
    // The four providers are called in this order on every get. Nothing is cached here, so each
    // call reaches the module method again.
    return provideMultiCardRepository(module, interactorProvider.get(), bookRatingStorageProvider.get(), offlineContentProxyProvider.get(), appCoroutineScopeProvider.get());
  }

  /**
   * Static creation hook matching the constructor's parameter order.
   */
  public static RepositoryModule_ProvideMultiCardRepositoryFactory create(RepositoryModule module,
      Provider<MultiCardInteractor> interactorProvider,
      Provider<ContentRatingStorage> bookRatingStorageProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider,
      Provider<AppCoroutineScope> appCoroutineScopeProvider) {
    return new RepositoryModule_ProvideMultiCardRepositoryFactory(module, interactorProvider, bookRatingStorageProvider, offlineContentProxyProvider, appCoroutineScopeProvider);
  }

  /**
   * Direct entry point for callers that already hold the four values. It applies the same null
   * check as get.
   */
  public static MultiCardRepository provideMultiCardRepository(RepositoryModule instance,
      MultiCardInteractor interactor, ContentRatingStorage bookRatingStorage,
      OfflineContentProxy offlineContentProxy, AppCoroutineScope appCoroutineScope) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMultiCardRepository(interactor, bookRatingStorage, offlineContentProxy, appCoroutineScope));
  }
}
