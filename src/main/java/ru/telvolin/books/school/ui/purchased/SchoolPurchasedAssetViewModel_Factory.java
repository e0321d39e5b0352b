/*
 * Creates SchoolPurchasedAssetViewModel objects from an int assetId given at call time, plus a
 * Clew and an InputSchoolPurchasedAssetApi taken from providers. get reads both providers on each
 * call and hands all three values to newInstance, which runs the constructor.
 */
package ru.telvolin.books.school.ui.purchased;

import javax.inject.Provider;

import ru.telvolin.clew.modo.Clew;

public final class SchoolPurchasedAssetViewModel_Factory {
  private final Provider<Clew> clewProvider;

  private final Provider<InputSchoolPurchasedAssetApi> inputSchoolPurchasedAssetApiProvider;

  public SchoolPurchasedAssetViewModel_Factory(Provider<Clew> clewProvider,
      Provider<InputSchoolPurchasedAssetApi> inputSchoolPurchasedAssetApiProvider) {
    this.clewProvider = clewProvider;
    this.inputSchoolPurchasedAssetApiProvider = inputSchoolPurchasedAssetApiProvider;
  }

  /**
   * Every call builds a fresh view model. For example, get(7) passes 7 as assetId, then the
   * current Clew and api, in constructor order.
   */
  public SchoolPurchasedAssetViewModel get(int assetId) {
    return newInstance(assetId, clewProvider.get(), inputSchoolPurchasedAssetApiProvider.get());
  }

  public static SchoolPurchasedAssetViewModel_Factory create(Provider<Clew> clewProvider,
      Provider<InputSchoolPurchasedAssetApi> inputSchoolPurchasedAssetApiProvider) {
    return new SchoolPurchasedAssetViewModel_Factory(clewProvider, inputSchoolPurchasedAssetApiProvider);
  }

  public static SchoolPurchasedAssetViewModel newInstance(int assetId, Clew clew,
      InputSchoolPurchasedAssetApi inputSchoolPurchasedAssetApi) {
    return new SchoolPurchasedAssetViewModel(assetId, clew, inputSchoolPurchasedAssetApi);
  }
}
