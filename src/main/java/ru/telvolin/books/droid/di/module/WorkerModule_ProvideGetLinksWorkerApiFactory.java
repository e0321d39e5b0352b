/*
 * Supplies the GetLinksWorkerApi by resolving an OfflineContentProxy and passing it to
 * WorkerModule.provideGetLinksWorkerApi. A null module result is turned into a
 * NullPointerException.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.OfflineContentProxy;
import ru.telvolin.books.remote.downloader.api.GetLinksWorkerApi;

public final class WorkerModule_ProvideGetLinksWorkerApiFactory implements Factory<GetLinksWorkerApi> {
  private final WorkerModule module;

  private final Provider<OfflineContentProxy> offlineContentProxyProvider;

  public WorkerModule_ProvideGetLinksWorkerApiFactory(WorkerModule module,
      Provider<OfflineContentProxy> offlineContentProxyProvider) {
    this.module = module;
    this.offlineContentProxyProvider = offlineContentProxyProvider;
  }

  @Override
  public GetLinksWorkerApi get() {
    // Resolves the proxy on every call, so each returned API gets whatever instance the
    // OfflineContentProxy binding yields at that moment.
    return provideGetLinksWorkerApi(module, offlineContentProxyProvider.get());
  }

  public static WorkerModule_ProvideGetLinksWorkerApiFactory create(WorkerModule module,
      Provider<OfflineContentProxy> offlineContentProxyProvider) {
    return new WorkerModule_ProvideGetLinksWorkerApiFactory(module, offlineContentProxyProvider);
  }

  public static GetLinksWorkerApi provideGetLinksWorkerApi(WorkerModule instance,
      OfflineContentProxy offlineContentProxy) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetLinksWorkerApi(offlineContentProxy));
  }
}
