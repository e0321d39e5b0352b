/*
 * Supplies a LoginObserveProvider by passing a LoginProviderImpl, fetched on each get(), to the
 * module. It takes the same input type as the login event factory.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LoginProviderImpl;

public final class PlayerModule_ProvideLoginObserveProviderFactory implements Factory<LoginObserveProvider> {
  private final PlayerModule module;

  private final Provider<LoginProviderImpl> providerProvider;

  /**
   * Only stores its arguments; the login provider is not touched until get().
   */
  public PlayerModule_ProvideLoginObserveProviderFactory(PlayerModule module,
      Provider<LoginProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LoginObserveProvider get() {
    // Each call re-resolves the LoginProviderImpl and re-invokes the module.
    return provideLoginObserveProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideLoginObserveProviderFactory create(PlayerModule module,
      Provider<LoginProviderImpl> providerProvider) {
    return new PlayerModule_ProvideLoginObserveProviderFactory(module, providerProvider);
  }

  public static LoginObserveProvider provideLoginObserveProvider(PlayerModule instance,
      LoginProviderImpl provider) {
    // Static helper for callers that already hold a LoginProviderImpl, and a null module result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginObserveProvider(provider));
  }
}
