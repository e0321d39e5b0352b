/*
 * Bridges SchoolPurchasedAssetViewModel.Factory to SchoolPurchasedAssetViewModel_Factory. A
 * create(state) call is forwarded to the delegate, which resolves the school API and the Clew for
 * each new view model.
 */
package ru.telvolin.books.childmode.screens.school.purchased;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Фабричная реализация Dagger для {@link SchoolPurchasedAssetViewModel}.
 *
 */
public final class SchoolPurchasedAssetViewModel_Factory_Impl implements SchoolPurchasedAssetViewModel.Factory{
  private final SchoolPurchasedAssetViewModel_Factory delegateFactory;

  SchoolPurchasedAssetViewModel_Factory_Impl(
      SchoolPurchasedAssetViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
 public SchoolPurchasedAssetViewModel create(int state) {
    return delegateFactory.get(state);
  }

  /**
   * InstanceFactory holds one Impl and returns it from every get call.
   */
  public static Provider<SchoolPurchasedAssetViewModel.Factory> create(
      SchoolPurchasedAssetViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SchoolPurchasedAssetViewModel_Factory_Impl(delegateFactory));
  }
}
