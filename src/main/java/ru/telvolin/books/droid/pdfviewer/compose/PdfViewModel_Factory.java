/*
 * Builds PdfViewModel instances from a file path given by the caller plus two injected
 * dependencies. The constructor only stores the providers. get asks each provider for a value on
 * every call and hands all three values to newInstance, which calls the PdfViewModel constructor.
 */
package ru.telvolin.books.droid.pdfviewer.compose;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.droid.pdfviewer.di.PdfViewerApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdfViewModel_Factory {
  private final Provider<PdfViewerApi> pdfViewerApiProvider;

  private final Provider<ComposeClew> clewProvider;

  public PdfViewModel_Factory(Provider<PdfViewerApi> pdfViewerApiProvider,
      Provider<ComposeClew> clewProvider) {
    this.pdfViewerApiProvider = pdfViewerApiProvider;
    this.clewProvider = clewProvider;
  }

  // get needs a file path from the caller, so this class cannot act as a plain Provider of
  // PdfViewModel. PdfViewModel_Factory_Impl supplies the path through the PdfViewModel.Factory
  // interface.
  public PdfViewModel get(String filePath) {
    return newInstance(filePath, pdfViewerApiProvider.get(), clewProvider.get());
  }

  public static PdfViewModel_Factory create(Provider<PdfViewerApi> pdfViewerApiProvider,
      Provider<ComposeClew> clewProvider) {
    return new PdfViewModel_Factory(pdfViewerApiProvider, clewProvider);
  }

  public static PdfViewModel newInstance(String filePath, PdfViewerApi pdfViewerApi,
      ComposeClew clew) {
    return new PdfViewModel(filePath, pdfViewerApi, clew);
  }
}
