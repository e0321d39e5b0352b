/*
 * Sets inputSchoolGradesApi on a GradePickerDialogFragment. injectMembers asks the stored provider
 * for a value on every call and passes it to the static setter, so the field gets whatever the
 * provider returns at that moment.
 */
package ru.telvolin.books.school.ui.dialog.grade;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.books.school.di.api.InputSchoolGradesApi;

public final class GradePickerDialogFragment_MembersInjector implements MembersInjector<GradePickerDialogFragment> {
  private final Provider<InputSchoolGradesApi> inputSchoolGradesApiProvider;

  public GradePickerDialogFragment_MembersInjector(Provider<InputSchoolGradesApi> inputSchoolGradesApiProvider) {
    this.inputSchoolGradesApiProvider = inputSchoolGradesApiProvider;
  }

  @Override
  public void injectMembers(GradePickerDialogFragment instance) {
    injectInputSchoolGradesApi(instance, inputSchoolGradesApiProvider.get());
  }

  /**
   * Usable on its own, without a provider, when the caller already has the api.
   */
  public static void injectInputSchoolGradesApi(GradePickerDialogFragment instance,
      InputSchoolGradesApi inputSchoolGradesApi) {
    instance.inputSchoolGradesApi = inputSchoolGradesApi;
  }
}
