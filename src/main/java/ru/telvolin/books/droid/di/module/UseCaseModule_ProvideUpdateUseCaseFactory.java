/*
 * Builds an UpdateUseCase for Dagger from a UseCaseModule instance and fifteen dependencies. The
 * constructor, or the static create method, stores the module and one Provider per dependency
 * without resolving any of them. get() pulls a value from every provider and passes them to the
 * static provideUpdateUseCase, which calls the module's method of the same name and rejects a null
 * result. Nothing is cached here, so each get() call queries every provider again and runs the
 * module method again.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.proxy.ContentReadProxy;
import ru.telvolin.books.droid.source.proxy.EpubBookmarksProxy;
import ru.telvolin.books.droid.source.proxy.PdfBookmarksProxy;
import ru.telvolin.books.droid.source.proxy.UpdateOfflineProxy;
import ru.telvolin.books.droid.source.proxy.WishAuthorProxy;
import ru.telvolin.books.droid.source.proxy.WishBooksProxy;
import ru.telvolin.books.droid.source.proxy.WishCollectionProxy;
import ru.telvolin.books.droid.source.proxy.WishQuoteProxy;
import ru.telvolin.books.droid.source.repository.MultiCardRepository;
import ru.telvolin.books.droid.source.repository.ReaderErrorsRepository;
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository;
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository;
import ru.telvolin.books.droid.source.usecase.UpdateUseCase;
import ru.telvolin.books.settings.AppCommonSettings;

public final class UseCaseModule_ProvideUpdateUseCaseFactory implements Factory<UpdateUseCase> {
  /**
   * Receiver for the module method that does the real construction; it is passed in directly
   * rather than resolved through a Provider.
   */
  private final UseCaseModule module;

  /**
   * Each provider field is held unresolved and only queried inside get(), so creating this factory
   * does not build any dependency.
   */
  private final Provider<WishQuoteProxy> wishQuoteProxyProvider;

  private final Provider<WishBooksProxy> wishBooksProxyProvider;

  /**
   * This field feeds the parameter named wishAuthorProxy in provideUpdateUseCase; the two names
   * differ but carry the same WishAuthorProxy value.
   */
  private final Provider<WishAuthorProxy> wishAuthorsProxyProvider;

  private final Provider<EpubBookmarksProxy> epubBookmarksProxyProvider;

  private final Provider<ContentReadProxy> readContentProxyProvider;

  private final Provider<WishCollectionProxy> wishCollectionProxyProvider;

  private final Provider<MultiCardRepository> multiCardRepositoryProvider;

  private final Provider<PurchasedContentRepository> purchasedContentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AppCoroutineScope> appScopeProvider;

  private final Provider<ReaderErrorsRepository> readerErrorsRepositoryProvider;

  private final Provider<PdfBookmarksProxy> pdfBookmarksProxyProvider;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  private final Provider<UpdateOfflineProxy> updateOfflineProxyProvider;

  /**
   * Stores the module and all fifteen providers without null checks, so a null provider only fails
   * later, when get() calls it.
   */
  public UseCaseModule_ProvideUpdateUseCaseFactory(UseCaseModule module,
      Provider<WishQuoteProxy> wishQuoteProxyProvider,
      Provider<WishBooksProxy> wishBooksProxyProvider,
      Provider<WishAuthorProxy> wishAuthorsProxyProvider,
      Provider<EpubBookmarksProxy> epubBookmarksProxyProvider,
      Provider<ContentReadProxy> readContentProxyProvider,
      Provider<WishCollectionProxy> wishCollectionProxyProvider,
      Provider<MultiCardRepository> multiCardRepositoryProvider,
      Provider<PurchasedContentRepository> purchasedContentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<ReaderErrorsRepository> readerErrorsRepositoryProvider,
      Provider<PdfBookmarksProxy> pdfBookmarksProxyProvider,
      Provider<AuthProxy> authProxyProvider, Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<UpdateOfflineProxy> updateOfflineProxyProvider) {
    this.module = module;
    this.wishQuoteProxyProvider = wishQuoteProxyProvider;
    this.wishBooksProxyProvider = wishBooksProxyProvider;
    this.wishAuthorsProxyProvider = wishAuthorsProxyProvider;
    this.epubBookmarksProxyProvider = epubBookmarksProxyProvider;
    this.readContentProxyProvider = readContentProxyProvider;
    this.wishCollectionProxyProvider = wishCollectionProxyProvider;
    this.multiCardRepositoryProvider = multiCardRepositoryProvider;
    this.purchasedContentRepositoryProvider = purchasedContentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.appScopeProvider = appScopeProvider;
    this.readerErrorsRepositoryProvider = readerErrorsRepositoryProvider;
    this.pdfBookmarksProxyProvider = pdfBookmarksProxyProvider;
    this.authProxyProvider = authProxyProvider;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
    this.updateOfflineProxyProvider = updateOfflineProxyProvider;
  }

  @Override
  public UpdateUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in the order listed. If
    // one throws, the later providers are not queried and the module method is never reached. All
    // fifteen dependency types differ, so passing two values in the wrong order fails to compile
    // instead of silently swapping them.
    return provideUpdateUseCase(module, wishQuoteProxyProvider.get(), wishBooksProxyProvider.get(), wishAuthorsProxyProvider.get(), epubBookmarksProxyProvider.get(), readContentProxyProvider.get(), wishCollectionProxyProvider.get(), multiCardRepositoryProvider.get(), purchasedContentRepositoryProvider.get(), subscriptionRepositoryProvider.get(), appScopeProvider.get(), readerErrorsRepositoryProvider.get(), pdfBookmarksProxyProvider.get(), authProxyProvider.get(), appCommonSettingsProvider.get(), updateOfflineProxyProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameter order; each call returns a new
   * factory that wraps the given module and providers.
   */
  public static UseCaseModule_ProvideUpdateUseCaseFactory create(UseCaseModule module,
      Provider<WishQuoteProxy> wishQuoteProxyProvider,
      Provider<WishBooksProxy> wishBooksProxyProvider,
      Provider<WishAuthorProxy> wishAuthorsProxyProvider,
      Provider<EpubBookmarksProxy> epubBookmarksProxyProvider,
      Provider<ContentReadProxy> readContentProxyProvider,
      Provider<WishCollectionProxy> wishCollectionProxyProvider,
      Provider<MultiCardRepository> multiCardRepositoryProvider,
      Provider<PurchasedContentRepository> purchasedContentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<ReaderErrorsRepository> readerErrorsRepositoryProvider,
      Provider<PdfBookmarksProxy> pdfBookmarksProxyProvider,
      Provider<AuthProxy> authProxyProvider, Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<UpdateOfflineProxy> updateOfflineProxyProvider) {
    return new UseCaseModule_ProvideUpdateUseCaseFactory(module, wishQuoteProxyProvider, wishBooksProxyProvider, wishAuthorsProxyProvider, epubBookmarksProxyProvider, readContentProxyProvider, wishCollectionProxyProvider, multiCardRepositoryProvider, purchasedContentRepositoryProvider, subscriptionRepositoryProvider, appScopeProvider, readerErrorsRepositoryProvider, pdfBookmarksProxyProvider, authProxyProvider, appCommonSettingsProvider, updateOfflineProxyProvider);
  }

  /**
   * Lets a caller that already holds the fifteen resolved values build the use case without any
   * Provider; get() goes through here too, so both paths get the same null check.
   */
  public static UpdateUseCase provideUpdateUseCase(UseCaseModule instance,
      WishQuoteProxy wishQuoteProxy, WishBooksProxy wishBooksProxy, WishAuthorProxy wishAuthorProxy,
      EpubBookmarksProxy epubBookmarksProxy, ContentReadProxy contentReadProxy,
      WishCollectionProxy wishCollectionProxy, MultiCardRepository multiCardRepository,
      PurchasedContentRepository purchasedContentRepository,
      SubscriptionRepository subscriptionRepository, AppCoroutineScope appScope,
      ReaderErrorsRepository readerErrorsRepository, PdfBookmarksProxy pdfBookmarksProxy,
      AuthProxy authProxy, AppCommonSettings appCommonSettings,
      UpdateOfflineProxy updateOfflineProxy) {
    // checkNotNullFromProvides returns the value unchanged when it is not null and throws
    // NullPointerException when the module method returned null, so a null UpdateUseCase never
    // leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateUseCase(wishQuoteProxy, wishBooksProxy, wishAuthorProxy, epubBookmarksProxy, contentReadProxy, wishCollectionProxy, multiCardRepository, purchasedContentRepository, subscriptionRepository, appScope, readerErrorsRepository, pdfBookmarksProxy, authProxy, appCommonSettings, updateOfflineProxy));
  }
}
