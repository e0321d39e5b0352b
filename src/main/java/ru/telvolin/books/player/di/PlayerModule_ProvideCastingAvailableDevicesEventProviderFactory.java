/*
 * Hands out a CastingAvailableDevicesEventProvider. Each get() takes a
 * CastingAvailableDevicesProvider from its provider and lets
 * PlayerModule.provideCastingAvailableDevicesEventProvider produce the returned interface.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.CastingAvailableDevicesEventProvider;
import ru.telvolin.books.player.service.ppc.providers.CastingAvailableDevicesProvider;

public final class PlayerModule_ProvideCastingAvailableDevicesEventProviderFactory implements Factory<CastingAvailableDevicesEventProvider> {
  private final PlayerModule module;

  /**
   * The observe-provider factory that follows uses the same source type. One
   * CastingAvailableDevicesProvider binding can therefore back both the event and the observe
   * interfaces.
   */
  private final Provider<CastingAvailableDevicesProvider> providerProvider;

  public PlayerModule_ProvideCastingAvailableDevicesEventProviderFactory(PlayerModule module, Provider<CastingAvailableDevicesProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CastingAvailableDevicesEventProvider get() {
    // Nothing is stored between calls; the lookup and the module call run again each time.
    return provideCastingAvailableDevicesEventProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideCastingAvailableDevicesEventProviderFactory create(PlayerModule module, Provider<CastingAvailableDevicesProvider> providerProvider) {
    return new PlayerModule_ProvideCastingAvailableDevicesEventProviderFactory(module, providerProvider);
  }

  /**
   * Usable without building the factory. checkNotNullFromProvides throws NullPointerException if
   * the module gives back null.
   */
  public static CastingAvailableDevicesEventProvider provideCastingAvailableDevicesEventProvider(PlayerModule instance, CastingAvailableDevicesProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCastingAvailableDevicesEventProvider(provider));
  }
}
