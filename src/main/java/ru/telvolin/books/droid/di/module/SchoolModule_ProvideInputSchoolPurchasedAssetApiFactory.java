/*
 * Produces an InputSchoolPurchasedAssetApi from an InputSchoolApi by delegating to
 * SchoolModule.provideInputSchoolPurchasedAssetApi. Each get call resolves the InputSchoolApi
 * provider again and keeps no result. The static method takes an already-resolved InputSchoolApi,
 * so callers holding one can skip the provider.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.school.di.api.InputSchoolApi;
import ru.telvolin.books.school.ui.purchased.InputSchoolPurchasedAssetApi;

public final class SchoolModule_ProvideInputSchoolPurchasedAssetApiFactory
    implements Factory<InputSchoolPurchasedAssetApi> {
  private final SchoolModule module;

  private final Provider<InputSchoolApi> inputSchoolProvider;

  public SchoolModule_ProvideInputSchoolPurchasedAssetApiFactory(
      SchoolModule module, Provider<InputSchoolApi> inputSchoolProvider) {
    this.module = module;
    this.inputSchoolProvider = inputSchoolProvider;
  }

  @Override
  public InputSchoolPurchasedAssetApi get() {
    return provideInputSchoolPurchasedAssetApi(module, inputSchoolProvider.get());
  }

  public static SchoolModule_ProvideInputSchoolPurchasedAssetApiFactory create(
      SchoolModule module, Provider<InputSchoolApi> inputSchoolProvider) {
    return new SchoolModule_ProvideInputSchoolPurchasedAssetApiFactory(module, inputSchoolProvider);
  }

  public static InputSchoolPurchasedAssetApi provideInputSchoolPurchasedAssetApi(
      SchoolModule module, InputSchoolApi inputSchoolApi) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException, so
    // get never yields null.
    return Preconditions.checkNotNullFromProvides(
        module.provideInputSchoolPurchasedAssetApi(inputSchoolApi));
  }
}
