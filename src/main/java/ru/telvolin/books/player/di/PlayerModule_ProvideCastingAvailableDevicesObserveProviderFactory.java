/*
 * Supplies a CastingAvailableDevicesObserveProvider. Whenever get() is called, it runs the
 * CastingAvailableDevicesProvider from its provider through
 * PlayerModule.provideCastingAvailableDevicesObserveProvider.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.CastingAvailableDevicesObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.CastingAvailableDevicesProvider;

public final class PlayerModule_ProvideCastingAvailableDevicesObserveProviderFactory implements Factory<CastingAvailableDevicesObserveProvider> {
  private final PlayerModule module;

  /**
   * Only the provider is held, not its value, so the factory has no state that changes after
   * construction.
   */
  private final Provider<CastingAvailableDevicesProvider> providerProvider;

  public PlayerModule_ProvideCastingAvailableDevicesObserveProviderFactory(PlayerModule module, Provider<CastingAvailableDevicesProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CastingAvailableDevicesObserveProvider get() {
    return provideCastingAvailableDevicesObserveProvider(module, providerProvider.get());
  }

  /**
   * Same effect as the public constructor: it stores both arguments and defers all work to get().
   */
  public static PlayerModule_ProvideCastingAvailableDevicesObserveProviderFactory create(PlayerModule module, Provider<CastingAvailableDevicesProvider> providerProvider) {
    return new PlayerModule_ProvideCastingAvailableDevicesObserveProviderFactory(module, providerProvider);
  }

  /**
   * A null from the module method is rejected with NullPointerException by
   * checkNotNullFromProvides, so callers never receive null from this path.
   */
  public static CastingAvailableDevicesObserveProvider provideCastingAvailableDevicesObserveProvider(PlayerModule instance, CastingAvailableDevicesProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCastingAvailableDevicesObserveProvider(provider));
  }
}
