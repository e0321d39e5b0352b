/*
 * Builds SchoolBookListViewModel instances from one runtime argument, a SchoolCollection, plus
 * four dependencies held as providers. get reads every provider afresh on each call and forwards
 * everything to newInstance, which calls the constructor. create is a static way to build this
 * factory, and SchoolBookListViewModel_Factory_Impl wraps it to meet the
 * SchoolBookListViewModel.Factory interface.
 */
package ru.telvolin.books.school.ui.list;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.entity.pojo.school.SchoolCollection;
import ru.telvolin.books.school.di.api.InputSchoolApi;
import ru.telvolin.books.school.di.api.OutputSchoolApi;
import ru.telvolin.clew.modo.Clew;

public final class SchoolBookListViewModel_Factory {
  private final Provider<InputSchoolApi> inputSchoolApiProvider;

  private final Provider<OutputSchoolApi> outputSchoolApiProvider;

  private final Provider<Clew> clewProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  public SchoolBookListViewModel_Factory(Provider<InputSchoolApi> inputSchoolApiProvider,
      Provider<OutputSchoolApi> outputSchoolApiProvider, Provider<Clew> clewProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    this.inputSchoolApiProvider = inputSchoolApiProvider;
    this.outputSchoolApiProvider = outputSchoolApiProvider;
    this.clewProvider = clewProvider;
    this.networkExceptionProvider = networkExceptionProvider;
  }

  /**
   * Each call constructs a new view model. The collection is passed through unchanged and goes
   * first, matching the constructor's parameter order.
   */
  public SchoolBookListViewModel get(SchoolCollection collection) {
    return newInstance(collection, inputSchoolApiProvider.get(), outputSchoolApiProvider.get(), clewProvider.get(), networkExceptionProvider.get());
  }

  public static SchoolBookListViewModel_Factory create(
      Provider<InputSchoolApi> inputSchoolApiProvider,
      Provider<OutputSchoolApi> outputSchoolApiProvider, Provider<Clew> clewProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new SchoolBookListViewModel_Factory(inputSchoolApiProvider, outputSchoolApiProvider, clewProvider, networkExceptionProvider);
  }

  /**
   * Static, so a caller with ready dependency instances can build a view model without any
   * providers.
   */
  public static SchoolBookListViewModel newInstance(SchoolCollection collection,
      InputSchoolApi inputSchoolApi, OutputSchoolApi outputSchoolApi, Clew clew,
      NetworkExceptionProvider networkExceptionProvider) {
    return new SchoolBookListViewModel(collection, inputSchoolApi, outputSchoolApi, clew, networkExceptionProvider);
  }
}
