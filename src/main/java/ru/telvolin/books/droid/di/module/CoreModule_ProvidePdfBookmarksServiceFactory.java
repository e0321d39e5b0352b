/*
 * Obtains a PdfBookmarksService from CoreModule, passing it a PdfBookmarksProxy. Each get()
 * resolves the proxy from its Provider and runs the module method again. No instance is kept here,
 * so whether callers share one service depends on how this factory is wrapped.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.PdfBookmarksService;
import ru.telvolin.books.droid.source.proxy.PdfBookmarksProxy;

public final class CoreModule_ProvidePdfBookmarksServiceFactory implements Factory<PdfBookmarksService> {
  private final CoreModule module;

  private final Provider<PdfBookmarksProxy> pdfBookmarksProxyProvider;

  public CoreModule_ProvidePdfBookmarksServiceFactory(CoreModule module,
      Provider<PdfBookmarksProxy> pdfBookmarksProxyProvider) {
    this.module = module;
    this.pdfBookmarksProxyProvider = pdfBookmarksProxyProvider;
  }

  @Override
  public PdfBookmarksService get() {
    return providePdfBookmarksService(module, pdfBookmarksProxyProvider.get());
  }

  public static CoreModule_ProvidePdfBookmarksServiceFactory create(CoreModule module,
      Provider<PdfBookmarksProxy> pdfBookmarksProxyProvider) {
    return new CoreModule_ProvidePdfBookmarksServiceFactory(module, pdfBookmarksProxyProvider);
  }

  /**
   * Can be used directly with an already built proxy. A null service from the module is turned
   * into a NullPointerException.
   */
  public static PdfBookmarksService providePdfBookmarksService(CoreModule instance,
      PdfBookmarksProxy pdfBookmarksProxy) {
    return Preconditions.checkNotNullFromProvides(instance.providePdfBookmarksService(pdfBookmarksProxy));
  }
}
