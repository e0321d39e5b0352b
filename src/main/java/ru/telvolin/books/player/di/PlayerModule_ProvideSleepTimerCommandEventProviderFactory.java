/*
 * Exposes a SleepTimerCommandProviderImpl as a SleepTimerCommandEventProvider through
 * PlayerModule.provideSleepTimerCommandEventProvider. The observe-side factory takes the same
 * implementation type. Whether both views wrap one instance depends on how that implementation's
 * Provider is scoped. get() resolves the implementation and passes it to the static method, which
 * rejects null.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommandProviderImpl;

public final class PlayerModule_ProvideSleepTimerCommandEventProviderFactory implements Factory<SleepTimerCommandEventProvider> {
  private final PlayerModule module;

  /**
   * Called anew on each get(), so this factory keeps no instance of its own.
   */
  private final Provider<SleepTimerCommandProviderImpl> providerProvider;

  public PlayerModule_ProvideSleepTimerCommandEventProviderFactory(PlayerModule module,
      Provider<SleepTimerCommandProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SleepTimerCommandEventProvider get() {
    return provideSleepTimerCommandEventProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideSleepTimerCommandEventProviderFactory create(
      PlayerModule module, Provider<SleepTimerCommandProviderImpl> providerProvider) {
    return new PlayerModule_ProvideSleepTimerCommandEventProviderFactory(module, providerProvider);
  }

  /**
   * The module method's result goes through checkNotNullFromProvides, which throws
   * NullPointerException on null.
   */
  public static SleepTimerCommandEventProvider provideSleepTimerCommandEventProvider(
      PlayerModule instance, SleepTimerCommandProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSleepTimerCommandEventProvider(provider));
  }
}
