/*
 * Returns a DialogStateObserveProvider. On each get(),
 * PlayerModule.provideDialogStateObserveProvider builds it from the DialogStateProvider that the
 * injected provider supplies.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.DialogStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.DialogStateProvider;

public final class PlayerModule_ProvideDialogStateObserveProviderFactory implements Factory<DialogStateObserveProvider> {
  private final PlayerModule module;

  /**
   * Kept as a provider, so nothing is resolved when the factory is constructed.
   */
  private final Provider<DialogStateProvider> providerProvider;

  public PlayerModule_ProvideDialogStateObserveProviderFactory(PlayerModule module, Provider<DialogStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DialogStateObserveProvider get() {
    // Both steps run again on each call; no result is remembered.
    return provideDialogStateObserveProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideDialogStateObserveProviderFactory create(PlayerModule module, Provider<DialogStateProvider> providerProvider) {
    return new PlayerModule_ProvideDialogStateObserveProviderFactory(module, providerProvider);
  }

  /**
   * Rejects null from the module with NullPointerException via checkNotNullFromProvides.
   */
  public static DialogStateObserveProvider provideDialogStateObserveProvider(PlayerModule instance, DialogStateProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogStateObserveProvider(provider));
  }
}
