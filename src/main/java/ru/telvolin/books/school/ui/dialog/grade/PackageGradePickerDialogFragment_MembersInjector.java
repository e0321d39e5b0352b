/*
 * Supplies a PackageGradePickerDialogFragment with its grade-input api and its analytics api.
 * injectMembers takes one value from each of the two providers passed to the constructor and
 * writes them through the two static setters, which callers can also use directly.
 */
package ru.telvolin.books.school.ui.dialog.grade;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.books.school.di.api.AnalyticSchoolApi;
import ru.telvolin.books.school.di.api.InputSchoolPackageGradesApi;

public final class PackageGradePickerDialogFragment_MembersInjector implements MembersInjector<PackageGradePickerDialogFragment> {
  private final Provider<InputSchoolPackageGradesApi> inputSchoolPackageGradesApiProvider;

  private final Provider<AnalyticSchoolApi> analyticSchoolApiProvider;

  public PackageGradePickerDialogFragment_MembersInjector(Provider<InputSchoolPackageGradesApi> inputSchoolPackageGradesApiProvider, Provider<AnalyticSchoolApi> analyticSchoolApiProvider) {
    this.inputSchoolPackageGradesApiProvider = inputSchoolPackageGradesApiProvider;
    this.analyticSchoolApiProvider = analyticSchoolApiProvider;
  }

  @Override
  public void injectMembers(PackageGradePickerDialogFragment instance) {
    // The input api is set before the analytics api. If the second provider's get throws, the
    // fragment is left with only the first field filled.
    injectInputSchoolPackageGradesApi(instance, inputSchoolPackageGradesApiProvider.get());
    injectAnalyticSchoolApi(instance, analyticSchoolApiProvider.get());
  }

  public static void injectInputSchoolPackageGradesApi(PackageGradePickerDialogFragment instance,
      InputSchoolPackageGradesApi inputSchoolPackageGradesApi) {
    instance.inputSchoolPackageGradesApi = inputSchoolPackageGradesApi;
  }

  public static void injectAnalyticSchoolApi(PackageGradePickerDialogFragment instance,
      AnalyticSchoolApi analyticSchoolApi) {
    instance.analyticSchoolApi = analyticSchoolApi;
  }
}
