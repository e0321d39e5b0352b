/*
 * Produces a MainSchoolInputApi from an InputSchoolApi by delegating to
 * SchoolModule.provideMainSchoolInputApi. Each get call resolves the provider again, and the
 * factory stores nothing between calls. The static method takes an already-resolved
 * InputSchoolApi, so callers holding one can bypass the provider.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.school.di.api.InputSchoolApi;
import ru.telvolin.books.school.ui.main.MainSchoolInputApi;

public final class SchoolModule_ProvideMainSchoolInputApiFactory
    implements Factory<MainSchoolInputApi> {
  private final SchoolModule module;

  private final Provider<InputSchoolApi> inputSchoolProvider;

  public SchoolModule_ProvideMainSchoolInputApiFactory(
      SchoolModule module, Provider<InputSchoolApi> inputSchoolProvider) {
    this.module = module;
    this.inputSchoolProvider = inputSchoolProvider;
  }

  @Override
  public MainSchoolInputApi get() {
    return provideMainSchoolInputApi(module, inputSchoolProvider.get());
  }

  public static SchoolModule_ProvideMainSchoolInputApiFactory create(
      SchoolModule module, Provider<InputSchoolApi> inputSchoolProvider) {
    return new SchoolModule_ProvideMainSchoolInputApiFactory(module, inputSchoolProvider);
  }

  public static MainSchoolInputApi provideMainSchoolInputApi(
      SchoolModule module, InputSchoolApi inputSchoolApi) {
    // A null result from the module method raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideMainSchoolInputApi(inputSchoolApi));
  }
}
