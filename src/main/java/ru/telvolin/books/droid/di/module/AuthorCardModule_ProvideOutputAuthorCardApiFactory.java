/*
 * Supplies an OutputAuthorCardApi by taking a ComposeClew and a SettingsDataProvider from their
 * providers and passing them to AuthorCardModule.provideOutputAuthorCardApi. The graph obtains the
 * factory through create and calls get whenever the binding is needed. The static provide method
 * can also be called directly when both arguments are already resolved.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.author.di.api.OutputAuthorCardApi;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;

public final class AuthorCardModule_ProvideOutputAuthorCardApiFactory implements Factory<OutputAuthorCardApi> {
  private final AuthorCardModule module;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<SettingsDataProvider> settingsDataProvider;

  public AuthorCardModule_ProvideOutputAuthorCardApiFactory(AuthorCardModule module,
      Provider<ComposeClew> clewProvider, Provider<SettingsDataProvider> settingsDataProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
    this.settingsDataProvider = settingsDataProvider;
  }

  @Override
  public OutputAuthorCardApi get() {
    // Both providers are resolved again on every call, and nothing is cached here, so any reuse of
    // instances depends on the providers themselves.
    return provideOutputAuthorCardApi(module, clewProvider.get(), settingsDataProvider.get());
  }

  public static AuthorCardModule_ProvideOutputAuthorCardApiFactory create(AuthorCardModule module,
      Provider<ComposeClew> clewProvider, Provider<SettingsDataProvider> settingsDataProvider) {
    return new AuthorCardModule_ProvideOutputAuthorCardApiFactory(module, clewProvider, settingsDataProvider);
  }

  public static OutputAuthorCardApi provideOutputAuthorCardApi(AuthorCardModule module,
      ComposeClew clew, SettingsDataProvider settingsDataProvider) {
    // If the module method returns null, this throws a NullPointerException rather than letting
    // null reach the graph.
    return Preconditions.checkNotNullFromProvides(module.provideOutputAuthorCardApi(clew, settingsDataProvider));
  }
}
