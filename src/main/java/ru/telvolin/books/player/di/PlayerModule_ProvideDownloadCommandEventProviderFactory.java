/*
 * Supplies a DownloadCommandEventProvider. get() takes a DownloadCommandProviderImpl from its
 * provider and passes it, with the stored module, to
 * PlayerModule.provideDownloadCommandEventProvider.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.DownloadCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.DownloadCommandProviderImpl;

public final class PlayerModule_ProvideDownloadCommandEventProviderFactory implements Factory<DownloadCommandEventProvider> {
  private final PlayerModule module;

  /**
   * The download-command observe-provider factory below takes the same implementation type. One
   * bound instance can serve both the event and the observe interfaces.
   */
  private final Provider<DownloadCommandProviderImpl> providerProvider;

  public PlayerModule_ProvideDownloadCommandEventProviderFactory(PlayerModule module, Provider<DownloadCommandProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DownloadCommandEventProvider get() {
    // Looked up again on every call.
    return provideDownloadCommandEventProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideDownloadCommandEventProviderFactory create(PlayerModule module, Provider<DownloadCommandProviderImpl> providerProvider) {
    return new PlayerModule_ProvideDownloadCommandEventProviderFactory(module, providerProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module method returns null.
   */
  public static DownloadCommandEventProvider provideDownloadCommandEventProvider(PlayerModule instance, DownloadCommandProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadCommandEventProvider(provider));
  }
}
