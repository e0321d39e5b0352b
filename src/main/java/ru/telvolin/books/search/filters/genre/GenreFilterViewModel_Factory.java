/*
 * Builds GenreFilterViewModel objects from four providers: the clew, the shared filter data, and
 * the input and output search APIs. The constructor and create only store the providers, and get
 * resolves all four at call time before passing them to newInstance. newInstance can also be used
 * directly with already resolved values. GenreFilterViewModel_Factory_Impl reaches get through its
 * create method.
 */
package ru.telvolin.books.search.filters.genre;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.search.di.api.InputSearchApi;
import ru.telvolin.books.search.di.api.OutputSearchApi;
import ru.telvolin.books.search.filters.FiltersCommonShareData;

public final class GenreFilterViewModel_Factory {
  private final Provider<ComposeClew> clewProvider;

  private final Provider<FiltersCommonShareData> filtersProvider;

  private final Provider<InputSearchApi> inputSearchApiProvider;

  /**
   * Unlike FiltersViewModel_Factory, this factory also needs the output search API, which is
   * passed last to the view model.
   */
  private final Provider<OutputSearchApi> outputSearchApiProvider;

  public GenreFilterViewModel_Factory(Provider<ComposeClew> clewProvider,
      Provider<FiltersCommonShareData> filtersProvider,
      Provider<InputSearchApi> inputSearchApiProvider,
      Provider<OutputSearchApi> outputSearchApiProvider) {
    this.clewProvider = clewProvider;
    this.filtersProvider = filtersProvider;
    this.inputSearchApiProvider = inputSearchApiProvider;
    this.outputSearchApiProvider = outputSearchApiProvider;
  }

  public GenreFilterViewModel get() {
    // Each call resolves the four providers in order and builds a new view model. Whether two view
    // models share one filter data object depends on how that provider is scoped.
    return newInstance(clewProvider.get(), filtersProvider.get(), inputSearchApiProvider.get(), outputSearchApiProvider.get());
  }

  public static GenreFilterViewModel_Factory create(Provider<ComposeClew> clewProvider,
      Provider<FiltersCommonShareData> filtersProvider,
      Provider<InputSearchApi> inputSearchApiProvider,
      Provider<OutputSearchApi> outputSearchApiProvider) {
    return new GenreFilterViewModel_Factory(clewProvider, filtersProvider, inputSearchApiProvider, outputSearchApiProvider);
  }

  public static GenreFilterViewModel newInstance(ComposeClew clew, FiltersCommonShareData filters,
      InputSearchApi inputSearchApi, OutputSearchApi outputSearchApi) {
    // Arguments are passed in the constructor's order: clew, filters, input API, then output API.
    return new GenreFilterViewModel(clew, filters, inputSearchApi, outputSearchApi);
  }
}
