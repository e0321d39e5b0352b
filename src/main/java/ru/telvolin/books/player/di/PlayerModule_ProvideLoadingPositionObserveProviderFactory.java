/*
 * Supplies a LoadingPositionObserveProvider from a LoadingPositionProvider via the module. It
 * mirrors the loading position event factory and differs only in the module method called and the
 * interface returned.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.LoadingPositionObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LoadingPositionProvider;

public final class PlayerModule_ProvideLoadingPositionObserveProviderFactory implements Factory<LoadingPositionObserveProvider> {
  private final PlayerModule module;

  private final Provider<LoadingPositionProvider> providerProvider;

  public PlayerModule_ProvideLoadingPositionObserveProviderFactory(PlayerModule module,
      Provider<LoadingPositionProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LoadingPositionObserveProvider get() {
    // Resolves the position provider first and then calls the static helper, so an exception
    // inside the provider surfaces before the module method runs.
    return provideLoadingPositionObserveProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideLoadingPositionObserveProviderFactory create(PlayerModule module,
      Provider<LoadingPositionProvider> providerProvider) {
    return new PlayerModule_ProvideLoadingPositionObserveProviderFactory(module, providerProvider);
  }

  /**
   * Static helper for callers that already hold a LoadingPositionProvider.
   */
  public static LoadingPositionObserveProvider provideLoadingPositionObserveProvider(PlayerModule instance,
      LoadingPositionProvider provider) {
    // A null module result turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadingPositionObserveProvider(provider));
  }
}
