/*
 * Produces MainSchoolViewModel objects as a Factory, which is itself a Provider, so it can be
 * passed wherever a Provider<MainSchoolViewModel> is wanted. get resolves the input, output and
 * analytics apis and the Clew from their providers and passes them to newInstance, which runs the
 * constructor.
 */
package ru.telvolin.books.school.ui.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.school.di.api.AnalyticSchoolApi;
import ru.telvolin.books.school.di.api.OutputSchoolApi;
import ru.telvolin.clew.modo.Clew;

public final class MainSchoolViewModel_Factory implements Factory<MainSchoolViewModel> {
  private final Provider<MainSchoolInputApi> mainSchoolInputApiProvider;

  private final Provider<OutputSchoolApi> outputSchoolApiProvider;

  private final Provider<AnalyticSchoolApi> analyticSchoolApiProvider;

  private final Provider<Clew> clewProvider;

  public MainSchoolViewModel_Factory(Provider<MainSchoolInputApi> mainSchoolInputApiProvider,
      Provider<OutputSchoolApi> outputSchoolApiProvider,
      Provider<AnalyticSchoolApi> analyticSchoolApiProvider, Provider<Clew> clewProvider) {
    this.mainSchoolInputApiProvider = mainSchoolInputApiProvider;
    this.outputSchoolApiProvider = outputSchoolApiProvider;
    this.analyticSchoolApiProvider = analyticSchoolApiProvider;
    this.clewProvider = clewProvider;
  }

  /**
   * Creates a new view model on every call; nothing here caches the result.
   */
  @Override
  public MainSchoolViewModel get() {
    return newInstance(mainSchoolInputApiProvider.get(), outputSchoolApiProvider.get(), analyticSchoolApiProvider.get(), clewProvider.get());
  }

  /**
   * Static constructor that builds the factory from the four providers, in the same order as the
   * view model's constructor arguments.
   */
  public static MainSchoolViewModel_Factory create(
      Provider<MainSchoolInputApi> mainSchoolInputApiProvider,
      Provider<OutputSchoolApi> outputSchoolApiProvider,
      Provider<AnalyticSchoolApi> analyticSchoolApiProvider, Provider<Clew> clewProvider) {
    return new MainSchoolViewModel_Factory(mainSchoolInputApiProvider, outputSchoolApiProvider, analyticSchoolApiProvider, clewProvider);
  }

  public static MainSchoolViewModel newInstance(MainSchoolInputApi mainSchoolInputApi,
      OutputSchoolApi outputSchoolApi, AnalyticSchoolApi analyticSchoolApi, Clew clew) {
    return new MainSchoolViewModel(mainSchoolInputApi, outputSchoolApi, analyticSchoolApi, clew);
  }
}
