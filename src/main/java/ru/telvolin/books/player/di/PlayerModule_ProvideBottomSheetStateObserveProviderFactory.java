/*
 * Produces a BottomSheetStateObserveProvider. On every get() call it passes the
 * BottomSheetStateProviderImpl obtained from its provider into
 * PlayerModule.provideBottomSheetStateObserveProvider.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateProviderImpl;

public final class PlayerModule_ProvideBottomSheetStateObserveProviderFactory implements Factory<BottomSheetStateObserveProvider> {
  private final PlayerModule module;

  /**
   * Looked up once per get(). The factory keeps no value of its own between calls.
   */
  private final Provider<BottomSheetStateProviderImpl> providerProvider;

  public PlayerModule_ProvideBottomSheetStateObserveProviderFactory(PlayerModule module, Provider<BottomSheetStateProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BottomSheetStateObserveProvider get() {
    return provideBottomSheetStateObserveProvider(module, providerProvider.get());
  }

  /**
   * create and the public constructor are equivalent. Both only store the module and the provider,
   * and no work happens until get() runs.
   */
  public static PlayerModule_ProvideBottomSheetStateObserveProviderFactory create(PlayerModule module, Provider<BottomSheetStateProviderImpl> providerProvider) {
    return new PlayerModule_ProvideBottomSheetStateObserveProviderFactory(module, providerProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module returns null.
   */
  public static BottomSheetStateObserveProvider provideBottomSheetStateObserveProvider(PlayerModule instance, BottomSheetStateProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetStateObserveProvider(provider));
  }
}
