/*
 * Builds the splash screen's InputSplashApi from eleven dependencies. The dependencies span
 * coroutine scope, settings, current book, update and version-update use cases, auth and two
 * analytics agents. The constructor only stores the module and eleven providers. get() resolves
 * every provider in one pass and forwards the values in the same order to
 * SplashModule.provideInputSplashApi, null-checking the result. Adding or reordering a dependency
 * means changing the fields, constructor, create, get() and the static method together, since all
 * five list the same sequence.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy;
import ru.telvolin.books.droid.source.repository.SettingsRepository;
import ru.telvolin.books.droid.source.usecase.UpdateUseCase;
import ru.telvolin.books.droid.source.usecase.VersionUpdateUseCase;
import ru.telvolin.books.metrics.agent.appsflayer.AppsFlyerAnalyticAgent;
import ru.telvolin.books.metrics.agent.common.AppMetricaManager;
import ru.telvolin.books.settings.AppCommonSettings;
import ru.telvolin.books.settings.AppSettings;
import ru.telvolin.books.splash.di.api.InputSplashApi;

public final class SplashModule_ProvideInputSplashApiFactory implements Factory<InputSplashApi> {
  private final SplashModule module;

  private final Provider<AppCoroutineScope> appScopeProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Despite its name this field is a Provider of SettingsDataProvider, not a provider-named field
   * like the others. Calling get() on it yields the SettingsDataProvider itself.
   */
  private final Provider<SettingsDataProvider> settingsDataProvider;

  private final Provider<CurrentBookProxy> currentBookProxyProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  private final Provider<UpdateUseCase> updateUseCaseProvider;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<AppsFlyerAnalyticAgent> appsFlyerAnalyticAgentProvider;

  private final Provider<AppMetricaManager> appMetricaManagerProvider;

  private final Provider<VersionUpdateUseCase> versionUpdateUseCaseProvider;

  /**
   * Argument order here must match create() and the field assignments below. Mixing two providers
   * of the same type would compile only if their types matched, and none of these eleven types
   * repeat, so a swap is caught at compile time.
   */
  public SplashModule_ProvideInputSplashApiFactory(SplashModule module,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<CurrentBookProxy> currentBookProxyProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<UpdateUseCase> updateUseCaseProvider, Provider<AuthProxy> authProxyProvider,
      Provider<AppsFlyerAnalyticAgent> appsFlyerAnalyticAgentProvider,
      Provider<AppMetricaManager> appMetricaManagerProvider,
      Provider<VersionUpdateUseCase> versionUpdateUseCaseProvider) {
    this.module = module;
    this.appScopeProvider = appScopeProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.settingsDataProvider = settingsDataProvider;
    this.currentBookProxyProvider = currentBookProxyProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
    this.authProxyProvider = authProxyProvider;
    this.appsFlyerAnalyticAgentProvider = appsFlyerAnalyticAgentProvider;
    this.appMetricaManagerProvider = appMetricaManagerProvider;
    this.versionUpdateUseCaseProvider = versionUpdateUseCaseProvider;
  }

  @Override
  public InputSplashApi get() {
    // All eleven providers are called on every get(), from appScope through versionUpdateUseCase
    // in left-to-right order. A failure in any of them aborts the call before the module method
    // runs.
    return provideInputSplashApi(module, appScopeProvider.get(), settingsRepositoryProvider.get(), settingsDataProvider.get(), currentBookProxyProvider.get(), appSettingsProvider.get(), appCommonSettingsProvider.get(), updateUseCaseProvider.get(), authProxyProvider.get(), appsFlyerAnalyticAgentProvider.get(), appMetricaManagerProvider.get(), versionUpdateUseCaseProvider.get());
  }

  /**
   * Same as the constructor, with the same eleven providers in the same order. No dependency is
   * resolved here.
   */
  public static SplashModule_ProvideInputSplashApiFactory create(SplashModule module,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<CurrentBookProxy> currentBookProxyProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<UpdateUseCase> updateUseCaseProvider, Provider<AuthProxy> authProxyProvider,
      Provider<AppsFlyerAnalyticAgent> appsFlyerAnalyticAgentProvider,
      Provider<AppMetricaManager> appMetricaManagerProvider,
      Provider<VersionUpdateUseCase> versionUpdateUseCaseProvider) {
    return new SplashModule_ProvideInputSplashApiFactory(module, appScopeProvider, settingsRepositoryProvider, settingsDataProvider, currentBookProxyProvider, appSettingsProvider, appCommonSettingsProvider, updateUseCaseProvider, authProxyProvider, appsFlyerAnalyticAgentProvider, appMetricaManagerProvider, versionUpdateUseCaseProvider);
  }

  /**
   * Parameter order mirrors the providers: scope, settings repository, settings data provider,
   * current book proxy, app settings, common settings, update use case, auth proxy, AppsFlyer
   * agent, AppMetrica manager, version update use case.
   */
  public static InputSplashApi provideInputSplashApi(SplashModule instance,
      AppCoroutineScope appScope, SettingsRepository settingsRepository,
      SettingsDataProvider settingsDataProvider, CurrentBookProxy currentBookProxy,
      AppSettings appSettings, AppCommonSettings appCommonSettings, UpdateUseCase updateUseCase,
      AuthProxy authProxy, AppsFlyerAnalyticAgent appsFlyerAnalyticAgent,
      AppMetricaManager appMetricaManager, VersionUpdateUseCase versionUpdateUseCase) {
    // Throws a NullPointerException if the module's provideInputSplashApi returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideInputSplashApi(appScope, settingsRepository, settingsDataProvider, currentBookProxy, appSettings, appCommonSettings, updateUseCase, authProxy, appsFlyerAnalyticAgent, appMetricaManager, versionUpdateUseCase));
  }
}
