/*
 * Produces an OutputPaymentSchoolApi from an OutputSchoolApi, where the input API is an
 * InputSchoolApi, by delegating to SchoolModule.provideOutputPaymentSchoolApi. Each get call
 * resolves the OutputSchoolApi provider again, and nothing is cached here. The static method
 * accepts a ready OutputSchoolApi, so callers holding one can skip the provider.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.school.di.api.OutputPaymentSchoolApi;
import ru.telvolin.books.school.di.api.OutputSchoolApi;

public final class SchoolModule_ProvideOutputPaymentSchoolApiFactory
    implements Factory<OutputPaymentSchoolApi> {
  private final SchoolModule module;

  private final Provider<OutputSchoolApi> outputSchoolApiProvider;

  public SchoolModule_ProvideOutputPaymentSchoolApiFactory(
      SchoolModule module, Provider<OutputSchoolApi> outputSchoolApiProvider) {
    this.module = module;
    this.outputSchoolApiProvider = outputSchoolApiProvider;
  }

  @Override
  public OutputPaymentSchoolApi get() {
    return provideOutputPaymentSchoolApi(module, outputSchoolApiProvider.get());
  }

  public static SchoolModule_ProvideOutputPaymentSchoolApiFactory create(
      SchoolModule module, Provider<OutputSchoolApi> outputSchoolApiProvider) {
    return new SchoolModule_ProvideOutputPaymentSchoolApiFactory(module, outputSchoolApiProvider);
  }

  public static OutputPaymentSchoolApi provideOutputPaymentSchoolApi(
      SchoolModule module, OutputSchoolApi outputSchoolApi) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException, so
    // get never yields null.
    return Preconditions.checkNotNullFromProvides(
        module.provideOutputPaymentSchoolApi(outputSchoolApi));
  }
}
