/*
 * Supplies a PurchaseProcessObserveProvider to the Dagger graph by passing a
 * PurchaseProcessProvider, resolved from an injected Provider, to
 * PlayerModule.providePurchaseProcessObserveProvider. The graph builds the factory through create,
 * and each get() resolves the dependency and hands it to the static provide method, which rejects
 * a null result.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.PurchaseProcessObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PurchaseProcessProvider;

public final class PlayerModule_ProvidePurchaseProcessObserveProviderFactory implements Factory<PurchaseProcessObserveProvider> {
  private final PlayerModule module;

  /**
   * Read on every get() call, not at construction, so whether callers share one
   * PurchaseProcessProvider is decided by this Provider's own scoping.
   */
  private final Provider<PurchaseProcessProvider> providerProvider;

  public PlayerModule_ProvidePurchaseProcessObserveProviderFactory(PlayerModule module,
      Provider<PurchaseProcessProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PurchaseProcessObserveProvider get() {
    return providePurchaseProcessObserveProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvidePurchaseProcessObserveProviderFactory create(
      PlayerModule module, Provider<PurchaseProcessProvider> providerProvider) {
    return new PlayerModule_ProvidePurchaseProcessObserveProviderFactory(module, providerProvider);
  }

  /**
   * Callable without a factory instance; checkNotNullFromProvides throws NullPointerException if
   * the module method returns null, so a caller never receives null.
   */
  public static PurchaseProcessObserveProvider providePurchaseProcessObserveProvider(
      PlayerModule instance, PurchaseProcessProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseProcessObserveProvider(provider));
  }
}
