/*
 * Creates an OutputTopGenresApi from a ComposeClew using
 * TopGenresModule.provideOutputTopGenresApi. The clew provider is only read when get() runs.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.genres.di.api.OutputTopGenresApi;

public final class TopGenresModule_ProvideOutputTopGenresApiFactory implements Factory<OutputTopGenresApi> {
  private final TopGenresModule module;

  private final Provider<ComposeClew> clewProvider;

  public TopGenresModule_ProvideOutputTopGenresApiFactory(TopGenresModule module,
      Provider<ComposeClew> clewProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
  }

  @Override
  public OutputTopGenresApi get() {
    // Repeats the provider read and the module call on each get(), with no caching here.
    return provideOutputTopGenresApi(module, clewProvider.get());
  }

  public static TopGenresModule_ProvideOutputTopGenresApiFactory create(TopGenresModule module,
      Provider<ComposeClew> clewProvider) {
    return new TopGenresModule_ProvideOutputTopGenresApiFactory(module, clewProvider);
  }

  public static OutputTopGenresApi provideOutputTopGenresApi(TopGenresModule instance,
      ComposeClew composeClew) {
    // A null return from the module is turned into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOutputTopGenresApi(composeClew));
  }
}
