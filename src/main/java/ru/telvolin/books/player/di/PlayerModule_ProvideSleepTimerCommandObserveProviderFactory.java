/*
 * Exposes a SleepTimerCommandProviderImpl as a SleepTimerCommandObserveProvider via
 * PlayerModule.provideSleepTimerCommandObserveProvider. It mirrors the command event factory,
 * which takes the same implementation type. get() resolves that implementation from the injected
 * Provider and delegates to the static method, which null-checks the result.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommandObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommandProviderImpl;

public final class PlayerModule_ProvideSleepTimerCommandObserveProviderFactory implements Factory<SleepTimerCommandObserveProvider> {
  private final PlayerModule module;

  /**
   * Resolved on every get(); any reuse of one implementation across the event and observe sides
   * comes from this Provider's scope.
   */
  private final Provider<SleepTimerCommandProviderImpl> providerProvider;

  public PlayerModule_ProvideSleepTimerCommandObserveProviderFactory(PlayerModule module,
      Provider<SleepTimerCommandProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SleepTimerCommandObserveProvider get() {
    return provideSleepTimerCommandObserveProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideSleepTimerCommandObserveProviderFactory create(
      PlayerModule module, Provider<SleepTimerCommandProviderImpl> providerProvider) {
    return new PlayerModule_ProvideSleepTimerCommandObserveProviderFactory(module, providerProvider);
  }

  /**
   * Throws NullPointerException via checkNotNullFromProvides if the module returns null.
   */
  public static SleepTimerCommandObserveProvider provideSleepTimerCommandObserveProvider(
      PlayerModule instance, SleepTimerCommandProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSleepTimerCommandObserveProvider(provider));
  }
}
