/*
 * Builds an InputTopGenresApi by giving a TopGenresRepository to
 * TopGenresModule.provideInputTopGenresApi. The repository is fetched from its provider inside
 * get(), not at construction.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.TopGenresRepository;
import ru.telvolin.books.genres.di.api.InputTopGenresApi;

public final class TopGenresModule_ProvideInputTopGenresApiFactory implements Factory<InputTopGenresApi> {
  private final TopGenresModule module;

  private final Provider<TopGenresRepository> repositoryProvider;

  public TopGenresModule_ProvideInputTopGenresApiFactory(TopGenresModule module,
      Provider<TopGenresRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InputTopGenresApi get() {
    // Every call fetches the repository again and builds through the module anew.
    return provideInputTopGenresApi(module, repositoryProvider.get());
  }

  public static TopGenresModule_ProvideInputTopGenresApiFactory create(TopGenresModule module,
      Provider<TopGenresRepository> repositoryProvider) {
    return new TopGenresModule_ProvideInputTopGenresApiFactory(module, repositoryProvider);
  }

  public static InputTopGenresApi provideInputTopGenresApi(TopGenresModule instance,
      TopGenresRepository repository) {
    // The module result must be non-null; otherwise NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideInputTopGenresApi(repository));
  }
}
