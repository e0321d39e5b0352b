/*
 * Provides a DialogStateEventProvider. Each time get() is called, it runs the DialogStateProvider
 * from its provider through PlayerModule.provideDialogStateEventProvider.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.DialogStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.DialogStateProvider;

public final class PlayerModule_ProvideDialogStateEventProviderFactory implements Factory<DialogStateEventProvider> {
  private final PlayerModule module;

  /**
   * Also the source type for the dialog observe-provider factory, so one bound DialogStateProvider
   * can back both dialog provider interfaces.
   */
  private final Provider<DialogStateProvider> providerProvider;

  public PlayerModule_ProvideDialogStateEventProviderFactory(PlayerModule module, Provider<DialogStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DialogStateEventProvider get() {
    return provideDialogStateEventProvider(module, providerProvider.get());
  }

  /**
   * Only stores the arguments; no lookup happens until get().
   */
  public static PlayerModule_ProvideDialogStateEventProviderFactory create(PlayerModule module, Provider<DialogStateProvider> providerProvider) {
    return new PlayerModule_ProvideDialogStateEventProviderFactory(module, providerProvider);
  }

  /**
   * A null module result triggers NullPointerException in checkNotNullFromProvides.
   */
  public static DialogStateEventProvider provideDialogStateEventProvider(PlayerModule instance, DialogStateProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogStateEventProvider(provider));
  }
}
