/*
 * Builds an AuthProxy by resolving ten dependencies and handing them, with the ProxyModule, to its
 * provideAuthProxy method: the coroutine scope, an Octopus, a ComposeClew and a Clew, AppsFlyer
 * and login analytics, two token repositories and two settings objects. The constructor only
 * stores the providers, and nothing is resolved until get() runs. get() then calls every provider
 * in the order of the module method's parameters. The static provideAuthProxy lets a caller that
 * already holds the instances skip the providers, and both paths end in the same non-null check.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.repository.IdTokenRepository;
import ru.telvolin.books.login.IdentityTokenRepository;
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;
import ru.telvolin.books.octopus.Octopus;
import ru.telvolin.books.settings.AppCommonSettings;
import ru.telvolin.books.settings.AppUserSettings;
import ru.telvolin.clew.modo.Clew;

public final class ProxyModule_ProvideAuthProxyFactory implements Factory<AuthProxy> {
  private final ProxyModule module;

  private final Provider<AppCoroutineScope> scopeProvider;

  private final Provider<Octopus> octopusProvider;

  private final Provider<ComposeClew> composeClewProvider;

  /**
   * Separate from composeClewProvider: Clew and ComposeClew are distinct types, and each is bound
   * and resolved on its own.
   */
  private final Provider<Clew> clewProvider;

  private final Provider<AppsFlyerAnalyticEvents> analyticEventsProvider;

  /**
   * IdentityTokenRepository here and IdTokenRepository below are different types, and both are
   * passed to the module method in that order.
   */
  private final Provider<IdentityTokenRepository> identityTokenRepositoryProvider;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  private final Provider<AppUserSettings> appUserSettingsProvider;

  private final Provider<LoginAnalyticEvents> loginAnalyticEventsProvider;

  private final Provider<IdTokenRepository> idTokenRepositoryProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependency;
   * resolution waits until get().
   */
  public ProxyModule_ProvideAuthProxyFactory(ProxyModule module,
      Provider<AppCoroutineScope> scopeProvider, Provider<Octopus> octopusProvider,
      Provider<ComposeClew> composeClewProvider, Provider<Clew> clewProvider,
      Provider<AppsFlyerAnalyticEvents> analyticEventsProvider,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<AppUserSettings> appUserSettingsProvider,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<IdTokenRepository> idTokenRepositoryProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.octopusProvider = octopusProvider;
    this.composeClewProvider = composeClewProvider;
    this.clewProvider = clewProvider;
    this.analyticEventsProvider = analyticEventsProvider;
    this.identityTokenRepositoryProvider = identityTokenRepositoryProvider;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
    this.appUserSettingsProvider = appUserSettingsProvider;
    this.loginAnalyticEventsProvider = loginAnalyticEventsProvider;
    this.idTokenRepositoryProvider = idTokenRepositoryProvider;
  }

  @Override
  public AuthProxy get() {
    // Java evaluates these arguments left to right, so the scope is resolved first and the
    // IdTokenRepository last. A provider that throws stops the chain before the module method is
    // reached. Each call asks the module for a new AuthProxy.
    return provideAuthProxy(module, scopeProvider.get(), octopusProvider.get(), composeClewProvider.get(), clewProvider.get(), analyticEventsProvider.get(), identityTokenRepositoryProvider.get(), appCommonSettingsProvider.get(), appUserSettingsProvider.get(), loginAnalyticEventsProvider.get(), idTokenRepositoryProvider.get());
  }

  public static ProxyModule_ProvideAuthProxyFactory create(ProxyModule module,
      Provider<AppCoroutineScope> scopeProvider, Provider<Octopus> octopusProvider,
      Provider<ComposeClew> composeClewProvider, Provider<Clew> clewProvider,
      Provider<AppsFlyerAnalyticEvents> analyticEventsProvider,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<AppUserSettings> appUserSettingsProvider,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<IdTokenRepository> idTokenRepositoryProvider) {
    return new ProxyModule_ProvideAuthProxyFactory(module, scopeProvider, octopusProvider, composeClewProvider, clewProvider, analyticEventsProvider, identityTokenRepositoryProvider, appCommonSettingsProvider, appUserSettingsProvider, loginAnalyticEventsProvider, idTokenRepositoryProvider);
  }

  public static AuthProxy provideAuthProxy(ProxyModule instance, AppCoroutineScope scope,
      Octopus octopus, ComposeClew composeClew, Clew clew,
      AppsFlyerAnalyticEvents analyticEvents,
      IdentityTokenRepository identityTokenRepository, AppCommonSettings appCommonSettings,
      AppUserSettings appUserSettings, LoginAnalyticEvents loginAnalyticEvents,
      IdTokenRepository idTokenRepository) {
    // The argument order must match provideAuthProxy's parameters exactly, and a null result
    // becomes an exception here rather than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthProxy(scope, octopus, composeClew, clew, analyticEvents, identityTokenRepository, appCommonSettings, appUserSettings, loginAnalyticEvents, idTokenRepository));
  }
}
