/*
 * Produces an OutputSearchApi from a ComposeClew and a SettingsDataProvider by delegating to
 * SearchModule.provideOutputCompilationApi. Each get call resolves both providers and passes the
 * values through the static provideOutputCompilationApi, which also accepts ready instances
 * directly.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.search.di.api.OutputSearchApi;

public final class SearchModule_ProvideOutputCompilationApiFactory
    implements Factory<OutputSearchApi> {
  private final SearchModule module;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<SettingsDataProvider> settingsDataProvider;

  public SearchModule_ProvideOutputCompilationApiFactory(
      SearchModule module,
      Provider<ComposeClew> clewProvider,
      Provider<SettingsDataProvider> settingsDataProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
    this.settingsDataProvider = settingsDataProvider;
  }

  @Override
  public OutputSearchApi get() {
    // ComposeClew is resolved before SettingsDataProvider, matching the module method's parameter
    // order. This is the reverse of the settings-then-Clew order in
    // SchoolModule_ProvideOutputSchoolApiFactory.
    return provideOutputCompilationApi(module, clewProvider.get(), settingsDataProvider.get());
  }

  public static SearchModule_ProvideOutputCompilationApiFactory create(
      SearchModule module,
      Provider<ComposeClew> clewProvider,
      Provider<SettingsDataProvider> settingsDataProvider) {
    return new SearchModule_ProvideOutputCompilationApiFactory(
        module, clewProvider, settingsDataProvider);
  }

  public static OutputSearchApi provideOutputCompilationApi(
      SearchModule module, ComposeClew clew, SettingsDataProvider settingsData) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        module.provideOutputCompilationApi(clew, settingsData));
  }
}
