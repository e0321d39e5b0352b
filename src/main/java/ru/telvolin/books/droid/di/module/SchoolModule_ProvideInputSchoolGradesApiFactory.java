/*
 * Produces an InputSchoolGradesApi by resolving an InputSchoolApi from its provider and passing it
 * to SchoolModule.provideInputSchoolGradesApi. The provider is queried again on every get call,
 * because the factory caches nothing. The static method can be used directly when an
 * InputSchoolApi instance is already at hand.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.school.di.api.InputSchoolApi;
import ru.telvolin.books.school.di.api.InputSchoolGradesApi;

public final class SchoolModule_ProvideInputSchoolGradesApiFactory implements Factory<InputSchoolGradesApi> {
  private final SchoolModule module;

  private final Provider<InputSchoolApi> inputSchoolProvider;

  public SchoolModule_ProvideInputSchoolGradesApiFactory(
      SchoolModule module, Provider<InputSchoolApi> inputSchoolProvider) {
    this.module = module;
    this.inputSchoolProvider = inputSchoolProvider;
  }

  @Override
  public InputSchoolGradesApi get() {
    return provideInputSchoolGradesApi(module, inputSchoolProvider.get());
  }

  public static SchoolModule_ProvideInputSchoolGradesApiFactory create(
      SchoolModule module, Provider<InputSchoolApi> inputSchoolProvider) {
    return new SchoolModule_ProvideInputSchoolGradesApiFactory(module, inputSchoolProvider);
  }

  public static InputSchoolGradesApi provideInputSchoolGradesApi(
      SchoolModule module, InputSchoolApi inputSchoolApi) {
    // A null return from the module method becomes a NullPointerException here rather than
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideInputSchoolGradesApi(inputSchoolApi));
  }
}
