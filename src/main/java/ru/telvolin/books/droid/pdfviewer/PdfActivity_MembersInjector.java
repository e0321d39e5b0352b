package ru.telvolin.books.droid.pdfviewer;

import dagger.MembersInjector;

import ru.telvolin.books.droid.pdfviewer.di.PdfViewerApi;

public final class PdfActivity_MembersInjector implements MembersInjector<PdfActivity> {

  /**
   * Writes the field directly with no null check; the component checks the value for null before
   * calling this.
   */
  public static void injectPdfViewerApi(PdfActivity instance, PdfViewerApi pdfViewerApi) {
    instance.pdfViewerApi = pdfViewerApi;
  }
}
