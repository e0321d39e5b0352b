/*
 * Produces a PurchaseByCoinsRoadMapPlayerApi through PlayerModule, which receives a
 * PurchaseCoinsRoadMap.Factory and an AppCoroutineScope. Both come from providers that are read on
 * each get(). The static providePurchaseByCoinsMapPlayerApi performs the module call and throws a
 * NullPointerException for a null result. The module receives the factory object itself rather
 * than a PurchaseCoinsRoadMap, and this class creates no road map.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.player.ui.PurchaseByCoinsRoadMapPlayerApi;
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap;

public final class PlayerModule_ProvidePurchaseByCoinsMapPlayerApiFactory implements Factory<PurchaseByCoinsRoadMapPlayerApi> {
  private final PlayerModule module;

  /**
   * Supplies the nested PurchaseCoinsRoadMap.Factory type, not a road map instance.
   */
  private final Provider<PurchaseCoinsRoadMap.Factory> purchaseByCoinsRoadMapFactoryProvider;

  private final Provider<AppCoroutineScope> appCoroutineScopeProvider;

  public PlayerModule_ProvidePurchaseByCoinsMapPlayerApiFactory(PlayerModule module,
      Provider<PurchaseCoinsRoadMap.Factory> purchaseByCoinsRoadMapFactoryProvider,
      Provider<AppCoroutineScope> appCoroutineScopeProvider) {
    this.module = module;
    this.purchaseByCoinsRoadMapFactoryProvider = purchaseByCoinsRoadMapFactoryProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
  }

  @Override
  public PurchaseByCoinsRoadMapPlayerApi get() {
    // The road map factory is resolved before the coroutine scope, following the module method's
    // parameter order.
    return providePurchaseByCoinsMapPlayerApi(module, purchaseByCoinsRoadMapFactoryProvider.get(), appCoroutineScopeProvider.get());
  }

  public static PlayerModule_ProvidePurchaseByCoinsMapPlayerApiFactory create(PlayerModule module,
      Provider<PurchaseCoinsRoadMap.Factory> purchaseByCoinsRoadMapFactoryProvider,
      Provider<AppCoroutineScope> appCoroutineScopeProvider) {
    return new PlayerModule_ProvidePurchaseByCoinsMapPlayerApiFactory(module, purchaseByCoinsRoadMapFactoryProvider, appCoroutineScopeProvider);
  }

  /**
   * Static path for callers holding resolved values; a null from the module becomes a
   * NullPointerException.
   */
  public static PurchaseByCoinsRoadMapPlayerApi providePurchaseByCoinsMapPlayerApi(
      PlayerModule instance, PurchaseCoinsRoadMap.Factory purchaseByCoinsRoadMapFactory,
      AppCoroutineScope appCoroutineScope) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseByCoinsMapPlayerApi(purchaseByCoinsRoadMapFactory, appCoroutineScope));
  }
}
