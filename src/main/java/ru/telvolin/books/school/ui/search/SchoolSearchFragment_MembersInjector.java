/*
 * Fills the factory and clew fields of a SchoolSearchFragment that already exists. injectMembers
 * asks each stored provider for a value on every call and passes it to the matching static setter,
 * so injecting again replaces both fields with fresh provider output.
 */
package ru.telvolin.books.school.ui.search;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.clew.modo.Clew;

public final class SchoolSearchFragment_MembersInjector implements MembersInjector<SchoolSearchFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Clew> clewProvider;

  public SchoolSearchFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Clew> clewProvider) {
    this.factoryProvider = factoryProvider;
    this.clewProvider = clewProvider;
  }

  @Override
  public void injectMembers(SchoolSearchFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectClew(instance, clewProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's field must be visible from this package.
   */
  public static void injectFactory(SchoolSearchFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectClew(SchoolSearchFragment instance, Clew clew) {
    instance.clew = clew;
  }
}
