/*
 * Builds a ClearUseCase by pulling fifteen dependencies from their providers and handing them to
 * UseCaseModule.provideClearUseCase. The constructor, or the static create method, stores the
 * module and one Provider per dependency. Each get call then resolves every provider afresh and
 * passes the results in the module method's parameter order. The static provideClearUseCase can
 * also be called directly with ready instances, which skips the providers. A null result from the
 * module is turned into an exception rather than returned.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.proxy.AudioPositionProxy;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.proxy.ChildContentReadProxy;
import ru.telvolin.books.droid.source.proxy.ChildWishBooksProxy;
import ru.telvolin.books.droid.source.proxy.ContentReadProxy;
import ru.telvolin.books.droid.source.proxy.EpubBookmarksProxy;
import ru.telvolin.books.droid.source.proxy.WishAuthorProxy;
import ru.telvolin.books.droid.source.proxy.WishBooksProxy;
import ru.telvolin.books.droid.source.proxy.WishCollectionProxy;
import ru.telvolin.books.droid.source.proxy.WishQuoteProxy;
import ru.telvolin.books.droid.source.repository.MultiCardRepository;
import ru.telvolin.books.droid.source.repository.ProfileRepository;
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository;
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository;
import ru.telvolin.books.droid.source.usecase.ClearUseCase;

/**
 * Implements Dagger's Factory, so the graph treats it as a Provider of ClearUseCase. It holds no
 * cached instance, so whether repeated requests share one ClearUseCase depends on how the graph
 * wraps this factory.
 */
public final class UseCaseModule_ProvideClearUseCaseFactory implements Factory<ClearUseCase> {
  /**
   * The module's provideClearUseCase method does the actual construction; the module is kept so
   * get can call that instance method.
   */
  private final UseCaseModule module;

  /**
   * Each Provider field below is resolved only inside get, so building this factory never creates
   * a proxy, a repository or the coroutine scope.
   */
  private final Provider<WishQuoteProxy> wishQuoteProxyProvider;

  private final Provider<AudioPositionProxy> audioPositionProxyProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PurchasedContentRepository> purchasedContentRepositoryProvider;

  private final Provider<WishBooksProxy> wishBooksProxyProvider;

  private final Provider<ChildWishBooksProxy> childWishBooksProxyProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<WishCollectionProxy> wishCollectionProxyProvider;

  /**
   * Passed on as the contentReadProxy argument; its position in the call binds it, not its name.
   */
  private final Provider<ContentReadProxy> readContentProxyProvider;

  private final Provider<ChildContentReadProxy> childContentReadProxyProvider;

  /**
   * Passed on as the wishAuthorProxy argument, again by position in the call.
   */
  private final Provider<WishAuthorProxy> wishAuthorsProxyProvider;

  private final Provider<MultiCardRepository> multicardRepositoryProvider;

  private final Provider<EpubBookmarksProxy> epubBookmarksProxyProvider;

  private final Provider<AppCoroutineScope> appScopeProvider;

  private final Provider<AuthProxy> authProxyProvider;

  /**
   * Stores the module and the fifteen providers without calling any of them. Nothing is
   * null-checked here, so a null provider fails only later, when get dereferences it.
   */
  public UseCaseModule_ProvideClearUseCaseFactory(UseCaseModule module,
      Provider<WishQuoteProxy> wishQuoteProxyProvider,
      Provider<AudioPositionProxy> audioPositionProxyProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PurchasedContentRepository> purchasedContentRepositoryProvider,
      Provider<WishBooksProxy> wishBooksProxyProvider,
      Provider<ChildWishBooksProxy> childWishBooksProxyProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<WishCollectionProxy> wishCollectionProxyProvider,
      Provider<ContentReadProxy> readContentProxyProvider,
      Provider<ChildContentReadProxy> childContentReadProxyProvider,
      Provider<WishAuthorProxy> wishAuthorsProxyProvider,
      Provider<MultiCardRepository> multicardRepositoryProvider,
      Provider<EpubBookmarksProxy> epubBookmarksProxyProvider,
      Provider<AppCoroutineScope> appScopeProvider, Provider<AuthProxy> authProxyProvider) {
    this.module = module;
    this.wishQuoteProxyProvider = wishQuoteProxyProvider;
    this.audioPositionProxyProvider = audioPositionProxyProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.purchasedContentRepositoryProvider = purchasedContentRepositoryProvider;
    this.wishBooksProxyProvider = wishBooksProxyProvider;
    this.childWishBooksProxyProvider = childWishBooksProxyProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.wishCollectionProxyProvider = wishCollectionProxyProvider;
    this.readContentProxyProvider = readContentProxyProvider;
    this.childContentReadProxyProvider = childContentReadProxyProvider;
    this.wishAuthorsProxyProvider = wishAuthorsProxyProvider;
    this.multicardRepositoryProvider = multicardRepositoryProvider;
    this.epubBookmarksProxyProvider = epubBookmarksProxyProvider;
    this.appScopeProvider = appScopeProvider;
    this.authProxyProvider = authProxyProvider;
  }

  @Override
  public ClearUseCase get() {
    // Asks the fifteen providers left to right, in the module method's parameter order, then
    // delegates to the static provideClearUseCase. If any provider throws, the ones after it are
    // never asked, and every call to get repeats all fifteen lookups.
    return provideClearUseCase(module, wishQuoteProxyProvider.get(), audioPositionProxyProvider.get(), profileRepositoryProvider.get(), purchasedContentRepositoryProvider.get(), wishBooksProxyProvider.get(), childWishBooksProxyProvider.get(), subscriptionRepositoryProvider.get(), wishCollectionProxyProvider.get(), readContentProxyProvider.get(), childContentReadProxyProvider.get(), wishAuthorsProxyProvider.get(), multicardRepositoryProvider.get(), epubBookmarksProxyProvider.get(), appScopeProvider.get(), authProxyProvider.get());
  }

  /**
   * Static entry point that only forwards the same arguments to the constructor, so the two ways
   * of building the factory are interchangeable.
   */
  public static UseCaseModule_ProvideClearUseCaseFactory create(UseCaseModule module,
      Provider<WishQuoteProxy> wishQuoteProxyProvider,
      Provider<AudioPositionProxy> audioPositionProxyProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PurchasedContentRepository> purchasedContentRepositoryProvider,
      Provider<WishBooksProxy> wishBooksProxyProvider,
      Provider<ChildWishBooksProxy> childWishBooksProxyProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<WishCollectionProxy> wishCollectionProxyProvider,
      Provider<ContentReadProxy> readContentProxyProvider,
      Provider<ChildContentReadProxy> childContentReadProxyProvider,
      Provider<WishAuthorProxy> wishAuthorsProxyProvider,
      Provider<MultiCardRepository> multicardRepositoryProvider,
      Provider<EpubBookmarksProxy> epubBookmarksProxyProvider,
      Provider<AppCoroutineScope> appScopeProvider, Provider<AuthProxy> authProxyProvider) {
    return new UseCaseModule_ProvideClearUseCaseFactory(module, wishQuoteProxyProvider, audioPositionProxyProvider, profileRepositoryProvider, purchasedContentRepositoryProvider, wishBooksProxyProvider, childWishBooksProxyProvider, subscriptionRepositoryProvider, wishCollectionProxyProvider, readContentProxyProvider, childContentReadProxyProvider, wishAuthorsProxyProvider, multicardRepositoryProvider, epubBookmarksProxyProvider, appScopeProvider, authProxyProvider);
  }

  /**
   * Lets callers that already hold concrete instances build the use case without wrapping them in
   * providers; get routes through here, so both paths share the null check.
   */
  public static ClearUseCase provideClearUseCase(UseCaseModule module,
      WishQuoteProxy wishQuoteProxy, AudioPositionProxy audioPositionProxy,
      ProfileRepository profileRepository,
      PurchasedContentRepository purchasedContentRepository, WishBooksProxy wishBooksProxy,
      ChildWishBooksProxy childWishBooksProxy, SubscriptionRepository subscriptionRepository,
      WishCollectionProxy wishCollectionProxy, ContentReadProxy contentReadProxy,
      ChildContentReadProxy childContentReadProxy, WishAuthorProxy wishAuthorProxy,
      MultiCardRepository multiCardRepository, EpubBookmarksProxy epubBookmarksProxy,
      AppCoroutineScope appScope, AuthProxy authProxy) {
    // checkNotNullFromProvides returns the module's result unchanged when it is non-null and
    // throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideClearUseCase(wishQuoteProxy, audioPositionProxy, profileRepository, purchasedContentRepository, wishBooksProxy, childWishBooksProxy, subscriptionRepository, wishCollectionProxy, contentReadProxy, childContentReadProxy, wishAuthorProxy, multiCardRepository, epubBookmarksProxy, appScope, authProxy));
  }
}
