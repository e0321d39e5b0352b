/*
 * Supplies an OutputSeriesApi by passing one ComposeClew to SeriesCardModule.provideOutputApi.
 * get() resolves the clew provider and calls the static helper, which invokes the module and
 * throws a NullPointerException if it returns null. Nothing is cached, so each get() calls the
 * module again.
 */
package ru.telvolin.books.droid.di.module.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.series.di.api.OutputSeriesApi;

public final class SeriesCardModule_ProvideOutputApiFactory implements Factory<OutputSeriesApi> {
  private final SeriesCardModule module;

  private final Provider<ComposeClew> clewProvider;

  public SeriesCardModule_ProvideOutputApiFactory(SeriesCardModule module,
      Provider<ComposeClew> clewProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
  }

  @Override
  public OutputSeriesApi get() {
    return provideOutputApi(module, clewProvider.get());
  }

  public static SeriesCardModule_ProvideOutputApiFactory create(SeriesCardModule module,
      Provider<ComposeClew> clewProvider) {
    return new SeriesCardModule_ProvideOutputApiFactory(module, clewProvider);
  }

  /**
   * Usable without a factory object by callers that already hold a ComposeClew.
   */
  public static OutputSeriesApi provideOutputApi(SeriesCardModule instance, ComposeClew clew) {
    return Preconditions.checkNotNullFromProvides(instance.provideOutputApi(clew));
  }
}
