/*
 * Supplies an ErrorEventProvider. On each get() it passes the ErrorProviderImpl from its provider
 * to PlayerModule.provideErrorEventProvider.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.ErrorEventProvider;
import ru.telvolin.books.player.service.ppc.providers.ErrorProviderImpl;

public final class PlayerModule_ProvideErrorEventProviderFactory implements Factory<ErrorEventProvider> {
  private final PlayerModule module;

  /**
   * Same source type as the error action and error observe factories. Whether they share an object
   * depends on how this provider is bound.
   */
  private final Provider<ErrorProviderImpl> providerProvider;

  public PlayerModule_ProvideErrorEventProviderFactory(PlayerModule module, Provider<ErrorProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ErrorEventProvider get() {
    // Repeats the lookup and the module call every time.
    return provideErrorEventProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideErrorEventProviderFactory create(PlayerModule module, Provider<ErrorProviderImpl> providerProvider) {
    return new PlayerModule_ProvideErrorEventProviderFactory(module, providerProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module returns null.
   */
  public static ErrorEventProvider provideErrorEventProvider(PlayerModule instance, ErrorProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorEventProvider(provider));
  }
}
