package ru.telvolin.books.school.ui.dialog.grade;

import dagger.MembersInjector;

import ru.telvolin.clew.modo.Clew;

/**
 * Writes the Clew straight into the fragment field, so that field cannot be private.
 */
public final class BaseGradePickerDialogFragment_MembersInjector implements MembersInjector<BaseGradePickerDialogFragment> {
  public static void injectClew(BaseGradePickerDialogFragment instance, Clew clew) {
    instance.clew = clew;
  }
}
