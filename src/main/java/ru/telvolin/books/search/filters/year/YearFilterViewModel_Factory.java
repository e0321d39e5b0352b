/*
 * Builds YearFilterViewModel objects from just two providers, the clew and the shared filter data,
 * with no search API. get resolves both providers on each call and forwards them to newInstance.
 * create is only a static wrapper around the constructor.
 */
package ru.telvolin.books.search.filters.year;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.search.filters.FiltersCommonShareData;

public final class YearFilterViewModel_Factory {
  private final Provider<ComposeClew> clewProvider;

  private final Provider<FiltersCommonShareData> filtersProvider;

  public YearFilterViewModel_Factory(Provider<ComposeClew> clewProvider,
      Provider<FiltersCommonShareData> filtersProvider) {
    this.clewProvider = clewProvider;
    this.filtersProvider = filtersProvider;
  }

  public YearFilterViewModel get() {
    // The clew provider is resolved before the filter data provider, and each call yields a new
    // view model.
    return newInstance(clewProvider.get(), filtersProvider.get());
  }

  public static YearFilterViewModel_Factory create(Provider<ComposeClew> clewProvider,
      Provider<FiltersCommonShareData> filtersProvider) {
    return new YearFilterViewModel_Factory(clewProvider, filtersProvider);
  }

  public static YearFilterViewModel newInstance(ComposeClew clew, FiltersCommonShareData filters) {
    // Only these two dependencies are passed, in the order clew then filters.
    return new YearFilterViewModel(clew, filters);
  }
}
