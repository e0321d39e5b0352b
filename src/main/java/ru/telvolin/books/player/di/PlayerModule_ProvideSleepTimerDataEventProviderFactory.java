/*
 * Turns a SleepTimerDataProviderImpl into a SleepTimerDataEventProvider through
 * PlayerModule.provideSleepTimerDataEventProvider. It pairs with the data observe factory, which
 * takes the same implementation type. get() resolves the implementation and delegates to the
 * static method, which rejects null.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataEventProvider;
import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataProviderImpl;

public final class PlayerModule_ProvideSleepTimerDataEventProviderFactory implements Factory<SleepTimerDataEventProvider> {
  private final PlayerModule module;

  /**
   * Asked for an instance on each get(); sharing depends on this Provider's scope.
   */
  private final Provider<SleepTimerDataProviderImpl> providerProvider;

  public PlayerModule_ProvideSleepTimerDataEventProviderFactory(PlayerModule module,
      Provider<SleepTimerDataProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SleepTimerDataEventProvider get() {
    return provideSleepTimerDataEventProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideSleepTimerDataEventProviderFactory create(PlayerModule module,
      Provider<SleepTimerDataProviderImpl> providerProvider) {
    return new PlayerModule_ProvideSleepTimerDataEventProviderFactory(module, providerProvider);
  }

  /**
   * Static so the module method can be invoked with explicit arguments; checkNotNullFromProvides
   * throws NullPointerException on a null result.
   */
  public static SleepTimerDataEventProvider provideSleepTimerDataEventProvider(PlayerModule instance,
      SleepTimerDataProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSleepTimerDataEventProvider(provider));
  }
}
