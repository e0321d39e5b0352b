/*
 * Provides a PdfViewerApi through PdfViewerModule, passing it an Android Context and a
 * CommonApiManager that are looked up from their providers on each get(). The static
 * providePdfViewerApi makes the module call and throws a NullPointerException if the module
 * returns null, so consumers never receive a null PdfViewerApi.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.pdfviewer.di.PdfViewerApi;
import ru.telvolin.books.droid.source.manager.CommonApiManager;

public final class PdfViewerModule_ProvidePdfViewerApiFactory implements Factory<PdfViewerApi> {
  private final PdfViewerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CommonApiManager> commonApiManagerProvider;

  public PdfViewerModule_ProvidePdfViewerApiFactory(PdfViewerModule module,
      Provider<Context> contextProvider, Provider<CommonApiManager> commonApiManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.commonApiManagerProvider = commonApiManagerProvider;
  }

  @Override
  public PdfViewerApi get() {
    // The Context is resolved before the CommonApiManager. The factory keeps neither after the
    // call returns; only the module and the two providers stay in its fields.
    return providePdfViewerApi(module, contextProvider.get(), commonApiManagerProvider.get());
  }

  public static PdfViewerModule_ProvidePdfViewerApiFactory create(PdfViewerModule module,
      Provider<Context> contextProvider, Provider<CommonApiManager> commonApiManagerProvider) {
    return new PdfViewerModule_ProvidePdfViewerApiFactory(module, contextProvider, commonApiManagerProvider);
  }

  /**
   * Static form for callers that already hold both objects; the same null check guards the
   * module's result.
   */
  public static PdfViewerApi providePdfViewerApi(PdfViewerModule instance, Context context,
      CommonApiManager commonApiManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePdfViewerApi(context, commonApiManager));
  }
}
