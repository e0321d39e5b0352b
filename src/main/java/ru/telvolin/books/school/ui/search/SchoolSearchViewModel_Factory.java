/*
 * Creates SchoolSearchViewModel objects. get() draws one value from each of the three providers
 * and passes them through newInstance to the constructor, so each call returns a new view model
 * built from the providers' current values. The constructor and create only store the providers
 * and resolve nothing.
 */
package ru.telvolin.books.school.ui.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.school.di.api.AnalyticSchoolApi;
import ru.telvolin.books.school.di.api.InputSchoolApi;
import ru.telvolin.clew.modo.Clew;

public final class SchoolSearchViewModel_Factory implements Factory<SchoolSearchViewModel> {
  private final Provider<InputSchoolApi> inputSchoolApiProvider;

  private final Provider<AnalyticSchoolApi> analyticSchoolApiProvider;

  private final Provider<Clew> clewProvider;

  public SchoolSearchViewModel_Factory(Provider<InputSchoolApi> inputSchoolApiProvider,
      Provider<AnalyticSchoolApi> analyticSchoolApiProvider, Provider<Clew> clewProvider) {
    this.inputSchoolApiProvider = inputSchoolApiProvider;
    this.analyticSchoolApiProvider = analyticSchoolApiProvider;
    this.clewProvider = clewProvider;
  }

  @Override
  public SchoolSearchViewModel get() {
    // Providers are queried in constructor-parameter order, and one that throws stops construction
    // before the view model exists.
    return newInstance(inputSchoolApiProvider.get(), analyticSchoolApiProvider.get(), clewProvider.get());
  }

  public static SchoolSearchViewModel_Factory create(
      Provider<InputSchoolApi> inputSchoolApiProvider,
      Provider<AnalyticSchoolApi> analyticSchoolApiProvider, Provider<Clew> clewProvider) {
    return new SchoolSearchViewModel_Factory(inputSchoolApiProvider, analyticSchoolApiProvider, clewProvider);
  }

  /**
   * Builds the view model from ready values without going through any provider.
   */
  public static SchoolSearchViewModel newInstance(InputSchoolApi inputSchoolApi,
      AnalyticSchoolApi analyticSchoolApi, Clew clew) {
    return new SchoolSearchViewModel(inputSchoolApi, analyticSchoolApi, clew);
  }
}
