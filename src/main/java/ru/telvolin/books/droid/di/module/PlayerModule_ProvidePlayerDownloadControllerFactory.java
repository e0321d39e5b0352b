/*
 * Supplies a PlayerDownloadManager that PlayerModule.providePlayerDownloadController builds from a
 * Context, a PlayerDataSourceProvider, a PlayerInputApi and a PlayerAnalyticsApi. Three of these
 * are resolved eagerly on each get(). The input API is instead handed over as a Lazy built from
 * its provider, so it is not looked up while the manager is being built. The static method then
 * invokes the module and rejects a null result.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;
import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.service.PlayerDownloadManager;
import ru.telvolin.books.player.service.player.PlayerDataSourceProvider;

public final class PlayerModule_ProvidePlayerDownloadControllerFactory implements Factory<PlayerDownloadManager> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PlayerDataSourceProvider> dataSourceProvider;

  private final Provider<PlayerInputApi> inputApiProvider;

  private final Provider<PlayerAnalyticsApi> analyticsApiProvider;

  public PlayerModule_ProvidePlayerDownloadControllerFactory(PlayerModule module,
      Provider<Context> contextProvider, Provider<PlayerDataSourceProvider> dataSourceProvider,
      Provider<PlayerInputApi> inputApiProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.inputApiProvider = inputApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
  }

  @Override
  public PlayerDownloadManager get() {
    // DoubleCheck.lazy does not call inputApiProvider yet. The Lazy it returns resolves the
    // provider on its first get() and reuses that value on later calls to the same Lazy. Each call
    // here makes a fresh Lazy, so managers built by separate get() calls do not share a cached
    // input API through it.
    return providePlayerDownloadController(module, contextProvider.get(), dataSourceProvider.get(), DoubleCheck.lazy(inputApiProvider), analyticsApiProvider.get());
  }

  public static PlayerModule_ProvidePlayerDownloadControllerFactory create(PlayerModule module,
      Provider<Context> contextProvider, Provider<PlayerDataSourceProvider> dataSourceProvider,
      Provider<PlayerInputApi> inputApiProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider) {
    return new PlayerModule_ProvidePlayerDownloadControllerFactory(module, contextProvider, dataSourceProvider, inputApiProvider, analyticsApiProvider);
  }

  /**
   * Callers that already hold the other values must still pass the input API as a Lazy, matching
   * the module method's parameter. A null result from the module raises a NullPointerException.
   */
  public static PlayerDownloadManager providePlayerDownloadController(PlayerModule instance,
      Context context, PlayerDataSourceProvider dataSourceProvider,
      Lazy<PlayerInputApi> inputApiLazy, PlayerAnalyticsApi analyticsApi) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerDownloadController(context, dataSourceProvider, inputApiLazy, analyticsApi));
  }
}
