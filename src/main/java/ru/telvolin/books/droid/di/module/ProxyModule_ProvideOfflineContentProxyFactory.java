/*
 * Supplies an OfflineContentProxy from ProxyModule.provideOfflineContentProxy using an Octopus,
 * the app coroutine scope, a PlayerDownloadManager, a ContentAccessManager and a SchoolStorage.
 * get() resolves four of these dependencies immediately. The ContentAccessManager is instead
 * handed over as a Dagger Lazy, so it is obtained only when the proxy first asks for it. The
 * static provide method accepts that Lazy directly, so callers can supply their own deferred
 * instance.
 */
package ru.telvolin.books.droid.di.module;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.mediastorage.SchoolStorage;
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy;
import ru.telvolin.books.octopus.Octopus;
import ru.telvolin.books.player.service.PlayerDownloadManager;

public final class ProxyModule_ProvideOfflineContentProxyFactory implements Factory<OfflineContentProxy> {
  private final ProxyModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<AppCoroutineScope> scopeProvider;

  private final Provider<PlayerDownloadManager> playerDownloadManagerProvider;

  /**
   * Kept as a raw Provider rather than resolved in get(), because each call wraps it in a Lazy.
   */
  private final Provider<ContentAccessManager> contentAccessManagerProvider;

  private final Provider<SchoolStorage> schoolStorageProvider;

  public ProxyModule_ProvideOfflineContentProxyFactory(ProxyModule module,
      Provider<Octopus> octopusProvider, Provider<AppCoroutineScope> scopeProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<SchoolStorage> schoolStorageProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.scopeProvider = scopeProvider;
    this.playerDownloadManagerProvider = playerDownloadManagerProvider;
    this.contentAccessManagerProvider = contentAccessManagerProvider;
    this.schoolStorageProvider = schoolStorageProvider;
  }

  @Override
  public OfflineContentProxy get() {
    // DoubleCheck.lazy memoizes the first result per Lazy, but every get() makes a new Lazy, so
    // each proxy from this factory calls contentAccessManagerProvider on its own. The other
    // dependencies resolve in order: Octopus, scope, download manager, storage.
    return provideOfflineContentProxy(module, octopusProvider.get(), scopeProvider.get(), playerDownloadManagerProvider.get(), DoubleCheck.lazy(contentAccessManagerProvider), schoolStorageProvider.get());
  }

  public static ProxyModule_ProvideOfflineContentProxyFactory create(ProxyModule module,
      Provider<Octopus> octopusProvider, Provider<AppCoroutineScope> scopeProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<SchoolStorage> schoolStorageProvider) {
    return new ProxyModule_ProvideOfflineContentProxyFactory(module, octopusProvider, scopeProvider, playerDownloadManagerProvider, contentAccessManagerProvider, schoolStorageProvider);
  }

  public static OfflineContentProxy provideOfflineContentProxy(ProxyModule instance,
      Octopus octopus, AppCoroutineScope scope, PlayerDownloadManager playerDownloadManager,
      Lazy<ContentAccessManager> contentAccessManager, SchoolStorage schoolStorage) {
    // Throws here if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineContentProxy(octopus, scope, playerDownloadManager, contentAccessManager, schoolStorage));
  }
}
