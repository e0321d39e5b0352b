/*
 * Fills the clew field of a BaseGradePickerDialogFragment from a Clew provider held since
 * construction. injectMembers pulls a value and hands it to the static injectClew, which does the
 * assignment.
 */
package ru.telvolin.books.school.ui.dialog.grade;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.clew.modo.Clew;

public final class BaseGradePickerDialogFragment_MembersInjector implements MembersInjector<BaseGradePickerDialogFragment> {
  private final Provider<Clew> clewProvider;

  public BaseGradePickerDialogFragment_MembersInjector(Provider<Clew> clewProvider) {
    this.clewProvider = clewProvider;
  }

  @Override
  public void injectMembers(BaseGradePickerDialogFragment instance) {
    injectClew(instance, clewProvider.get());
  }

  /**
   * Static, so code that already holds a Clew can set the field without a provider.
   */
  public static void injectClew(BaseGradePickerDialogFragment instance, Clew clew) {
    instance.clew = clew;
  }
}
