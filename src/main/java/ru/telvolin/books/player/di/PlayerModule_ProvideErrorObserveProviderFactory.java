/*
 * Returns an ErrorObserveProvider. Whenever get() is called,
 * PlayerModule.provideErrorObserveProvider makes it from the ErrorProviderImpl supplied by the
 * injected provider.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.ErrorObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.ErrorProviderImpl;

public final class PlayerModule_ProvideErrorObserveProviderFactory implements Factory<ErrorObserveProvider> {
  private final PlayerModule module;

  /**
   * Held as a provider, not a value, so building this factory resolves nothing.
   */
  private final Provider<ErrorProviderImpl> providerProvider;

  public PlayerModule_ProvideErrorObserveProviderFactory(PlayerModule module, Provider<ErrorProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ErrorObserveProvider get() {
    return provideErrorObserveProvider(module, providerProvider.get());
  }

  /**
   * Equivalent to the public constructor.
   */
  public static PlayerModule_ProvideErrorObserveProviderFactory create(PlayerModule module, Provider<ErrorProviderImpl> providerProvider) {
    return new PlayerModule_ProvideErrorObserveProviderFactory(module, providerProvider);
  }

  /**
   * Gives static access to the module call. A null from the module raises NullPointerException via
   * checkNotNullFromProvides.
   */
  public static ErrorObserveProvider provideErrorObserveProvider(PlayerModule instance, ErrorProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorObserveProvider(provider));
  }
}
