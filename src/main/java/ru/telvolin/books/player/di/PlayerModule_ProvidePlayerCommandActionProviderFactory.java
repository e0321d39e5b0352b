/*
 * Supplies a PlayerCommandActionProvider by resolving a PlayerCommandProviderImpl from its
 * provider and passing it to the module's providePlayerCommandActionProvider method. Build it with
 * create or the constructor, then call get; the static method serves callers that already hold the
 * implementation.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.PlayerCommandActionProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandProviderImpl;

public final class PlayerModule_ProvidePlayerCommandActionProviderFactory implements Factory<PlayerCommandActionProvider> {
  private final PlayerModule module;

  private final Provider<PlayerCommandProviderImpl> providerProvider;

  public PlayerModule_ProvidePlayerCommandActionProviderFactory(PlayerModule module,
      Provider<PlayerCommandProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PlayerCommandActionProvider get() {
    // The implementation is fetched anew on every call, not at construction, so each get repeats
    // the lookup and the module call.
    return providePlayerCommandActionProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvidePlayerCommandActionProviderFactory create(PlayerModule module,
      Provider<PlayerCommandProviderImpl> providerProvider) {
    return new PlayerModule_ProvidePlayerCommandActionProviderFactory(module, providerProvider);
  }

  public static PlayerCommandActionProvider providePlayerCommandActionProvider(PlayerModule instance,
      PlayerCommandProviderImpl provider) {
    // A null return from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerCommandActionProvider(provider));
  }
}
