/*
 * Sets the pdfViewerApi field of a PdfActivity. injectMembers asks the held provider for a value
 * on each call and passes it to the static setter, which DaggerPdfViewerComponent also calls
 * directly with a value it already has.
 */
package ru.telvolin.books.droid.pdfviewer;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.books.droid.pdfviewer.di.PdfViewerApi;

public final class PdfActivity_MembersInjector implements MembersInjector<PdfActivity> {
  private final Provider<PdfViewerApi> pdfViewerApiProvider;

  public PdfActivity_MembersInjector(Provider<PdfViewerApi> pdfViewerApiProvider) {
    this.pdfViewerApiProvider = pdfViewerApiProvider;
  }

  @Override
  public void injectMembers(PdfActivity instance) {
    injectPdfViewerApi(instance, pdfViewerApiProvider.get());
  }

  public static void injectPdfViewerApi(PdfActivity instance, PdfViewerApi pdfViewerApi) {
    instance.pdfViewerApi = pdfViewerApi;
  }
}
