/*
 * Supplies a VersionUpdateUseCase by resolving a coroutine scope, a settings repository, a network
 * checker, a SettingsDataProvider and AppSettings, then handing them to
 * UseCaseModule.provideVersionUpdateUseCase. get() resolves the five providers in parameter order
 * and routes through the static provideVersionUpdateUseCase, which turns a null module result into
 * an exception. Nothing is cached between calls.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.core.utils.NetworkChecker;
import ru.telvolin.books.droid.source.repository.SettingsRepository;
import ru.telvolin.books.droid.source.usecase.VersionUpdateUseCase;
import ru.telvolin.books.settings.AppSettings;

public final class UseCaseModule_ProvideVersionUpdateUseCaseFactory implements Factory<VersionUpdateUseCase> {
  private final UseCaseModule module;

  private final Provider<AppCoroutineScope> scopeProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<NetworkChecker> networkCheckerProvider;

  private final Provider<SettingsDataProvider> settingsDataProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Keeps the module and providers as given, with no null checks and no early resolution.
   */
  public UseCaseModule_ProvideVersionUpdateUseCaseFactory(UseCaseModule module,
      Provider<AppCoroutineScope> scopeProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.networkCheckerProvider = networkCheckerProvider;
    this.settingsDataProvider = settingsDataProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public VersionUpdateUseCase get() {
    // Every call queries all five providers again, so unless a binding is scoped elsewhere, each
    // use case gets fresh dependencies. An exception from any provider stops the call before the
    // module is invoked.
    return provideVersionUpdateUseCase(module, scopeProvider.get(), settingsRepositoryProvider.get(), networkCheckerProvider.get(), settingsDataProvider.get(), appSettingsProvider.get());
  }

  public static UseCaseModule_ProvideVersionUpdateUseCaseFactory create(UseCaseModule module,
      Provider<AppCoroutineScope> scopeProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new UseCaseModule_ProvideVersionUpdateUseCaseFactory(module, scopeProvider, settingsRepositoryProvider, networkCheckerProvider, settingsDataProvider, appSettingsProvider);
  }

  public static VersionUpdateUseCase provideVersionUpdateUseCase(UseCaseModule instance,
      AppCoroutineScope scope, SettingsRepository settingsRepository,
      NetworkChecker networkChecker, SettingsDataProvider settingsDataProvider,
      AppSettings appSettings) {
    // Throws NullPointerException if the module returns null; otherwise it returns the module's
    // value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideVersionUpdateUseCase(scope, settingsRepository, networkChecker, settingsDataProvider, appSettings));
  }
}
