/*
 * Supplies an InputPodcastsApi by passing ten dependencies to
 * PodcastsModule.provideInputPodcastsApi: repositories, proxies, player managers and an
 * AppCoroutineScope. The constructor and create only store the module and the ten providers, and
 * no provider is queried until get(). Each get() resolves all ten in field order and passes them
 * to the static helper. That helper calls the module and turns a null return into a
 * NullPointerException. Nothing is memoized, so each get() reaches the module again.
 */
package ru.telvolin.books.droid.di.module.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy;
import ru.telvolin.books.droid.source.proxy.PodcastProxy;
import ru.telvolin.books.droid.source.repository.AdultRepository;
import ru.telvolin.books.droid.source.repository.SearchRepository;
import ru.telvolin.books.octopus.Octopus;
import ru.telvolin.books.player.service.PlayerDownloadManager;
import ru.telvolin.books.player.service.PlayerServiceStateManager;
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;

public final class PodcastsModule_ProvideInputPodcastsApiFactory implements Factory<InputPodcastsApi> {
  private final PodcastsModule module;

  /**
   * Holding providers rather than values defers every lookup to get(); building the factory
   * resolves none of the ten dependencies.
   */
  private final Provider<Octopus> octopusProvider;

  private final Provider<AdultRepository> adultRepositoryProvider;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<PodcastProxy> podcastProxyProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  private final Provider<PlayerServiceStateManager> playerServiceStateManagerProvider;

  private final Provider<OfflineContentProxy> offlineContentProxyProvider;

  private final Provider<PlayerDownloadManager> playerDownloadManagerProvider;

  /**
   * Coroutine scope provider, resolved last; the module receives whatever scope it yields on each
   * get().
   */
  private final Provider<AppCoroutineScope> appScopeProvider;

  /**
   * Every provider parameter has a distinct type argument, so passing two of them in swapped
   * positions fails to compile rather than wiring the wrong dependency.
   */
  public PodcastsModule_ProvideInputPodcastsApiFactory(PodcastsModule module,
      Provider<Octopus> octopusProvider, Provider<AdultRepository> adultRepositoryProvider,
      Provider<AuthProxy> authProxyProvider, Provider<PodcastProxy> podcastProxyProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<AppCoroutineScope> appScopeProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.adultRepositoryProvider = adultRepositoryProvider;
    this.authProxyProvider = authProxyProvider;
    this.podcastProxyProvider = podcastProxyProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.networkExceptionProvider = networkExceptionProvider;
    this.playerServiceStateManagerProvider = playerServiceStateManagerProvider;
    this.offlineContentProxyProvider = offlineContentProxyProvider;
    this.playerDownloadManagerProvider = playerDownloadManagerProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public InputPodcastsApi get() {
    // The ten get() calls run left to right; an exception from one, for example the
    // PlayerDownloadManager provider, stops before appScopeProvider is asked and before the module
    // is called.
    return provideInputPodcastsApi(module, octopusProvider.get(), adultRepositoryProvider.get(), authProxyProvider.get(), podcastProxyProvider.get(), searchRepositoryProvider.get(), networkExceptionProvider.get(), playerServiceStateManagerProvider.get(), offlineContentProxyProvider.get(), playerDownloadManagerProvider.get(), appScopeProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same argument order and no null checks; a null
   * provider surfaces as a NullPointerException only when get() reaches it.
   */
  public static PodcastsModule_ProvideInputPodcastsApiFactory create(PodcastsModule module,
      Provider<Octopus> octopusProvider, Provider<AdultRepository> adultRepositoryProvider,
      Provider<AuthProxy> authProxyProvider, Provider<PodcastProxy> podcastProxyProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider,
      Provider<PlayerDownloadManager> playerDownloadManagerProvider,
      Provider<AppCoroutineScope> appScopeProvider) {
    return new PodcastsModule_ProvideInputPodcastsApiFactory(module, octopusProvider, adultRepositoryProvider, authProxyProvider, podcastProxyProvider, searchRepositoryProvider, networkExceptionProvider, playerServiceStateManagerProvider, offlineContentProxyProvider, playerDownloadManagerProvider, appScopeProvider);
  }

  /**
   * Static path that callers with already resolved dependencies can use directly; it adds only the
   * null check on the module's return.
   */
  public static InputPodcastsApi provideInputPodcastsApi(PodcastsModule instance, Octopus octopus,
      AdultRepository adultRepository, AuthProxy authProxy, PodcastProxy podcastProxy,
      SearchRepository searchRepository, NetworkExceptionProvider networkExceptionProvider,
      PlayerServiceStateManager playerServiceStateManager,
      OfflineContentProxy offlineContentProxy, PlayerDownloadManager playerDownloadManager,
      AppCoroutineScope appScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideInputPodcastsApi(octopus, adultRepository, authProxy, podcastProxy, searchRepository, networkExceptionProvider, playerServiceStateManager, offlineContentProxy, playerDownloadManager, appScope));
  }
}
