/*
 * Supplies a BottomSheetStateEventProvider. On each get() it takes a BottomSheetStateProviderImpl
 * from the injected provider and passes it to PlayerModule.provideBottomSheetStateEventProvider.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateProviderImpl;

public final class PlayerModule_ProvideBottomSheetStateEventProviderFactory implements Factory<BottomSheetStateEventProvider> {
  private final PlayerModule module;

  /**
   * The observe-provider factory below uses the same BottomSheetStateProviderImpl type. Both
   * interfaces can therefore come from one object if this provider is bound to a single instance.
   */
  private final Provider<BottomSheetStateProviderImpl> providerProvider;

  public PlayerModule_ProvideBottomSheetStateEventProviderFactory(PlayerModule module, Provider<BottomSheetStateProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BottomSheetStateEventProvider get() {
    return provideBottomSheetStateEventProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideBottomSheetStateEventProviderFactory create(PlayerModule module, Provider<BottomSheetStateProviderImpl> providerProvider) {
    return new PlayerModule_ProvideBottomSheetStateEventProviderFactory(module, providerProvider);
  }

  /**
   * A null from the module method makes checkNotNullFromProvides throw NullPointerException here.
   */
  public static BottomSheetStateEventProvider provideBottomSheetStateEventProvider(PlayerModule instance, BottomSheetStateProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetStateEventProvider(provider));
  }
}
