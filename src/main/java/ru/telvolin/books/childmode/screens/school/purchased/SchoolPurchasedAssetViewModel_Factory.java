/*
 * Creates SchoolPurchasedAssetViewModel instances from an int state and two dependencies, a
 * ChildSchoolApi and a Clew, which are read from injected providers on each get call. newInstance
 * performs the actual constructor call. SchoolPurchasedAssetViewModel_Factory_Impl exposes get
 * through the view model's Factory interface.
 */
package ru.telvolin.books.childmode.screens.school.purchased;

import javax.inject.Provider;

import ru.telvolin.books.childmode.di.api.ChildSchoolApi;
import ru.telvolin.clew.modo.Clew;

/**
 * Сгенерированный кодом тип для создания {@link SchoolPurchasedAssetViewModel} фабрики.
 */
public final class SchoolPurchasedAssetViewModel_Factory{
  private final Provider<ChildSchoolApi> childSchoolApiProvider;

  private final Provider<Clew> clewProvider;

  public SchoolPurchasedAssetViewModel_Factory(Provider<ChildSchoolApi> childSchoolApiProvider,
      Provider<Clew> clewProvider) {
    this.childSchoolApiProvider = childSchoolApiProvider;
    this.clewProvider = clewProvider;
  }

  /**
   * state goes to the view model unchanged, and this class gives its value no meaning.
   */
  public SchoolPurchasedAssetViewModel get(int state) {
    return newInstance(state, childSchoolApiProvider.get(), clewProvider.get());
  }

  public static SchoolPurchasedAssetViewModel_Factory create(
      Provider<ChildSchoolApi> childSchoolApiProvider, Provider<Clew> clewProvider) {
    return new SchoolPurchasedAssetViewModel_Factory(childSchoolApiProvider, clewProvider);
  }

  public static SchoolPurchasedAssetViewModel newInstance(int state,
      ChildSchoolApi childSchoolApi, Clew clew) {
    return new SchoolPurchasedAssetViewModel(state, childSchoolApi, clew);
  }
}
