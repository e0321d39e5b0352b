/*
 * Dagger factory that yields FragmentBtnStateObserveProvider by passing a
 * FragmentBtnStateProviderImpl to PlayerModule. FragmentBtnStateEventProvider is built from the
 * same implementation type, so the event and observe interfaces share one backing class.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.FragmentBtnStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.FragmentBtnStateProviderImpl;

public final class PlayerModule_ProvideFragmentBtnStateObserveProviderFactory implements Factory<FragmentBtnStateObserveProvider> {
  private final PlayerModule module;

  private final Provider<FragmentBtnStateProviderImpl> providerProvider;

  /**
   * Only stores references. Nothing is resolved until get() is called, so a missing binding
   * surfaces on first use rather than here.
   */
  public PlayerModule_ProvideFragmentBtnStateObserveProviderFactory(PlayerModule module, Provider<FragmentBtnStateProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FragmentBtnStateObserveProvider get() {
    // A new provider lookup happens on each call. Whether the same object returns depends on that
    // provider's scope.
    return provideFragmentBtnStateObserveProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideFragmentBtnStateObserveProviderFactory create(PlayerModule module, Provider<FragmentBtnStateProviderImpl> providerProvider) {
    return new PlayerModule_ProvideFragmentBtnStateObserveProviderFactory(module, providerProvider);
  }

  public static FragmentBtnStateObserveProvider provideFragmentBtnStateObserveProvider(PlayerModule instance, FragmentBtnStateProviderImpl provider) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentBtnStateObserveProvider(provider));
  }
}
