/*
 * Yields an AdultRepository by resolving an AppCommonSettings and handing it to
 * RepositoryModule.provideAdultRepository. A null result is turned into an exception.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.AdultRepository;
import ru.telvolin.books.settings.AppCommonSettings;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideAdultRepositoryFactory implements Factory<AdultRepository> {
  private final RepositoryModule module;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  public RepositoryModule_ProvideAdultRepositoryFactory(RepositoryModule module,
      Provider<AppCommonSettings> appCommonSettingsProvider) {
    this.module = module;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
  }

  @Override
  public AdultRepository get() {
    // The settings are fetched from their provider on this call, not when the factory is built.
    // The repository is therefore built with whatever settings the provider returns at request
    // time.
    return provideAdultRepository(module, appCommonSettingsProvider.get());
  }

  public static RepositoryModule_ProvideAdultRepositoryFactory create(RepositoryModule module,
      Provider<AppCommonSettings> appCommonSettingsProvider) {
    return new RepositoryModule_ProvideAdultRepositoryFactory(module, appCommonSettingsProvider);
  }

  // Static entry point for callers already holding the settings. It performs the same module call
  // and null check as get().
  public static AdultRepository provideAdultRepository(RepositoryModule module,
      AppCommonSettings appCommonSettings) {
    return Preconditions.checkNotNullFromProvides(module.provideAdultRepository(appCommonSettings));
  }
}
