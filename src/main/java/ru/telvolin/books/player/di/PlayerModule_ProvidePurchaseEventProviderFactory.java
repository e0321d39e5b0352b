/*
 * Builds a PurchaseEventProvider for Dagger. It resolves a PurchaseProvider and passes it to
 * PlayerModule.providePurchaseEventProvider. The same PurchaseProvider type also backs the
 * purchase observe factory. This class caches nothing, so each get() asks the provider again.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.PurchaseEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PurchaseProvider;

public final class PlayerModule_ProvidePurchaseEventProviderFactory implements Factory<PurchaseEventProvider> {
  private final PlayerModule module;

  private final Provider<PurchaseProvider> providerProvider;

  public PlayerModule_ProvidePurchaseEventProviderFactory(PlayerModule module,
      Provider<PurchaseProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PurchaseEventProvider get() {
    // Resolves the PurchaseProvider on every call, then applies the shared null check.
    return providePurchaseEventProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvidePurchaseEventProviderFactory create(PlayerModule module,
      Provider<PurchaseProvider> providerProvider) {
    return new PlayerModule_ProvidePurchaseEventProviderFactory(module, providerProvider);
  }

  /**
   * Direct entry without a Provider. A null result from the module throws NullPointerException.
   */
  public static PurchaseEventProvider providePurchaseEventProvider(PlayerModule instance,
      PurchaseProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseEventProvider(provider));
  }
}
