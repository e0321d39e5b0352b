/*
 * Builds a PurchaseProcessEventProvider for Dagger. It resolves a PurchaseProcessProvider and
 * passes it to PlayerModule.providePurchaseProcessEventProvider. The module and the provider are
 * set once in the constructor. Each get() asks the provider again, so any instance reuse depends
 * on the scope of the upstream binding.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.PurchaseProcessEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PurchaseProcessProvider;

public final class PlayerModule_ProvidePurchaseProcessEventProviderFactory implements Factory<PurchaseProcessEventProvider> {
  private final PlayerModule module;

  private final Provider<PurchaseProcessProvider> providerProvider;

  public PlayerModule_ProvidePurchaseProcessEventProviderFactory(PlayerModule module,
      Provider<PurchaseProcessProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PurchaseProcessEventProvider get() {
    // Resolves the PurchaseProcessProvider on each call and routes the result through the static
    // method, so the null check always applies.
    return providePurchaseProcessEventProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvidePurchaseProcessEventProviderFactory create(
      PlayerModule module, Provider<PurchaseProcessProvider> providerProvider) {
    return new PlayerModule_ProvidePurchaseProcessEventProviderFactory(module, providerProvider);
  }

  /**
   * Callable directly with both objects in hand. checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static PurchaseProcessEventProvider providePurchaseProcessEventProvider(
      PlayerModule instance, PurchaseProcessProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseProcessEventProvider(provider));
  }
}
