/*
 * Dagger factory that binds ExternalDataObserveProvider by passing an ExternalDataProviderImpl to
 * PlayerModule.provideExternalDataObserveProvider. The event-side factory takes the same
 * implementation type, so both interfaces are resolved from ExternalDataProviderImpl.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.ExternalDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.ExternalDataProviderImpl;

public final class PlayerModule_ProvideExternalDataObserveProviderFactory implements Factory<ExternalDataObserveProvider> {
  private final PlayerModule module;

  private final Provider<ExternalDataProviderImpl> providerProvider;

  public PlayerModule_ProvideExternalDataObserveProviderFactory(PlayerModule module, Provider<ExternalDataProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ExternalDataObserveProvider get() {
    // providerProvider.get() runs before the module method on every call. Building the
    // implementation therefore costs one resolution per get() unless its provider is scoped.
    return provideExternalDataObserveProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideExternalDataObserveProviderFactory create(PlayerModule module, Provider<ExternalDataProviderImpl> providerProvider) {
    return new PlayerModule_ProvideExternalDataObserveProviderFactory(module, providerProvider);
  }

  public static ExternalDataObserveProvider provideExternalDataObserveProvider(PlayerModule instance, ExternalDataProviderImpl provider) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at injection
    // time.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalDataObserveProvider(provider));
  }
}
