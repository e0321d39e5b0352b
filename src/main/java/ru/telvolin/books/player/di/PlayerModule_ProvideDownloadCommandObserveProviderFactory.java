/*
 * Produces a DownloadCommandObserveProvider. Each time get() runs, it passes the
 * DownloadCommandProviderImpl from its provider into
 * PlayerModule.provideDownloadCommandObserveProvider.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.DownloadCommandObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.DownloadCommandProviderImpl;

public final class PlayerModule_ProvideDownloadCommandObserveProviderFactory implements Factory<DownloadCommandObserveProvider> {
  private final PlayerModule module;

  /**
   * Only the provider is held, so the implementation is first obtained inside get() and the
   * factory has no mutable state.
   */
  private final Provider<DownloadCommandProviderImpl> providerProvider;

  public PlayerModule_ProvideDownloadCommandObserveProviderFactory(PlayerModule module, Provider<DownloadCommandProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DownloadCommandObserveProvider get() {
    return provideDownloadCommandObserveProvider(module, providerProvider.get());
  }

  /**
   * Same as the public constructor; it does no lookup.
   */
  public static PlayerModule_ProvideDownloadCommandObserveProviderFactory create(PlayerModule module, Provider<DownloadCommandProviderImpl> providerProvider) {
    return new PlayerModule_ProvideDownloadCommandObserveProviderFactory(module, providerProvider);
  }

  /**
   * Static, so the module call needs no factory. A null result is rejected with
   * NullPointerException by checkNotNullFromProvides.
   */
  public static DownloadCommandObserveProvider provideDownloadCommandObserveProvider(PlayerModule instance, DownloadCommandProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadCommandObserveProvider(provider));
  }
}
