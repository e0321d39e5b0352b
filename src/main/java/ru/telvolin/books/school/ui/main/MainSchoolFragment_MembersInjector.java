package ru.telvolin.books.school.ui.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ru.telvolin.clew.modo.Clew;

/**
 * Plain field assignments. Each method touches only its own field.
 */
public final class MainSchoolFragment_MembersInjector implements MembersInjector<MainSchoolFragment> {
  public static void injectFactory(MainSchoolFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectClew(MainSchoolFragment instance, Clew clew) {
    instance.clew = clew;
  }
}
