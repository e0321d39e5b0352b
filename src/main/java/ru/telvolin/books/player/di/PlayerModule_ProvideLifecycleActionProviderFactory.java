/*
 * Dagger factory that builds LifecycleActionProvider from a LifecycleProviderImpl via
 * PlayerModule. LifecycleObserveProvider is produced from the same implementation type by its own
 * factory, so action and observe interfaces can resolve to one object under a scoped binding.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.LifecycleActionProvider;
import ru.telvolin.books.player.service.ppc.providers.LifecycleProviderImpl;

public final class PlayerModule_ProvideLifecycleActionProviderFactory implements Factory<LifecycleActionProvider> {
  private final PlayerModule module;

  private final Provider<LifecycleProviderImpl> providerProvider;

  public PlayerModule_ProvideLifecycleActionProviderFactory(PlayerModule module, Provider<LifecycleProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LifecycleActionProvider get() {
    // providerProvider.get() runs on every call, so this factory adds no memoization.
    return provideLifecycleActionProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideLifecycleActionProviderFactory create(PlayerModule module, Provider<LifecycleProviderImpl> providerProvider) {
    return new PlayerModule_ProvideLifecycleActionProviderFactory(module, providerProvider);
  }

  public static LifecycleActionProvider provideLifecycleActionProvider(PlayerModule instance, LifecycleProviderImpl provider) {
    // A null from the module method is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleActionProvider(provider));
  }
}
