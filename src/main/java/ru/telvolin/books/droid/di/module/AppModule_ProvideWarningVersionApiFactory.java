/*
 * Yields the WarningVersionApi that AppModule assembles from VersionUpdateUseCase,
 * SettingsDataProvider and Context. get() resolves the three providers in that order and passes
 * the results to the static method. That method calls the module and converts a null return into a
 * NullPointerException. The factory holds no result between calls.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.droid.screen.containers.main.screen.WarningVersionApi;
import ru.telvolin.books.droid.source.usecase.VersionUpdateUseCase;

public final class AppModule_ProvideWarningVersionApiFactory implements Factory<WarningVersionApi> {
  private final AppModule module;

  private final Provider<VersionUpdateUseCase> versionUpdateUseCaseProvider;

  /**
   * Unlike the other fields, this one drops the Provider suffix. It is a Provider of
   * SettingsDataProvider, not a SettingsDataProvider itself, and must be resolved with get().
   */
  private final Provider<SettingsDataProvider> settingsDataProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideWarningVersionApiFactory(AppModule module,
      Provider<VersionUpdateUseCase> versionUpdateUseCaseProvider,
      Provider<SettingsDataProvider> settingsDataProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.versionUpdateUseCaseProvider = versionUpdateUseCaseProvider;
    this.settingsDataProvider = settingsDataProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WarningVersionApi get() {
    return provideWarningVersionApi(module, versionUpdateUseCaseProvider.get(), settingsDataProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideWarningVersionApiFactory create(AppModule module,
      Provider<VersionUpdateUseCase> versionUpdateUseCaseProvider,
      Provider<SettingsDataProvider> settingsDataProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideWarningVersionApiFactory(module, versionUpdateUseCaseProvider, settingsDataProvider, contextProvider);
  }

  /**
   * The settingsDataProvider parameter here is the resolved SettingsDataProvider value, not the
   * field of the same name.
   */
  public static WarningVersionApi provideWarningVersionApi(AppModule instance,
      VersionUpdateUseCase versionUpdateUseCase, SettingsDataProvider settingsDataProvider,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWarningVersionApi(versionUpdateUseCase, settingsDataProvider, context));
  }
}
