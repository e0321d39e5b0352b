/*
 * Wires three fields of a SchoolBookListFragment: the assisted factory for its view model, the
 * Clew and the InputSchoolApi. Each provider is read once per injectMembers call, and the value
 * goes through the matching static setter.
 */
package ru.telvolin.books.school.ui.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.books.school.di.api.InputSchoolApi;
import ru.telvolin.clew.modo.Clew;

public final class SchoolBookListFragment_MembersInjector implements MembersInjector<SchoolBookListFragment> {
  /**
   * Yields a SchoolBookListViewModel.Factory, not a view model, so the fragment can later build
   * one from a SchoolCollection it supplies at runtime.
   */
  private final Provider<SchoolBookListViewModel.Factory> assistedFactoryProvider;

  private final Provider<Clew> clewProvider;

  private final Provider<InputSchoolApi> inputSchoolApiProvider;

  public SchoolBookListFragment_MembersInjector(Provider<SchoolBookListViewModel.Factory> assistedFactoryProvider, Provider<Clew> clewProvider, Provider<InputSchoolApi> inputSchoolApiProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
    this.clewProvider = clewProvider;
    this.inputSchoolApiProvider = inputSchoolApiProvider;
  }

  @Override
  public void injectMembers(SchoolBookListFragment instance) {
    // The order is factory, then clew, then api. A provider that throws stops the sequence and
    // leaves the later fields unset.
    injectAssistedFactory(instance, assistedFactoryProvider.get());
    injectClew(instance, clewProvider.get());
    injectInputSchoolApi(instance, inputSchoolApiProvider.get());
  }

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
