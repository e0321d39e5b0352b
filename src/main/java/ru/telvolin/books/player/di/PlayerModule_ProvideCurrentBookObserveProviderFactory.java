/*
 * Produces a CurrentBookObserveProvider. On every get() it passes the CurrentBookProviderImpl its
 * provider returns into PlayerModule.provideCurrentBookObserveProvider.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.CurrentBookObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.CurrentBookProviderImpl;

public final class PlayerModule_ProvideCurrentBookObserveProviderFactory implements Factory<CurrentBookObserveProvider> {
  private final PlayerModule module;

  /**
   * Only the provider is stored, so construction does not touch the implementation. It is first
   * resolved inside get().
   */
  private final Provider<CurrentBookProviderImpl> providerProvider;

  public PlayerModule_ProvideCurrentBookObserveProviderFactory(PlayerModule module, Provider<CurrentBookProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CurrentBookObserveProvider get() {
    return provideCurrentBookObserveProvider(module, providerProvider.get());
  }

  /**
   * Gives the same result as the public constructor.
   */
  public static PlayerModule_ProvideCurrentBookObserveProviderFactory create(PlayerModule module, Provider<CurrentBookProviderImpl> providerProvider) {
    return new PlayerModule_ProvideCurrentBookObserveProviderFactory(module, providerProvider);
  }

  /**
   * Gives static access to the module call. checkNotNullFromProvides throws NullPointerException
   * when the module returns null.
   */
  public static CurrentBookObserveProvider provideCurrentBookObserveProvider(PlayerModule instance, CurrentBookProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentBookObserveProvider(provider));
  }
}
