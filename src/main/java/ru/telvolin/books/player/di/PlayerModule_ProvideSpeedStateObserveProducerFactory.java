/*
 * Obtains a SpeedStateObserveProvider by passing a SpeedTimerStateProviderImpl to
 * PlayerModule.provideSpeedStateObserveProducer. It mirrors the speed state event factory. create
 * stores the module and Provider, and get() resolves the implementation and delegates to the
 * static method, which null-checks the module's result.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.SpeedStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.SpeedTimerStateProviderImpl;

public final class PlayerModule_ProvideSpeedStateObserveProducerFactory implements Factory<SpeedStateObserveProvider> {
  private final PlayerModule module;

  /**
   * Resolved on each get(), so the event and observe sides see one implementation only if this
   * Provider's scope makes it so.
   */
  private final Provider<SpeedTimerStateProviderImpl> providerProvider;

  public PlayerModule_ProvideSpeedStateObserveProducerFactory(PlayerModule module,
      Provider<SpeedTimerStateProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SpeedStateObserveProvider get() {
    return provideSpeedStateObserveProducer(module, providerProvider.get());
  }

  public static PlayerModule_ProvideSpeedStateObserveProducerFactory create(PlayerModule module,
      Provider<SpeedTimerStateProviderImpl> providerProvider) {
    return new PlayerModule_ProvideSpeedStateObserveProducerFactory(module, providerProvider);
  }

  /**
   * A null result from the module method raises NullPointerException via checkNotNullFromProvides.
   */
  public static SpeedStateObserveProvider provideSpeedStateObserveProducer(PlayerModule instance,
      SpeedTimerStateProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSpeedStateObserveProducer(provider));
  }
}
