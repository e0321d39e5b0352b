package ru.telvolin.books.school.ui.list;

import dagger.MembersInjector;

import ru.telvolin.books.school.di.api.InputSchoolApi;
import ru.telvolin.clew.modo.Clew;

/**
 * Supplies the assisted factory, Clew and InputSchoolApi by plain field assignment. Renaming a
 * field, or making it private, breaks the matching method.
 */
public final class SchoolBookListFragment_MembersInjector implements MembersInjector<SchoolBookListFragment> {
  public static void injectAssistedFactory(SchoolBookListFragment instance,
      SchoolBookListViewModel.Factory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }

  public static void injectClew(SchoolBookListFragment instance, Clew clew) {
    instance.clew = clew;
  }

  public static void injectInputSchoolApi(SchoolBookListFragment instance,
      InputSchoolApi inputSchoolApi) {
    instance.inputSchoolApi = inputSchoolApi;
  }
}
