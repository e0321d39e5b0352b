/*
 * Supplies a PdfManagersApi by asking PdfReaderModule to build one from five dependencies, each
 * pulled from its own Provider. The instance-level get() resolves those providers and hands the
 * values to the static providePdfManagersApi, which calls the module and rejects a null result.
 * Nothing is cached here, so each get() asks every provider again and runs the module method
 * again. Whether the results are shared depends on those providers and on whoever calls get().
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy;
import ru.telvolin.books.droid.source.proxy.PdfPositionProxy;
import ru.telvolin.books.droid.source.usecase.DownloadUseCase;
import ru.telvolin.books.pdf.api.PdfManagersApi;
import ru.telvolin.books.player.service.PlayerServiceStateManager;

public final class PdfReaderModule_ProvidePdfManagersApiFactory implements Factory<PdfManagersApi> {
  /**
   * The module whose providePdfManagersApi method does the actual construction; it is stored once
   * and never replaced.
   */
  private final PdfReaderModule module;

  private final Provider<DownloadUseCase> downloadUsecaseProvider;

  private final Provider<OfflineContentProxy> offlineContentProxyProvider;

  private final Provider<PdfPositionProxy> pdfPositionsProxyProvider;

  private final Provider<AppCoroutineScope> appScopeProvider;

  private final Provider<PlayerServiceStateManager> playerServiceStateManagerProvider;

  public PdfReaderModule_ProvidePdfManagersApiFactory(PdfReaderModule module,
      Provider<DownloadUseCase> downloadUsecaseProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider,
      Provider<PdfPositionProxy> pdfPositionsProxyProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider) {
    this.module = module;
    this.downloadUsecaseProvider = downloadUsecaseProvider;
    this.offlineContentProxyProvider = offlineContentProxyProvider;
    this.pdfPositionsProxyProvider = pdfPositionsProxyProvider;
    this.appScopeProvider = appScopeProvider;
    this.playerServiceStateManagerProvider = playerServiceStateManagerProvider;
  }

  @Override
  public PdfManagersApi get() {
    // Java evaluates arguments left to right, so the providers are resolved in this order:
    // download use case, offline content proxy, PDF position proxy, app scope, then player service
    // state manager. A provider that throws ends the call before the module is reached.
    return providePdfManagersApi(module, downloadUsecaseProvider.get(), offlineContentProxyProvider.get(), pdfPositionsProxyProvider.get(), appScopeProvider.get(), playerServiceStateManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same argument order; it only stores the six
   * references and resolves nothing.
   */
  public static PdfReaderModule_ProvidePdfManagersApiFactory create(PdfReaderModule module,
      Provider<DownloadUseCase> downloadUsecaseProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider,
      Provider<PdfPositionProxy> pdfPositionsProxyProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider) {
    return new PdfReaderModule_ProvidePdfManagersApiFactory(module, downloadUsecaseProvider, offlineContentProxyProvider, pdfPositionsProxyProvider, appScopeProvider, playerServiceStateManagerProvider);
  }

  /**
   * Lets callers that already hold the resolved instances skip the providers.
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * PdfManagersApi returned from here is never null.
   */
  public static PdfManagersApi providePdfManagersApi(PdfReaderModule instance,
      DownloadUseCase downloadUsecase, OfflineContentProxy offlineContentProxy,
      PdfPositionProxy pdfPositionsProxy, AppCoroutineScope appScope,
      PlayerServiceStateManager playerServiceStateManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePdfManagersApi(downloadUsecase, offlineContentProxy, pdfPositionsProxy, appScope, playerServiceStateManager));
  }
}
