/*
 * Supplies a KidsRepository. It resolves six dependencies (app-wide settings, the offline content
 * proxy, child settings storage, the kids interactor, and the child wish-books and content-read
 * proxies) and forwards them with the RepositoryModule instance to provideKidsRepository. create
 * or the constructor only records the providers. get resolves them in argument order and calls the
 * static provideKidsRepository. The non-null check in that method turns a null module result into
 * an exception.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.ChildContentReadProxy;
import ru.telvolin.books.droid.source.proxy.ChildWishBooksProxy;
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy;
import ru.telvolin.books.droid.source.repository.kids.KidsRepository;
import ru.telvolin.books.interactors.KidsInteractor;
import ru.telvolin.books.room.storage.ChildSettingsStorage;
import ru.telvolin.books.settings.AppCommonSettings;

public final class RepositoryModule_ProvideKidsRepositoryFactory implements Factory<KidsRepository> {
  private final RepositoryModule module;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  private final Provider<OfflineContentProxy> offlineContentProxyProvider;

  private final Provider<ChildSettingsStorage> childSettingsStorageProvider;

  /**
   * Named interactorProvider to match the module's parameter name interactor; it supplies a
   * KidsInteractor.
   */
  private final Provider<KidsInteractor> interactorProvider;

  /**
   * Despite the general field names, this provider and the next one supply the child types
   * ChildWishBooksProxy and ChildContentReadProxy.
   */
  private final Provider<ChildWishBooksProxy> wishBooksProxyProvider;

  private final Provider<ChildContentReadProxy> contentReadProxyProvider;

  public RepositoryModule_ProvideKidsRepositoryFactory(RepositoryModule module,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider,
      Provider<ChildSettingsStorage> childSettingsStorageProvider,
      Provider<KidsInteractor> interactorProvider,
      Provider<ChildWishBooksProxy> wishBooksProxyProvider,
      Provider<ChildContentReadProxy> contentReadProxyProvider) {
    this.module = module;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
    this.offlineContentProxyProvider = offlineContentProxyProvider;
    this.childSettingsStorageProvider = childSettingsStorageProvider;
    this.interactorProvider = interactorProvider;
    this.wishBooksProxyProvider = wishBooksProxyProvider;
    this.contentReadProxyProvider = contentReadProxyProvider;
  }

  @Override
  public KidsRepository get() {
    // Arguments are resolved left to right, so a failing provider prevents the later ones and the
    // module call. OfflineContentProxy is requested here the same way as in the feedback and
    // multi-card factories; this class does not decide whether they get the same instance.
    return provideKidsRepository(module, appCommonSettingsProvider.get(), offlineContentProxyProvider.get(), childSettingsStorageProvider.get(), interactorProvider.get(), wishBooksProxyProvider.get(), contentReadProxyProvider.get());
  }

  /**
   * Static creation hook with the constructor's parameters in the same order. It only constructs
   * the factory.
   */
  public static RepositoryModule_ProvideKidsRepositoryFactory create(RepositoryModule module,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider,
      Provider<ChildSettingsStorage> childSettingsStorageProvider,
      Provider<KidsInteractor> interactorProvider,
      Provider<ChildWishBooksProxy> wishBooksProxyProvider,
      Provider<ChildContentReadProxy> contentReadProxyProvider) {
    return new RepositoryModule_ProvideKidsRepositoryFactory(module, appCommonSettingsProvider, offlineContentProxyProvider, childSettingsStorageProvider, interactorProvider, wishBooksProxyProvider, contentReadProxyProvider);
  }

  /**
   * Static path for callers that already hold all six values. It applies the same null check as
   * get.
   */
  public static KidsRepository provideKidsRepository(RepositoryModule instance,
      AppCommonSettings appCommonSettings, OfflineContentProxy offlineContentProxy,
      ChildSettingsStorage childSettingsStorage, KidsInteractor interactor,
      ChildWishBooksProxy wishBooksProxy, ChildContentReadProxy contentReadProxy) {
    // A null KidsRepository from the module makes this throw a NullPointerException instead of
    // returning.
    return Preconditions.checkNotNullFromProvides(instance.provideKidsRepository(appCommonSettings, offlineContentProxy, childSettingsStorage, interactor, wishBooksProxy, contentReadProxy));
  }
}
