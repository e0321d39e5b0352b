/*
 * Supplies a LoginEventProvider: get() fetches a LoginProviderImpl and asks the module for the
 * event-side interface, rejecting a null result.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.LoginEventProvider;
import ru.telvolin.books.player.service.ppc.providers.LoginProviderImpl;

public final class PlayerModule_ProvideLoginEventProviderFactory implements Factory<LoginEventProvider> {
  private final PlayerModule module;

  /**
   * Consulted on each get(), since the factory holds no instance itself.
   */
  private final Provider<LoginProviderImpl> providerProvider;

  public PlayerModule_ProvideLoginEventProviderFactory(PlayerModule module,
      Provider<LoginProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LoginEventProvider get() {
    // Nothing is cached here, so two get() calls make two provider lookups and two module calls.
    return provideLoginEventProvider(module, providerProvider.get());
  }

  /**
   * Static builder that takes the constructor's two arguments.
   */
  public static PlayerModule_ProvideLoginEventProviderFactory create(PlayerModule module,
      Provider<LoginProviderImpl> providerProvider) {
    return new PlayerModule_ProvideLoginEventProviderFactory(module, providerProvider);
  }

  public static LoginEventProvider provideLoginEventProvider(PlayerModule instance,
      LoginProviderImpl provider) {
    // Throws NullPointerException if provideLoginEventProvider returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginEventProvider(provider));
  }
}
