/*
 * Exposes a PurchaseCoinsRoadMap.Factory built by PaymentModule.providePurchaseCoinsRoadMapFactory
 * from a single PurchaseCoinsRoadMapInputApi. The input API provider is resolved only when get()
 * runs, and the static method lets a caller supply an input API directly.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap;
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMapInputApi;

public final class PaymentModule_ProvidePurchaseCoinsRoadMapFactoryFactory implements Factory<PurchaseCoinsRoadMap.Factory> {
  private final PaymentModule module;

  private final Provider<PurchaseCoinsRoadMapInputApi> inputApiProvider;

  public PaymentModule_ProvidePurchaseCoinsRoadMapFactoryFactory(PaymentModule module,
      Provider<PurchaseCoinsRoadMapInputApi> inputApiProvider) {
    this.module = module;
    this.inputApiProvider = inputApiProvider;
  }

  /**
   * Each call resolves the input API again and asks the module for another Factory object; nothing
   * is cached here.
   */
  @Override
  public PurchaseCoinsRoadMap.Factory get() {
    return providePurchaseCoinsRoadMapFactory(module, inputApiProvider.get());
  }

  public static PaymentModule_ProvidePurchaseCoinsRoadMapFactoryFactory create(PaymentModule module,
      Provider<PurchaseCoinsRoadMapInputApi> inputApiProvider) {
    return new PaymentModule_ProvidePurchaseCoinsRoadMapFactoryFactory(module, inputApiProvider);
  }

  public static PurchaseCoinsRoadMap.Factory providePurchaseCoinsRoadMapFactory(PaymentModule module,
      PurchaseCoinsRoadMapInputApi inputApi) {
    // A null from the module fails with NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.providePurchaseCoinsRoadMapFactory(inputApi));
  }
}
