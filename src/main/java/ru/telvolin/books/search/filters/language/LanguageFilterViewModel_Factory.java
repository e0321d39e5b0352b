/*
 * Builds LanguageFilterViewModel objects from four providers: the clew, the shared filter data,
 * and the input and output search APIs. The constructor and static create only store these
 * providers. get resolves them on each call and hands the values to newInstance. newInstance can
 * also be called directly when the dependencies are already at hand.
 * LanguageFilterViewModel_Factory_Impl calls get from its create method.
 */
package ru.telvolin.books.search.filters.language;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.search.di.api.InputSearchApi;
import ru.telvolin.books.search.di.api.OutputSearchApi;
import ru.telvolin.books.search.filters.FiltersCommonShareData;

public final class LanguageFilterViewModel_Factory {
  private final Provider<ComposeClew> clewProvider;

  private final Provider<FiltersCommonShareData> filtersProvider;

  private final Provider<InputSearchApi> inputSearchApiProvider;

  /**
   * Like the genre and publisher factories, this one takes the output search API as the fourth
   * dependency.
   */
  private final Provider<OutputSearchApi> outputSearchApiProvider;

  public LanguageFilterViewModel_Factory(Provider<ComposeClew> clewProvider,
      Provider<FiltersCommonShareData> filtersProvider,
      Provider<InputSearchApi> inputSearchApiProvider,
      Provider<OutputSearchApi> outputSearchApiProvider) {
    this.clewProvider = clewProvider;
    this.filtersProvider = filtersProvider;
    this.inputSearchApiProvider = inputSearchApiProvider;
    this.outputSearchApiProvider = outputSearchApiProvider;
  }

  public LanguageFilterViewModel get() {
    // Provider values are taken afresh on each call, in constructor-argument order, so two calls
    // give two distinct view models.
    return newInstance(clewProvider.get(), filtersProvider.get(), inputSearchApiProvider.get(), outputSearchApiProvider.get());
  }

  public static LanguageFilterViewModel_Factory create(Provider<ComposeClew> clewProvider,
      Provider<FiltersCommonShareData> filtersProvider,
      Provider<InputSearchApi> inputSearchApiProvider,
      Provider<OutputSearchApi> outputSearchApiProvider) {
    return new LanguageFilterViewModel_Factory(clewProvider, filtersProvider, inputSearchApiProvider, outputSearchApiProvider);
  }

  public static LanguageFilterViewModel newInstance(ComposeClew clew, FiltersCommonShareData filters,
      InputSearchApi inputSearchApi, OutputSearchApi outputSearchApi) {
    // Argument order matches the LanguageFilterViewModel constructor: clew, filters, input API,
    // output API.
    return new LanguageFilterViewModel(clew, filters, inputSearchApi, outputSearchApi);
  }
}
