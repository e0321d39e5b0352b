/*
 * Dagger factory that supplies LifecycleObserveProvider by passing a LifecycleProviderImpl to
 * PlayerModule.provideLifecycleObserveProvider. The LifecycleActionProvider factory takes the same
 * implementation type, so both interfaces resolve from LifecycleProviderImpl.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.LifecycleObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LifecycleProviderImpl;

public final class PlayerModule_ProvideLifecycleObserveProviderFactory implements Factory<LifecycleObserveProvider> {
  private final PlayerModule module;

  private final Provider<LifecycleProviderImpl> providerProvider;

  /**
   * Stores the module and provider only. Resolution is deferred to get().
   */
  public PlayerModule_ProvideLifecycleObserveProviderFactory(PlayerModule module, Provider<LifecycleProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LifecycleObserveProvider get() {
    // Each call performs a new provider lookup before delegating to the module.
    return provideLifecycleObserveProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideLifecycleObserveProviderFactory create(PlayerModule module, Provider<LifecycleProviderImpl> providerProvider) {
    return new PlayerModule_ProvideLifecycleObserveProviderFactory(module, providerProvider);
  }

  public static LifecycleObserveProvider provideLifecycleObserveProvider(PlayerModule instance, LifecycleProviderImpl provider) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleObserveProvider(provider));
  }
}
