/*
 * Supplies a LoadingPositionEventProvider: each get() obtains a LoadingPositionProvider and passes
 * it through the module's provideLoadingPositionEventProvider, failing fast if the module returns
 * null.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.LoadingPositionEventProvider;
import ru.telvolin.books.player.service.ppc.providers.LoadingPositionProvider;

public final class PlayerModule_ProvideLoadingPositionEventProviderFactory implements Factory<LoadingPositionEventProvider> {
  private final PlayerModule module;

  /**
   * Asked for a LoadingPositionProvider on every get(). The factory caches nothing, so repeated
   * get() calls repeat both the lookup and the module call.
   */
  private final Provider<LoadingPositionProvider> providerProvider;

  public PlayerModule_ProvideLoadingPositionEventProviderFactory(PlayerModule module,
      Provider<LoadingPositionProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LoadingPositionEventProvider get() {
    return provideLoadingPositionEventProvider(module, providerProvider.get());
  }

  /**
   * Static construction path that takes the same two arguments as the constructor.
   */
  public static PlayerModule_ProvideLoadingPositionEventProviderFactory create(PlayerModule module,
      Provider<LoadingPositionProvider> providerProvider) {
    return new PlayerModule_ProvideLoadingPositionEventProviderFactory(module, providerProvider);
  }

  public static LoadingPositionEventProvider provideLoadingPositionEventProvider(PlayerModule instance,
      LoadingPositionProvider provider) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadingPositionEventProvider(provider));
  }
}
