/*
 * Supplies the SavingWorkerApi from WorkerModule using a single OfflineContentProxy, the same
 * dependency type the GetLinksWorkerApi factory takes. get() resolves the proxy and delegates to
 * the static method, which rejects a null module result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.OfflineContentProxy;
import ru.telvolin.books.remote.downloader.api.SavingWorkerApi;

public final class WorkerModule_ProvideSavingWorkerApiFactory implements Factory<SavingWorkerApi> {
  private final WorkerModule module;

  private final Provider<OfflineContentProxy> offlineContentProxyProvider;

  public WorkerModule_ProvideSavingWorkerApiFactory(WorkerModule module,
      Provider<OfflineContentProxy> offlineContentProxyProvider) {
    this.module = module;
    this.offlineContentProxyProvider = offlineContentProxyProvider;
  }

  @Override
  public SavingWorkerApi get() {
    // No caching happens here; each call resolves the proxy and invokes the module method again.
    return provideSavingWorkerApi(module, offlineContentProxyProvider.get());
  }

  public static WorkerModule_ProvideSavingWorkerApiFactory create(WorkerModule module,
      Provider<OfflineContentProxy> offlineContentProxyProvider) {
    return new WorkerModule_ProvideSavingWorkerApiFactory(module, offlineContentProxyProvider);
  }

  public static SavingWorkerApi provideSavingWorkerApi(WorkerModule instance,
      OfflineContentProxy offlineContentProxy) {
    return Preconditions.checkNotNullFromProvides(instance.provideSavingWorkerApi(offlineContentProxy));
  }
}
