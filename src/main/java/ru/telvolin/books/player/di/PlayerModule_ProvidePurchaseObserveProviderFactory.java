/*
 * Builds a PurchaseObserveProvider for Dagger. It resolves a PurchaseProvider and passes it to
 * PlayerModule.providePurchaseObserveProvider. It shares its source type with the purchase event
 * factory. The module and the provider are fixed at construction, and each get() resolves the
 * dependency again.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.PurchaseObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PurchaseProvider;

public final class PlayerModule_ProvidePurchaseObserveProviderFactory implements Factory<PurchaseObserveProvider> {
  private final PlayerModule module;

  private final Provider<PurchaseProvider> providerProvider;

  public PlayerModule_ProvidePurchaseObserveProviderFactory(PlayerModule module,
      Provider<PurchaseProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PurchaseObserveProvider get() {
    // Nothing is stored; each call resolves and delegates.
    return providePurchaseObserveProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvidePurchaseObserveProviderFactory create(PlayerModule module,
      Provider<PurchaseProvider> providerProvider) {
    return new PlayerModule_ProvidePurchaseObserveProviderFactory(module, providerProvider);
  }

  /**
   * Takes a PurchaseProvider already in hand. A null return from the module throws
   * NullPointerException.
   */
  public static PurchaseObserveProvider providePurchaseObserveProvider(PlayerModule instance,
      PurchaseProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseObserveProvider(provider));
  }
}
