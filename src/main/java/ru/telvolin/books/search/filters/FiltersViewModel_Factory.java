/*
 * Builds FiltersViewModel objects from three injected providers: the clew, the shared filter data
 * and the input search API. The constructor and create only store the providers, so nothing is
 * resolved until get runs. get resolves all three and forwards them to newInstance, which can also
 * be called directly with ready values.
 */
package ru.telvolin.books.search.filters;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.search.di.api.InputSearchApi;

public final class FiltersViewModel_Factory {
  /**
   * The provider is kept rather than its value, so each build asks it again for the current
   * instance.
   */
  private final Provider<ComposeClew> clewProvider;

  private final Provider<FiltersCommonShareData> filtersProvider;

  private final Provider<InputSearchApi> inputSearchApiProvider;

  public FiltersViewModel_Factory(Provider<ComposeClew> clewProvider,
      Provider<FiltersCommonShareData> filtersProvider,
      Provider<InputSearchApi> inputSearchApiProvider) {
    this.clewProvider = clewProvider;
    this.filtersProvider = filtersProvider;
    this.inputSearchApiProvider = inputSearchApiProvider;
  }

  public FiltersViewModel get() {
    // Providers are resolved in constructor-argument order, and every call builds a separate
    // FiltersViewModel.
    return newInstance(clewProvider.get(), filtersProvider.get(), inputSearchApiProvider.get());
  }

  public static FiltersViewModel_Factory create(Provider<ComposeClew> clewProvider,
      Provider<FiltersCommonShareData> filtersProvider,
      Provider<InputSearchApi> inputSearchApiProvider) {
    return new FiltersViewModel_Factory(clewProvider, filtersProvider, inputSearchApiProvider);
  }

  public static FiltersViewModel newInstance(ComposeClew clew, FiltersCommonShareData filters,
      InputSearchApi inputSearchApi) {
    return new FiltersViewModel(clew, filters, inputSearchApi);
  }
}
