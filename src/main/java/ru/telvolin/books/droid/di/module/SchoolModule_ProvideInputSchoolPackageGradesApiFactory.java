/*
 * Produces an InputSchoolPackageGradesApi from an InputSchoolApi by delegating to
 * SchoolModule.provideInputSchoolPackageGradesApi. The provider is resolved on each get call, and
 * the factory caches nothing. The static method accepts an already-resolved InputSchoolApi, so
 * callers holding one can bypass the provider.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.school.di.api.InputSchoolApi;
import ru.telvolin.books.school.di.api.InputSchoolPackageGradesApi;

public final class SchoolModule_ProvideInputSchoolPackageGradesApiFactory
    implements Factory<InputSchoolPackageGradesApi> {
  private final SchoolModule module;

  private final Provider<InputSchoolApi> inputSchoolProvider;

  public SchoolModule_ProvideInputSchoolPackageGradesApiFactory(
      SchoolModule module, Provider<InputSchoolApi> inputSchoolProvider) {
    this.module = module;
    this.inputSchoolProvider = inputSchoolProvider;
  }

  @Override
  public InputSchoolPackageGradesApi get() {
    return provideInputSchoolPackageGradesApi(module, inputSchoolProvider.get());
  }

  public static SchoolModule_ProvideInputSchoolPackageGradesApiFactory create(
      SchoolModule module, Provider<InputSchoolApi> inputSchoolProvider) {
    return new SchoolModule_ProvideInputSchoolPackageGradesApiFactory(module, inputSchoolProvider);
  }

  public static InputSchoolPackageGradesApi provideInputSchoolPackageGradesApi(
      SchoolModule module, InputSchoolApi inputSchoolApi) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException, so
    // get never yields null.
    return Preconditions.checkNotNullFromProvides(
        module.provideInputSchoolPackageGradesApi(inputSchoolApi));
  }
}
