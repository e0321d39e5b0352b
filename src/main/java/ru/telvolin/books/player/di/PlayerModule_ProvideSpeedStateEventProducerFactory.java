/*
 * Obtains a SpeedStateEventProvider by passing a SpeedTimerStateProviderImpl to
 * PlayerModule.provideSpeedStateEventProducer. The speed state observe factory takes the same
 * implementation type. get() resolves the implementation from the injected Provider and delegates
 * to the static method, which rejects null.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.SpeedStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.SpeedTimerStateProviderImpl;

public final class PlayerModule_ProvideSpeedStateEventProducerFactory implements Factory<SpeedStateEventProvider> {
  private final PlayerModule module;

  /**
   * Queried on every get(); the factory caches nothing, so reuse depends on this Provider.
   */
  private final Provider<SpeedTimerStateProviderImpl> providerProvider;

  public PlayerModule_ProvideSpeedStateEventProducerFactory(PlayerModule module,
      Provider<SpeedTimerStateProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SpeedStateEventProvider get() {
    return provideSpeedStateEventProducer(module, providerProvider.get());
  }

  public static PlayerModule_ProvideSpeedStateEventProducerFactory create(PlayerModule module,
      Provider<SpeedTimerStateProviderImpl> providerProvider) {
    return new PlayerModule_ProvideSpeedStateEventProducerFactory(module, providerProvider);
  }

  /**
   * Uses checkNotNullFromProvides, so a null from the module surfaces as a NullPointerException
   * here.
   */
  public static SpeedStateEventProvider provideSpeedStateEventProducer(PlayerModule instance,
      SpeedTimerStateProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSpeedStateEventProducer(provider));
  }
}
