/*
 * Builds a PdfReaderComponent around one PdfReaderDependencies object and uses it to fill the
 * dependency fields of a SchoolPdfReaderActivity. factory() returns a Factory. Its create rejects
 * a null dependencies object and wraps the object in PdfReaderComponentImpl. inject then reads
 * seven values from that object and writes each one into the activity through static methods of
 * three members-injector classes. The component caches none of these values, so every inject call
 * asks the dependencies object again.
 */
package ru.telvolin.books.pdf.di;

import dagger.internal.Preconditions;

import ru.telvolin.books.core.navigation.DaggerAppNavigationActivity_MembersInjector;
import ru.telvolin.books.pdf.common.CommonPdfReaderActivity_MembersInjector;
import ru.telvolin.books.pdf.school.SchoolPdfReaderActivity;
import ru.telvolin.books.pdf.school.SchoolPdfReaderActivity_MembersInjector;

public final class DaggerPdfReaderComponent {
  /**
   * Each call returns a new stateless Factory, so any two of them behave the same.
   */
  public static PdfReaderComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PdfReaderComponent.Factory {
    @Override
    public PdfReaderComponent create(final PdfReaderDependencies pdfReaderDependencies) {
      // A null dependencies object fails here with a NullPointerException instead of failing later
      // inside inject.
      Preconditions.checkNotNull(pdfReaderDependencies);
      return new PdfReaderComponentImpl(pdfReaderDependencies);
    }
  }

  private static final class PdfReaderComponentImpl implements PdfReaderComponent {
    private final PdfReaderDependencies pdfReaderDependencies;

    private final PdfReaderComponentImpl pdfReaderComponentImpl = this;

    private PdfReaderComponentImpl(final PdfReaderDependencies pdfReaderDependencies) {

      this.pdfReaderDependencies = pdfReaderDependencies;

    }

    @Override
    public void inject(final SchoolPdfReaderActivity activity) {
      injectSchoolPdfReaderActivity(activity);
    }

    /**
     * Fields are written in a fixed order: the clew first, then settings and the PDF managers,
     * then the four school fields. Each value goes through checkNotNullFromComponent, which throws
     * NullPointerException when a getter returns null. Fields written before that point stay set
     * on the activity.
     */
    private SchoolPdfReaderActivity injectSchoolPdfReaderActivity(
        final SchoolPdfReaderActivity instance) {
      DaggerAppNavigationActivity_MembersInjector.injectClew(
          instance, Preconditions.checkNotNullFromComponent(pdfReaderDependencies.getClew())
      );
      CommonPdfReaderActivity_MembersInjector.injectSettings(
          instance, Preconditions.checkNotNullFromComponent(pdfReaderDependencies.getPdfReaderSettingsApi())
      );
      CommonPdfReaderActivity_MembersInjector.injectPdfManagersApi(
          instance, Preconditions.checkNotNullFromComponent(pdfReaderDependencies.getPdfManagersApi())
      );
      SchoolPdfReaderActivity_MembersInjector.injectSchoolPdfReaderApi(
          instance, Preconditions.checkNotNullFromComponent(pdfReaderDependencies.getSchoolPdfReaderApi())
      );
      SchoolPdfReaderActivity_MembersInjector.injectImageLoaderManager(
          instance, Preconditions.checkNotNullFromComponent(pdfReaderDependencies.getImageLoaderManager())
      );
      SchoolPdfReaderActivity_MembersInjector.injectAnalyticsApi(
          instance, Preconditions.checkNotNullFromComponent(pdfReaderDependencies.getSchoolPdfAnalyticsApi())
      );
      // The activity receives a SchoolAnalyticsContentTimer.Factory, not a timer instance.
      SchoolPdfReaderActivity_MembersInjector.injectTimerFactory(
          instance,
          Preconditions.checkNotNullFromComponent(pdfReaderDependencies.getSchoolAnalyticsContentTimerFactory())
      );
      return instance;
    }
  }
}
