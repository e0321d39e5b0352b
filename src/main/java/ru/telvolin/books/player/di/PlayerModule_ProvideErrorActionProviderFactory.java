/*
 * Provides an ErrorActionProvider. get() obtains an ErrorProviderImpl from its provider and passes
 * it to PlayerModule.provideErrorActionProvider.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.ErrorActionProvider;
import ru.telvolin.books.player.service.ppc.providers.ErrorProviderImpl;

public final class PlayerModule_ProvideErrorActionProviderFactory implements Factory<ErrorActionProvider> {
  private final PlayerModule module;

  /**
   * ErrorProviderImpl also feeds the error event and error observe factories that follow. All
   * three error interfaces can resolve to one object when it is bound as a single instance.
   */
  private final Provider<ErrorProviderImpl> providerProvider;

  public PlayerModule_ProvideErrorActionProviderFactory(PlayerModule module, Provider<ErrorProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ErrorActionProvider get() {
    return provideErrorActionProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideErrorActionProviderFactory create(PlayerModule module, Provider<ErrorProviderImpl> providerProvider) {
    return new PlayerModule_ProvideErrorActionProviderFactory(module, providerProvider);
  }

  /**
   * A null from the module causes NullPointerException in checkNotNullFromProvides.
   */
  public static ErrorActionProvider provideErrorActionProvider(PlayerModule instance, ErrorProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorActionProvider(provider));
  }
}
