/*
 * Fills the inputSchoolApi and clew fields of an existing SchoolSearchSuggestions object.
 * injectMembers queries each provider once per call, in field order, and hands each value to a
 * static setter that assigns the field directly. The setters can also be called on their own to
 * inject a single field with a ready value.
 */
package ru.telvolin.books.school.ui.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.books.school.di.api.InputSchoolApi;
import ru.telvolin.clew.modo.Clew;

public final class SchoolSearchSuggestions_MembersInjector implements MembersInjector<SchoolSearchSuggestions> {
  private final Provider<InputSchoolApi> inputSchoolApiProvider;

  private final Provider<Clew> clewProvider;

  public SchoolSearchSuggestions_MembersInjector(Provider<InputSchoolApi> inputSchoolApiProvider,
      Provider<Clew> clewProvider) {
    this.inputSchoolApiProvider = inputSchoolApiProvider;
    this.clewProvider = clewProvider;
  }

  @Override
  public void injectMembers(SchoolSearchSuggestions instance) {
    injectInputSchoolApi(instance, inputSchoolApiProvider.get());
    injectClew(instance, clewProvider.get());
  }

  public static void injectInputSchoolApi(SchoolSearchSuggestions instance,
      InputSchoolApi inputSchoolApi) {
    instance.inputSchoolApi = inputSchoolApi;
  }

  public static void injectClew(SchoolSearchSuggestions instance, Clew clew) {
    instance.clew = clew;
  }
}
