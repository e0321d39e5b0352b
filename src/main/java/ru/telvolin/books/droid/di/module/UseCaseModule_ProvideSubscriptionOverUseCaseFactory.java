/*
 * Supplies a SubscriptionOverUseCase by resolving an application coroutine scope, an AuthProxy,
 * AppUserSettings and a SubscriptionRepository and passing them to
 * UseCaseModule.provideSubscriptionOverUseCase. The module and the four providers are stored at
 * construction. The providers are asked only inside get, once per call, in that order.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository;
import ru.telvolin.books.droid.source.usecase.SubscriptionOverUseCase;
import ru.telvolin.books.settings.AppUserSettings;

public final class UseCaseModule_ProvideSubscriptionOverUseCaseFactory implements Factory<SubscriptionOverUseCase> {
  private final UseCaseModule module;

  /**
   * Feeds the parameter named scope in provideSubscriptionOverUseCase; position and type make the
   * match, not the name.
   */
  private final Provider<AppCoroutineScope> appScopeProvider;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<AppUserSettings> appUserSettingsProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public UseCaseModule_ProvideSubscriptionOverUseCaseFactory(UseCaseModule module,
      Provider<AppCoroutineScope> appScopeProvider, Provider<AuthProxy> authProxyProvider,
      Provider<AppUserSettings> appUserSettingsProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.module = module;
    this.appScopeProvider = appScopeProvider;
    this.authProxyProvider = authProxyProvider;
    this.appUserSettingsProvider = appUserSettingsProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public SubscriptionOverUseCase get() {
    // Every call resolves all four providers and calls the module again, so any sharing of
    // instances has to come from how the graph or the module caches them.
    return provideSubscriptionOverUseCase(module, appScopeProvider.get(), authProxyProvider.get(), appUserSettingsProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideSubscriptionOverUseCaseFactory create(UseCaseModule module,
      Provider<AppCoroutineScope> appScopeProvider, Provider<AuthProxy> authProxyProvider,
      Provider<AppUserSettings> appUserSettingsProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    // Same as calling the constructor, and it needs no existing instance.
    return new UseCaseModule_ProvideSubscriptionOverUseCaseFactory(module, appScopeProvider, authProxyProvider, appUserSettingsProvider, subscriptionRepositoryProvider);
  }

  public static SubscriptionOverUseCase provideSubscriptionOverUseCase(UseCaseModule module,
      AppCoroutineScope scope, AuthProxy authProxy, AppUserSettings appUserSettings,
      SubscriptionRepository subscriptionRepository) {
    // Returns the module's result as it is when it is non-null, and throws a NullPointerException
    // otherwise.
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionOverUseCase(scope, authProxy, appUserSettings, subscriptionRepository));
  }
}
