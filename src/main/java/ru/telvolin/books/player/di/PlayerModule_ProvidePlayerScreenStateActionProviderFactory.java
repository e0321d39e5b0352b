/*
 * Exposes a PlayerScreenStateActionProvider by resolving a PlayerScreenStateProviderImpl through
 * its Provider and passing it to the module's providePlayerScreenStateActionProvider. The returned
 * value is checked for null before leaving get or the static helper.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateActionProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateProviderImpl;

public final class PlayerModule_ProvidePlayerScreenStateActionProviderFactory implements Factory<PlayerScreenStateActionProvider> {
  private final PlayerModule module;

  /**
   * Kept as a Provider so the implementation is looked up per get call rather than captured when
   * the factory is constructed.
   */
  private final Provider<PlayerScreenStateProviderImpl> providerProvider;

  public PlayerModule_ProvidePlayerScreenStateActionProviderFactory(PlayerModule module,
      Provider<PlayerScreenStateProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PlayerScreenStateActionProvider get() {
    return providePlayerScreenStateActionProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvidePlayerScreenStateActionProviderFactory create(
      PlayerModule module, Provider<PlayerScreenStateProviderImpl> providerProvider) {
    return new PlayerModule_ProvidePlayerScreenStateActionProviderFactory(module, providerProvider);
  }

  public static PlayerScreenStateActionProvider providePlayerScreenStateActionProvider(
      PlayerModule instance, PlayerScreenStateProviderImpl provider) {
    // The module method's result is returned unchanged unless it is null, which throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerScreenStateActionProvider(provider));
  }
}
