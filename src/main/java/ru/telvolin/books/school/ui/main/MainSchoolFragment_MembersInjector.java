/*
 * Gives a MainSchoolFragment its ViewModelProvider.Factory and its Clew. injectMembers reads each
 * of the two providers once per call and assigns the values through static setters, which can also
 * be called on their own.
 */
package ru.telvolin.books.school.ui.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.clew.modo.Clew;

public final class MainSchoolFragment_MembersInjector implements MembersInjector<MainSchoolFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Clew> clewProvider;

  public MainSchoolFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider, Provider<Clew> clewProvider) {
    this.factoryProvider = factoryProvider;
    this.clewProvider = clewProvider;
  }

  @Override
  public void injectMembers(MainSchoolFragment instance) {
    // Fields are filled in order, so if the factory provider throws, clew is not set.
    injectFactory(instance, factoryProvider.get());
    injectClew(instance, clewProvider.get());
  }

  public static void injectFactory(MainSchoolFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectClew(MainSchoolFragment instance, Clew clew) {
    instance.clew = clew;
  }
}
