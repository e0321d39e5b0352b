/*
 * Implements SchoolPurchasedAssetViewModel.Factory by forwarding create(assetId) to the delegate's
 * get, with no logic of its own.
 */
package ru.telvolin.books.school.ui.purchased;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SchoolPurchasedAssetViewModel_Factory_Impl implements SchoolPurchasedAssetViewModel.Factory {
  private final SchoolPurchasedAssetViewModel_Factory delegateFactory;

  SchoolPurchasedAssetViewModel_Factory_Impl(
      SchoolPurchasedAssetViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SchoolPurchasedAssetViewModel create(int assetId) {
    return delegateFactory.get(assetId);
  }

  /**
   * Returns an InstanceFactory around a single Impl, so the provider hands out that one object
   * each time.
   */
  public static Provider<SchoolPurchasedAssetViewModel.Factory> create(
      SchoolPurchasedAssetViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SchoolPurchasedAssetViewModel_Factory_Impl(delegateFactory));
  }
}
