/*
 * Turns a SleepTimerDataProviderImpl into a SleepTimerDataObserveProvider through
 * PlayerModule.provideSleepTimerDataObserveProvider. It matches the data event factory's input
 * type. create stores the module and Provider, and get() resolves the implementation and passes it
 * to the static method, which null-checks the result.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataProviderImpl;

public final class PlayerModule_ProvideSleepTimerDataObserveProviderFactory implements Factory<SleepTimerDataObserveProvider> {
  private final PlayerModule module;

  /**
   * Resolved per get() call, so one implementation is shared between the event and observe sides
   * only if this Provider is scoped.
   */
  private final Provider<SleepTimerDataProviderImpl> providerProvider;

  public PlayerModule_ProvideSleepTimerDataObserveProviderFactory(PlayerModule module,
      Provider<SleepTimerDataProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SleepTimerDataObserveProvider get() {
    return provideSleepTimerDataObserveProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideSleepTimerDataObserveProviderFactory create(PlayerModule module,
      Provider<SleepTimerDataProviderImpl> providerProvider) {
    return new PlayerModule_ProvideSleepTimerDataObserveProviderFactory(module, providerProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides when the module method returns
   * null.
   */
  public static SleepTimerDataObserveProvider provideSleepTimerDataObserveProvider(
      PlayerModule instance, SleepTimerDataProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSleepTimerDataObserveProvider(provider));
  }
}
