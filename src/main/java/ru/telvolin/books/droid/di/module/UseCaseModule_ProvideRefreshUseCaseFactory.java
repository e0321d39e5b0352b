/*
 * Supplies a RefreshUseCase by resolving five dependencies and passing them to
 * UseCaseModule.provideRefreshUseCase: an application coroutine scope, the purchased-content and
 * subscription repositories, an AuthProxy and an ActivityEventObserver. The constructor and create
 * store the providers without touching them, so nothing is resolved until get. Each get resolves
 * all five again, and the module's result goes through a non-null check.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository;
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository;
import ru.telvolin.books.droid.source.usecase.RefreshUseCase;
import ru.telvolin.orientation.ActivityEventObserver;

public final class UseCaseModule_ProvideRefreshUseCaseFactory implements Factory<RefreshUseCase> {
  private final UseCaseModule module;

  /**
   * Becomes the first argument to the module method; the use case receives whatever scope instance
   * this provider returns on that call.
   */
  private final Provider<AppCoroutineScope> scopeProvider;

  private final Provider<PurchasedContentRepository> purchasedContentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AuthProxy> authProxyProvider;

  /**
   * Resolved last in get, after the scope, both repositories and the AuthProxy.
   */
  private final Provider<ActivityEventObserver> activityEventObserverProvider;

  public UseCaseModule_ProvideRefreshUseCaseFactory(UseCaseModule module,
      Provider<AppCoroutineScope> scopeProvider,
      Provider<PurchasedContentRepository> purchasedContentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AuthProxy> authProxyProvider,
      Provider<ActivityEventObserver> activityEventObserverProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.purchasedContentRepositoryProvider = purchasedContentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.authProxyProvider = authProxyProvider;
    this.activityEventObserverProvider = activityEventObserverProvider;
  }

  @Override
  public RefreshUseCase get() {
    // Provider results are passed by position to match provideRefreshUseCase's parameters. All
    // five types differ, so putting these arguments in a different order would not compile.
    return provideRefreshUseCase(module, scopeProvider.get(), purchasedContentRepositoryProvider.get(), subscriptionRepositoryProvider.get(), authProxyProvider.get(), activityEventObserverProvider.get());
  }

  public static UseCaseModule_ProvideRefreshUseCaseFactory create(UseCaseModule module,
      Provider<AppCoroutineScope> scopeProvider,
      Provider<PurchasedContentRepository> purchasedContentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AuthProxy> authProxyProvider,
      Provider<ActivityEventObserver> activityEventObserverProvider) {
    // Forwards straight to the constructor, so the component can use either one.
    return new UseCaseModule_ProvideRefreshUseCaseFactory(module, scopeProvider, purchasedContentRepositoryProvider, subscriptionRepositoryProvider, authProxyProvider, activityEventObserverProvider);
  }

  public static RefreshUseCase provideRefreshUseCase(UseCaseModule module,
      AppCoroutineScope scope, PurchasedContentRepository purchasedContentRepository,
      SubscriptionRepository subscriptionRepository, AuthProxy authProxy,
      ActivityEventObserver activityEventObserver) {
    // Throws a NullPointerException if the module returns null, so injection sites never receive a
    // null RefreshUseCase.
    return Preconditions.checkNotNullFromProvides(module.provideRefreshUseCase(scope, purchasedContentRepository, subscriptionRepository, authProxy, activityEventObserver));
  }
}
